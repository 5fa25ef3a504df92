/*
 * Pairs a title string with an integer type code; equality is by reference.
 */
package app.data.models

class TitledType(val title: String, val type: Int)
