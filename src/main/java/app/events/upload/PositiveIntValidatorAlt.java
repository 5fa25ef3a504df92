/*
 * Accepts only strings parsing to an int above zero. For example, "5" passes, while "0" or "abc"
 * fail.
 */
package app.events.upload;

final class PositiveIntValidatorAlt implements Settings.SettingValidator {
    @Override
    public boolean isValid(String input) {
        try {
            int num = Integer.valueOf(input);
            return num > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
