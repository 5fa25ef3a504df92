/*
 * Turns a percent string into a fraction, so "25" becomes 0.25.
 */
package app.events.upload;

final class PercentParser implements Settings.SettingParser {
    @Override
    public Object parse(String input) {
        return Double.valueOf(input) / 100.0;
    }
}
