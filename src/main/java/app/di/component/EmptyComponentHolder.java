/*
 * Declares an empty package-private class with no members or behaviour.
 */
package app.di.component;

class EmptyComponentHolder {
}
