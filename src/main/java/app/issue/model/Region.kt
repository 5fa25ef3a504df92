package app.issue.model

/**
 * Equality compares both name and code, so one code under two names gives unequal regions.
 */
data class Region(
    /**
     * Human friendly name
     */
    val name: String,
    /**
     * The region code
     */
    val code: String
) {
    override fun toString(): String {
        return "Region(name=$name, code=$code)"
    }
}
