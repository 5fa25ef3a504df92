/*
 * Combines payment actions, subscription info setters and bundle info into one view type.
 */
package app.issues.view

interface PaymentBundleView : PaymentView, MagazineSubscriptionInfoView, BundleInfoView
