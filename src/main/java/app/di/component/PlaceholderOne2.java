/*
 * Empty package-private class; it declares no members at all.
 */
package app.di.component;

class PlaceholderOne2 {}
