package com.google.android.gms.maps;

/** Stand-in for Google Maps' UI settings. Nothing is drawn, so the settings change nothing. */
public class UiSettings {
    /**
     * Ignored here; the library shows or hides the zoom buttons.
     */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
