package fi.fenravo.kit.sanomakit_gigya.model;

/**
 * The screen-set environment a login dialog is opened in, passed to Gigya as its name.
 */
public enum Environment {
    /**
     * The only environment. Its string is passed to Gigya as the name.
     */
    PRODUCTION("production");

    private final String url;

    Environment(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
