package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Reader settings types. Each one is stored in the preferences as its value and read back with
 * the matching get function, which falls back to the default entry for an unknown value.
 */
enum class ReaderTheme(val value: Int) {
    LIGHT(0),
    SEPIA(1),
    GREY(2),
    DARK(3)
}

enum class ReadMode(val value: Int) {
    PDF(0),
    TEXT(1)
}

/**
 * Article text sizes; the value is the font size in em that the story page is given.
 */
enum class ReaderFontSize(val value: Float) {
    S1(0.5f),
    S2(0.6f),
    S3(0.7f),
    S4(0.8f),
    S5(0.9f),
    S6(1.0f),
    S7(1.1f),
    S8(1.2f),
    S9(1.3f),
    S10(1.4f),
    S11(1.5f)
}

/**
 * An unknown stored value falls back instead of throwing. The theme falls back to LIGHT and the
 * mode to PDF.
 */
fun getReaderTheme(value: Int): ReaderTheme =
    ReaderTheme.values().firstOrNull { it.value == value } ?: ReaderTheme.LIGHT

fun getReadMode(value: Int): ReadMode =
    ReadMode.values().firstOrNull { it.value == value } ?: ReadMode.PDF

/**
 * Matches floats exactly, so a stored 0.7f finds S3. Any value that is not an entry's gives S6,
 * which is 1.0 em.
 */
fun getReaderFontSize(value: Float): ReaderFontSize =
    ReaderFontSize.values().firstOrNull { it.value == value } ?: ReaderFontSize.S6
