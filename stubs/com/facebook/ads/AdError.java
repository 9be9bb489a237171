package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network error that listeners receive: no ad service can be
 * reached here.
 */
public class AdError {
}
