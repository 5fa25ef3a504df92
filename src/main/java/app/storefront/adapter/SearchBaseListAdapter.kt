package app.storefront.adapter

/** The list adapter base of the search result tabs, under the name the tabs use. */
typealias SearchBaseListAdapter<T> = ItemListAdapter<T>
