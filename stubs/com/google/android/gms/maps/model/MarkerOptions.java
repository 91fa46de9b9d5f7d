package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' MarkerOptions: title and position of a marker to add. */
public class MarkerOptions {
    String title;
    LatLng position;

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
