/*
 * Declares nothing: a package-private class with only the implicit default constructor.
 */
package com.calnovo.sdk.presentation.dagger.component;

class EmptyMarkerB {
}
