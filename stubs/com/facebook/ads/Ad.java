package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad type: no ad service can be reached here.
 */
public interface Ad {
}
