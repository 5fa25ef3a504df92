/*
 * Stand-in for Fabric (io.fabric.sdk.android, not served by the registries here): Fabric.with keeps
 * the kits the application starts; crash reporting is a host of its own, so nothing is sent anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Fabric {

    private static final List<Kit> KITS = Collections.synchronizedList(new ArrayList<Kit>());

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        KITS.addAll(Arrays.asList(kits));
    }
}
