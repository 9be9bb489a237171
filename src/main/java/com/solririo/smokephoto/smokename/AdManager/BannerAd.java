/*
 * Builds a Facebook banner 50 dp high from the fb_banner_ad_id string and appends it to the given
 * container, which needs no prior children for it to be child 0.
 */
package com.solririo.smokephoto.smokename.AdManager;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.solririo.smokephoto.smokename.R;

public class BannerAd {

    /**
     * Adds a Facebook banner to the container and starts loading it.
     */
    public static void LoadFbBannerad(Activity activity, LinearLayout adContainer) {
        AdView adView = new AdView(activity, activity.getResources().getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();
    }
}
