/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.calnovo.sdk;

class SdkPlaceholder {
}
