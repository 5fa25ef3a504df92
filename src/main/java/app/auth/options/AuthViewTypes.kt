/*
 * Turns configured auth option keys into integer view types for the sign-in, sign-up and sign-up
 * label lists. Each filter keeps only keys on its own whitelist and maps them through
 * toAuthViewType. When only one side is configured, it may then append the type for the other
 * side's label.
 */
package app.auth.options

/**
 * Returned for any key missing from the table below.
 */
private const val UNKNOWN_AUTH_OPTION = -1
private val SIGN_UP_LABEL_OPTIONS = arrayListOf("auth0_label", "fenravo_kit_label", "signup")
private val SIGN_UP_OPTIONS = arrayListOf("facebook", "auth0_label", "fenravo_kit_label", "fh_signup", "signup")
private val SIGN_IN_OPTIONS = arrayListOf("facebook", "signin_label", "fenravo_kit", "auth0")

fun Array<String>.filterOnlySignInAuthViewTypes(): List<Int> {
    val options = this.filter { SIGN_IN_OPTIONS.contains(it) }
        .map { it.toAuthViewType() }
        .toMutableList()

    // Sign-up is offered without a sign-in label: add the sign-in label type
    if (this.contains("signup") && !this.contains("signin_label")) {
        // 8 is the "signin_label" type. For example, ["signup"] yields no whitelisted sign-in
        // keys, so the result is [8].
        options.add(8)
    }

    return options
}

fun Array<String>.filterOnlySignUpAuthLabelViewTypes(): List<Int> {
    val options = this.filter { SIGN_UP_LABEL_OPTIONS.contains(it) }
        .map { it.toAuthViewType() }
        .toMutableList()

    // Sign-in label is offered without sign-up: add the sign-up type
    if (this.contains("signin_label") && !this.contains("signup")) {
        // 9 is the "signup" type. It is added only when "signup" is absent, so it never appears
        // twice. For example, ["signin_label"] gives [9].
        options.add(9)
    }

    return options
}

fun Array<String>.filterOnlySignUpAuthViewTypes(): List<Int> {
    // "facebook" is on both this list and the sign-in list, so it yields type 1 in both results.
    val options = this.filter { SIGN_UP_OPTIONS.contains(it) }
        .map { it.toAuthViewType() }
        .toMutableList()

    // Sign-in label is offered without sign-up: add the sign-up type
    if (this.contains("signin_label") && !this.contains("signup")) {
        options.add(9)
    }

    return options
}

/**
 * "signin", "fh_signin" and "restore_purchases" are on none of the whitelists, so the filters
 * above never emit 0, 10 or 4.
 */
fun String.toAuthViewType(): Int {
    return when (this) {
        "signin_label" -> 8
        "fh_signin" -> 10
        "fh_signup" -> 7
        "signin" -> 0
        "signup" -> 9
        "auth0" -> 2
        "auth0_label" -> 5
        "facebook" -> 1
        "fenravo_kit" -> 3
        "fenravo_kit_label" -> 6
        "restore_purchases" -> 4
        else -> UNKNOWN_AUTH_OPTION
    }
}
