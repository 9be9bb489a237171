package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads callbacks: no ad service can be reached here, so none of them
 * is ever called.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
