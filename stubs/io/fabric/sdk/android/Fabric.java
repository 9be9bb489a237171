package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric, which starts crash reporting: no crash-reporting service can be reached
 * here, so with() does nothing.
 */
public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
