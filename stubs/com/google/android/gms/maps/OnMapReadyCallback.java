package com.google.android.gms.maps;

/** Stand-in for Google Maps' callback that receives the map once it is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
