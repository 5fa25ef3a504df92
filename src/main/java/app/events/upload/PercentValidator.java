/*
 * Accepts only whole-number strings from 0 to 100 inclusive. "50" passes, while "101", "-1" and
 * "12.5" fail.
 */
package app.events.upload;

final class PercentValidator implements Settings.SettingValidator {
    @Override
    public boolean isValid(String input) {
        try {
            int percent = Integer.valueOf(input);
            return percent >= 0 && percent <= 100;
        } catch (Exception e) {
            return false;
        }
    }
}
