/*
 * Accepts a setting only if it parses as an integer greater than zero. Zero, negative, overflowing
 * or non-numeric text is rejected.
 */
package app.events.upload;

final class PositiveIntValidatorB implements Settings.SettingValidator {
    PositiveIntValidatorB() {
    }

    @Override
    public boolean isValid(String str) {
        boolean z = false;
        try {
            if (Integer.valueOf(str).intValue() > 0) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            return false;
        }
    }
}
