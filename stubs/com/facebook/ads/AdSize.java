package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network banner sizes: no ad service can be reached here.
 */
public enum AdSize {
    BANNER_HEIGHT_50
}
