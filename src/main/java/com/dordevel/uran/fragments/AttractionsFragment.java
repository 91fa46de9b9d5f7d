/*
 * Map screen built on SupportMapFragment. It inflates its own map_frag layout, adds the map view
 * that the parent class creates inside that layout, and requests the map asynchronously with
 * itself as the callback. onMapReady receives the GoogleMap but does nothing with it.
 */
package com.dordevel.uran.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordevel.uran.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

public class AttractionsFragment extends SupportMapFragment implements OnMapReadyCallback {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.map_frag, container, false);
        // The parent's view is created with rootView as its container and then added to it, so the
        // map sits inside the custom layout instead of replacing it.
        rootView.addView(super.onCreateView(inflater, rootView, savedInstanceState));
        getMapAsync(this);
        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

    }
}
