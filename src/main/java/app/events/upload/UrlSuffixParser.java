/*
 * Appends a trailing slash when one is missing, so "/v1" becomes "/v1/".
 */
package app.events.upload;

final class UrlSuffixParser implements Settings.SettingParser {
    @Override
    public Object parse(String input) {
        return !input.endsWith("/") ? input + "/" : input;
    }
}
