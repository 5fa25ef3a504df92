/*
 * Closed set of two device types, Tablet and Mobile, each a singleton. The private constructor
 * blocks other subclasses, and getName gives the DeviceType value in the config map.
 */
package app.analytics;

public abstract class DeviceType {
    private final String name;

    private DeviceType(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public static final class Tablet extends DeviceType {
        public static final Tablet INSTANCE = new Tablet();

        private Tablet() {
            super("Tablet");
        }
    }

    public static final class Mobile extends DeviceType {
        public static final Mobile INSTANCE = new Mobile();

        private Mobile() {
            super("Mobile");
        }
    }
}
