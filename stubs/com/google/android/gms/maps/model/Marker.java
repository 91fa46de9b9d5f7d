package com.google.android.gms.maps.model;

/** Stand-in for a Google Maps marker: a title, a position and a tag. */
public class Marker {
    private final String title;
    private final LatLng position;
    private Object tag;

    public Marker(MarkerOptions options) {
        title = options.title;
        position = options.position;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
