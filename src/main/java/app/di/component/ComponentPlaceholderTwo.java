/*
 * Holds a single empty package-private class with no behavior.
 */
package app.di.component;

class ComponentPlaceholderTwo {}
