/*
 * Keeps one shared pair of interstitial ads, one from the Facebook Audience Network SDK and one
 * from Google Mobile Ads, and shows whichever has finished loading. A caller must run
 * createGoogleAd or creatFbAd before showad can display anything. Each ad starts loading its next
 * copy when it is closed, so a later showad can find one ready. When the Google ad fails to load,
 * or showad finds neither ready, the Facebook ad is built again, but only if ConnectionDetector
 * reports a connection.
 */
package com.solririo.smokephoto.smokename.AdManager;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.solririo.smokephoto.smokename.R;

public class AdManager {
    /**
     * Created lazily by getInstance, so every caller shares the same two ad objects.
     */
    private static AdManager singleton;
    private InterstitialAd fbinterstitialAd;
    private com.google.android.gms.ads.InterstitialAd googleinterstitialAd;

    public static AdManager getInstance()
    {
        if (singleton == null) {
            singleton = new AdManager();
        }
        return singleton;
    }

    /**
     * Replaces any earlier Facebook ad with a new one that starts loading at once; any exception
     * is printed and leaves the field as it was before the failing step.
     */
    public void creatFbAd(Context context){
        try {
            fbinterstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.fb_interstitial_ad_id));
            fbinterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                // Starts loading the next ad when this one is closed, so the next showad call can
                // display it without waiting.
                fbinterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            fbinterstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * The context is final because the failure callback uses it to check connectivity and build
     * the Facebook fallback.
     */
    public void createGoogleAd(final Context context) {
        googleinterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        googleinterstitialAd.setAdUnitId(context.getResources().getString(R.string.interestial));
        googleinterstitialAd.loadAd(new AdRequest.Builder().build());
        googleinterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
               // Starts loading a fresh ad after one is closed, because an interstitial is shown
               // only once.
               googleinterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed Google load switches to the Facebook ad, but only while online; offline
                // nothing is retried.
                if (new ConnectionDetector(context).isConnectingToInternet()){
                    creatFbAd(context);
                }
            }
        });
    }


    /**
     * The Facebook ad is tried first, then the Google ad. If neither is ready, nothing is shown
     * this time and a Facebook ad starts loading for a later call. Exceptions are ignored.
     */
    public void showad(Context context){

            try {
                    if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()){
                        fbinterstitialAd.show();
                    }
                 else if (googleinterstitialAd != null && googleinterstitialAd.isLoaded()){
                        googleinterstitialAd.show();
                    }

                    else {
                        if (new ConnectionDetector(context).isConnectingToInternet()){
                            creatFbAd(context);
                        }
                    }
            }
            catch (Exception e){

            }

    }
}
