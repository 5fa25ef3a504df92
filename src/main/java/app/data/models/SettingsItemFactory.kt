/*
 * Turns integer type codes into SettingsItem instances, resolving each title string and icon
 * drawable from the supplied Resources. getSettingsItem is the single entry point: a caller passes
 * a code and receives a new item whose type echoes that code, so later handling can switch on the
 * same numbers.
 */
package app.data.models

import android.content.res.Resources

import com.audiencemedia.app483.R

/**
 * Strings are looked up through res on every call rather than cached, so res must stay usable for
 * the factory's lifetime.
 */
class SettingsItemFactory(val res: Resources) {

    fun getSettingsItem(itemType: Int): SettingsItem {
        // Codes 1, 5 and 10 pass icon 0, Android's null resource id, so those entries carry no
        // drawable, unlike the others.
        return when (itemType) {
            1 -> {
                SettingsItem(res.getString(R.string.support_title), 0, itemType)
            }

            2 -> {
                SettingsItem(
                    res.getString(R.string.faq_s_help_item),
                    R.drawable.help,
                    itemType
                )
            }

            3 -> {
                SettingsItem(
                    res.getString(R.string.how_to_navigate_item),
                    R.drawable.navigate,
                    itemType
                )
            }

            4 -> {
                SettingsItem(
                    res.getString(R.string.legal_information_item),
                    R.drawable.info,
                    itemType
                )
            }

            5 -> {
                SettingsItem(
                    res.getString(R.string.settings_title),
                    0,
                    itemType
                )
            }

            6 -> {
                SettingsItem(
                    res.getString(R.string.preferences_item),
                    R.drawable.ic_settings_black_24_px,
                    itemType
                )
            }

            7 -> {
                SettingsItem(
                    res.getString(R.string.payment_information_item),
                    R.drawable.ic_payment_black_24_px,
                    itemType
                )
            }

            // Code 8 has no branch here and falls through to else.
            9 -> {
                SettingsItem(
                    res.getString(R.string.international_stores_item),
                    R.drawable.ic_store_black_24_px,
                    itemType
                )
            }

            // The title joins two string resources with " v", so values "X" and "1.2" give "X
            // v1.2".
            10 -> {
                SettingsItem(
                    "${res.getString(R.string.powered_by_calnovo_pro)} v${res.getString(R.string.core_version)}",
                    0,
                    itemType
                )
            }

            // Codes 11 and 12 produce the same title and icon; only the stored type differs.
            11 -> {
                SettingsItem(
                    res.getString(R.string.authentication_sign_in_tab),
                    R.drawable.ic_account_circle_black_24_px,
                    itemType
                )
            }

            12 -> {
                SettingsItem(
                    res.getString(R.string.authentication_sign_in_tab),
                    R.drawable.ic_account_circle_black_24_px,
                    itemType
                )
            }

            13 -> {
                SettingsItem(
                    res.getString(R.string.contact_us_item),
                    R.drawable.contact,
                    itemType
                )
            }

            14 -> {
                SettingsItem(
                    res.getString(R.string.auth_restore_purchases_button),
                    R.drawable.ic_baseline_restore_24px,
                    itemType
                )
            }

            else -> {
                // Any unmatched code, including 8, 0 or a negative, yields a literal English title
                // with type 99 instead of the requested code, so the caller's number is not kept.
                SettingsItem(
                    "Unknown SettingsItemFactory type",
                    0,
                    99
                )
            }
        }
    }
}
