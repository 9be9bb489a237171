/*
 * At process start, sets up Crashlytics crash reporting through Fabric and swaps the default SERIF
 * typeface for a bundled font for the whole app.
 */
package com.solririo.smokephoto.smokename;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.solririo.smokephoto.smokename.Utils.TypefaceUtil;

import io.fabric.sdk.android.Fabric;

public class Apps extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());
        TypefaceUtil.setDefaultFont(getApplicationContext(), "SERIF", "proxima-nova-soft-semibold.otf");

    }

}
