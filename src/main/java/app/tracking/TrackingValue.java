/*
 * Abstract base type with no members, passed as the value in purchase tracking.
 */
package app.tracking;

public abstract class TrackingValue {
}
