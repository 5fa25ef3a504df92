/*
 * Accepts a setting only if it parses as an integer of at least 3600000. For example, 3599999
 * fails and 3600000 passes; non-numeric text fails.
 */
package app.events.upload;

final class TimeoutValidator implements Settings.SettingValidator {
    TimeoutValidator() {
    }

    @Override
    public boolean isValid(String str) {
        boolean z = false;
        try {
            if (Integer.valueOf(str).intValue() >= 3600000) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            return false;
        }
    }
}
