/*
 * Accepts every setting string, because Boolean.valueOf returns false instead of throwing for any
 * input other than "true", null included.
 */
package app.events.upload;

final class BooleanValidator2 implements Settings.SettingValidator {
    BooleanValidator2() {
    }

    @Override
    public boolean isValid(String str) {
        try {
            Boolean.valueOf(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
