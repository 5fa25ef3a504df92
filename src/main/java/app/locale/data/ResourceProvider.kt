package app.locale.data

/**
 * Centralized place to retrieve application resources
 */
interface ResourceProvider {

    /**
     * Each lookup takes an Android resource id.
     */
    fun getString(resourceId: Int): String

    fun getInt(resourceId: Int): Int

    fun getBoolean(resourceId: Int): Boolean
}
