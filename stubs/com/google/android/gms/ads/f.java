package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdRequest builder: a() builds the request.
 */
public class f {
    public AdRequest a() {
        return new AdRequest();
    }
}
