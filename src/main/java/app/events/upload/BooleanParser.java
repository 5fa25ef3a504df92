/*
 * Turns a setting's text into a Boolean, which is true only for a case-insensitive "true".
 */
package app.events.upload;

final class BooleanParser implements Settings.SettingParser {
    BooleanParser() {
    }

    @Override
    public Object parse(String str) {
        return Boolean.valueOf(str);
    }
}
