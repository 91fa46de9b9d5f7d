package com.google.android.gms.ads;

/** Stand-in for a Google Mobile Ads request. No ad network answers it. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /**
         * Ignores the id; the library records it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
