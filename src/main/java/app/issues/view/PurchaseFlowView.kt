/*
 * Merges the issue detail, subscription click and checkout click contracts into one type.
 */
package app.issues.view

interface PurchaseFlowView : IssueDetailView, MagazineSubscriptionClicks, CheckoutClickListener
