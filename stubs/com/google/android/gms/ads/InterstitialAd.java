package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for a Google Mobile Ads interstitial. No ad is ever loaded, so show does nothing. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Always false here, unlike the library after a successful load.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
