/*
 * Merges the payment info, issue purchase and bundle toolbar contracts into one view type.
 */
package app.issues.view

interface ToolbarView : PaymentInfoView, IssuePurchaseView, BundleToolbarView
