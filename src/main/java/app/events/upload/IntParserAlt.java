/*
 * Converts a setting string to an Integer. Unparseable text throws NumberFormatException.
 */
package app.events.upload;

final class IntParserAlt implements Settings.SettingParser {
    @Override
    public Object parse(String input) {
        return Integer.valueOf(input);
    }
}
