package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request: the ad service is not part of this app, so it carries
 * nothing.
 */
public class AdRequest {
    /** Stand-in for the request's builder: build() makes the empty request. */
    public static class Builder {
        /**
         * No settings can be added here, unlike the real builder.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
