/*
 * An empty package-private class with no fields or methods.
 */
package app.di.component;

class CurrencyErrorAction {
}
