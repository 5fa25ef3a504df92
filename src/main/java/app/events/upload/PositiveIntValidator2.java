/*
 * Accepts a setting only if it parses as an integer above zero. Zero, negatives, values outside
 * the int range and non-numeric text fail.
 */
package app.events.upload;

final class PositiveIntValidator2 implements Settings.SettingValidator {
    PositiveIntValidator2() {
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
