package app.locale.resources

import android.content.res.Resources
import app.locale.data.ResourceProvider

/**
 * Contains methods to fetch Resources values
 */
class AndroidResourceProvider(private val resources: Resources) : ResourceProvider {

    /**
     * Gets boolean from resource
     *
     * @param resourceId the resource ID
     * @return the boolean
     */
    override fun getBoolean(resourceId: Int): Boolean {
        // Throws Resources.NotFoundException when the ID doesn't resolve to a boolean resource.
        return resources.getBoolean(resourceId)
    }

    /**
     * Gets integer from resource
     *
     * @param resourceId the resource ID
     * @return the integer
     */
    override fun getInt(resourceId: Int): Int {
        // Throws Resources.NotFoundException when the ID doesn't resolve to an integer resource.
        return resources.getInteger(resourceId)
    }

    /**
     * Gets string from resource
     *
     * @param resourceId the resource ID
     * @return the string
     */
    override fun getString(resourceId: Int): String {
        // Throws Resources.NotFoundException when the ID doesn't resolve to a string resource.
        return resources.getString(resourceId)
    }
}
