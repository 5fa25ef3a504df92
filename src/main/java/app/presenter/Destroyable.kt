/*
 * Contract for objects that release their resources when destroy is called.
 */
package app.presenter

interface Destroyable {
  fun destroy()
}
