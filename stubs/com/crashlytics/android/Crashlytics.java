package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics crash-reporting kit: no crash-reporting service can be reached here.
 */
public class Crashlytics {
}
