/*
 * Parses a setting string into an Integer. Non-numeric input throws NumberFormatException.
 */
package app.events.upload;

final class IntParser implements Settings.SettingParser {
    @Override
    public Object parse(String input) {
        return Integer.valueOf(input);
    }
}
