/*
 * Tracker for purchases, reported by name with a TrackingValue payload.
 */
package app.tracking;

public interface PurchaseTracker extends Tracker {
    void trackPurchase(String name, TrackingValue trackingValue);
}
