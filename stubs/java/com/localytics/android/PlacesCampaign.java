/*
 * Stand-in for the Localytics SDK's PlacesCampaign (com.localytics.android, not served here): passed to the
 * messaging listener; the project reads no member of it.
 */
package com.localytics.android;

public class PlacesCampaign {
}
