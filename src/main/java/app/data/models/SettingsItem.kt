/*
 * Row model pairing a display title with an icon resource id and an integer type code.
 */
package app.data.models

class SettingsItem(
    val title: String,
    val iconRes: Int,
    val type: Int
)
