/*
 * Closed set of two orientation values. The private constructor lets only the nested Portrait and
 * Landscape singletons exist, and getName supplies the string placed in event maps.
 */
package app.analytics;

public abstract class DeviceOrientation {
    private final String name;

    private DeviceOrientation(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public static final class Portrait extends DeviceOrientation {
        public static final Portrait INSTANCE = new Portrait();

        private Portrait() {
            super("Portrait");
        }
    }

    public static final class Landscape extends DeviceOrientation {
        public static final Landscape INSTANCE = new Landscape();

        private Landscape() {
            super("Landscape");
        }
    }
}
