/*
 * Plain pairing of a name with its license text; not a data class, so instances compare by
 * reference.
 */
package app.data.models

class OpenSourceLicense(val name: String, val license: String)
