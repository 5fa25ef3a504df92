/* Stand-in for Gigya's socialize SDK (see com.gigya.socialize.GSObject): a listener of the plugin dialog. */
package com.gigya.socialize.android.event;

public interface GSDialogListener {
}
