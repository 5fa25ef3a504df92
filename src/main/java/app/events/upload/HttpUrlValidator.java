package app.events.upload;

import java.net.MalformedURLException;
import java.net.URL;

final class HttpUrlValidator implements Settings.SettingValidator {
    @Override
    public boolean isValid(String input) {
        try {
            URL url = new URL(input);
            // Accepts http and https schemes, and only paths starting with "/v", e.g.
            // "/v1/events".
            return url.getProtocol().toLowerCase().startsWith("http") && url.getPath().startsWith("/v");
        } catch (MalformedURLException e) {
            return false;
        }
    }
}
