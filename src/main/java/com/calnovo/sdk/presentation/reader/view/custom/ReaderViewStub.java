/*
 * A package-private class that declares no members and does nothing.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

class ReaderViewStub {
}
