/*
 * Converts a setting's text to an Integer; non-numeric text throws NumberFormatException.
 */
package app.events.upload;

final class IntegerParserTwo implements Settings.SettingParser {
    IntegerParserTwo() {
    }

    @Override
    public Object parse(String str) {
        return Integer.valueOf(str);
    }
}
