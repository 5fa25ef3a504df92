/* Stand-in for Gigya's socialize SDK (see com.gigya.socialize.GSObject): callbacks of a plugin screen. */
package com.gigya.socialize.android.event;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSPluginFragment;

public interface GSPluginListener {
    String getCustomTemplate();

    void onError(GSPluginFragment fragment, GSObject error);

    void onEvent(GSPluginFragment fragment, GSObject event);

    void onLoad(GSPluginFragment fragment, GSObject load);
}
