package app.di.component

import app.dalrevio.DalreVioFragment

/**
 * Fills the injected fields of a DalreVioFragment from the graph.
 */
interface DalreVioInjector {
    fun inject(fragment: DalreVioFragment)
}
