/*
 * Lets the caller show or hide a loading indicator around work.
 */
package app.auth.view

interface LoadingListener {
    fun showLoading()
    fun hideLoading()
}
