/*
 * Checks a boolean setting string by whether Boolean.valueOf parses it without throwing an
 * exception.
 */
package app.events.upload;

final class BooleanValidator implements Settings.SettingValidator {
    @Override
    public boolean isValid(String input) {
        try {
            Boolean.valueOf(input);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
