/*
 * Holds the int resource id of the is_tablet boolean resource.
 */
package app.resources;

public final class BooleanRes {
    /**
     * @bool/is_tablet
     */
    public static final int is_tablet = 2131034126;
}
