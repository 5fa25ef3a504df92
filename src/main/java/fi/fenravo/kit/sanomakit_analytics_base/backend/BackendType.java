/*
 * Lists the analytics backends, each paired with the name of its properties file and the fully
 * qualified name of its implementing class, in the form Class.forName accepts. ALL carries empty
 * strings for both, so it names no file or class of its own.
 */
package fi.fenravo.kit.sanomakit_analytics_base.backend;

public enum BackendType {
    ALL("", ""),
    ADFORM("adform.properties", "fi.fenravo.kit.sanomakit_analytics_adform.Adform"),
    COMSCORE("comScore.properties", "fi.fenravo.kit.sanomakit_analytics_comscore.ComScore"),
    CHARTBEAT("chartbeat.properties", "fi.fenravo.kit.sanomakit_analytics_chartbeat.Chartbeat"),
    GOOGLE_ANALYTICS("google-analytics.properties", "fi.fenravo.kit.sanomakit_analytics_google.GoogleAnalytics"),
    GTM("gtm-analytics.properties", "fi.fenravo.kit.sanomakit_analytics_google.GTM"),
    KRUX("krux.properties", "fi.fenravo.kit.sanomakit_analytics_krux.Krux"),

    SAC("SAC.properties", "fi.fenravo.kit.sanomakit_analytics_sac.SAC"),

    SPRING("spring.properties", "fi.fenravo.kit.sanomakit_analytics_spring.Spring"),
    SPRING_SDK("spring-sdk.properties", "fi.fenravo.kit.sanomakit_analytics_spring.SpringSDK");
    private String propertyFile;
    private String className;

    BackendType(String propertyFile, String className) {
        this.propertyFile = propertyFile;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public String getPropertyFile() {
        return propertyFile;
    }
}
