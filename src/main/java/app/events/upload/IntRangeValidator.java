/*
 * Accepts a setting only if it parses as an integer strictly between 0 and 100. Values 1 through
 * 99 pass; 0, 100 and non-numeric text fail.
 */
package app.events.upload;

final class IntRangeValidator implements Settings.SettingValidator {
    IntRangeValidator() {
    }

    @Override
    public boolean isValid(String str) {
        boolean result = false;
        try {
            int code = Integer.valueOf(str).intValue();
            if (code > 0 && code < 100) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }
}
