/* Stand-in for Gigya's socialize SDK (see com.gigya.socialize.GSObject): the screen that hosts a plugin. */
package com.gigya.socialize.android;

public class GSPluginFragment {
}
