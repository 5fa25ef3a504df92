/*
 * A package-private class whose body is empty apart from the implicit constructor.
 */
package app.di.component;

class SignUpTypeMarker {
}
