/*
 * Shows places from MapDb as markers on a Google Map kept within a fixed rectangle, plus a bottom
 * sheet with the tapped place's name, description, image and a navigation button. onCreate sets up
 * the layout and the sheet, with peek height 0, and requests the map. onMapReady then limits the
 * camera, loads every place and adds one marker each, storing the description in the marker's tag
 * and the image URL in allMarkersMap. onMarkerClick reveals the sheet and fills it from that
 * marker; mMap is set only in onMapReady, so specificBound needs it to have run.
 */
package com.dordevel.uran;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PlaceToVisit extends AppCompatActivity implements GoogleMap.OnMarkerClickListener
    , OnMapReadyCallback{
    private GoogleMap mMap;
    private HashMap<Marker, Integer> mHashMap = new HashMap<Marker, Integer>();

    private ArrayList<MyCustomModelClass> myList = new ArrayList<MyCustomModelClass>();

    /**
     * Image URL for each marker; the description is kept in the marker's tag instead.
     */
    Map<Marker,String> allMarkersMap = new HashMap<Marker, String>();
    MapDb mapDb;
    private List<MapObject> mapobjects;
    BottomSheetBehavior behavior;
    TextView place_desc,place_name;
    ImageView map_image;
    Button navButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.places_to_visit);
        mapDb = new MapDb(this);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady; mMap is null until then.
        mapFragment.getMapAsync(this);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator_layout);
        View bottomSheet = coordinatorLayout.findViewById(R.id.bottom_sheet);
        behavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheet.requestLayout();
// Peek height 0 keeps the sheet out of view until a marker is tapped; not hideable, so it cannot
// be swiped away.
behavior.setPeekHeight(0);
         place_desc=bottomSheet.findViewById(R.id.desc_id);
        place_name=bottomSheet.findViewById(R.id.place_name_id);
        navButton=bottomSheet.findViewById(R.id.nav_btn);
        map_image=bottomSheet.findViewById(R.id.map_image);
        behavior.setHideable(false);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:

                        break;
                    default:
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });



    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        mMap.getUiSettings().setZoomControlsEnabled(true);

        // Runs before the markers are added, so the camera limits and the minimum zoom are in
        // place first.
        specificBound();






        mapobjects=mapDb.getAttractions();
        for(MapObject mapObject:mapobjects)
        {
            String latitude=mapObject.getPlace_latitude();
            String longitude=mapObject.getPlace_longitude();
            String name=mapObject.getPlace_name();
String description=mapObject.getPlace_desc();
            String imgurl=mapObject.getImageurl();

            // Latitude and longitude are parsed from text; a value that is not a number throws
            // NumberFormatException, and null throws NullPointerException.
            MarkerOptions markerOption = new MarkerOptions().title(name).position(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));

            Marker currentMarker = mMap.addMarker(markerOption);
            currentMarker.setTag(description);
            allMarkersMap.put(currentMarker, imgurl);

        }

        Log.d("hotoy_ka", 0 + "");


        mMap.setOnMarkerClickListener(this);
        // newLatLng changes only the centre, keeping the zoom that specificBound chose; the target
        // is inside the allowed bounds.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(18.878317, 72.939316)));

    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Gives the sheet its automatic peek height so it appears once a marker is tapped.
        behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        String url=allMarkersMap.get(marker);
        Picasso.get().load(url).fit().
                centerCrop().into(map_image);
        place_name.setText(marker.getTitle());
        place_desc.setText((String)marker.getTag());






// Replaced on every tap, so the button always navigates to the last tapped marker.
navButton.setOnClickListener(new View.OnClickListener() {

    @Override

    public void onClick(View v) {

        // Create a Uri from an intent string. Use the result to create an Intent.
        String url = String.format(Locale.ENGLISH, "google.navigation:q=%f,%f", marker.getPosition().latitude, marker.getPosition().longitude);
                Uri gmmIntentUri = Uri.parse(url);

// Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

// Attempt to start an activity that can handle the Intent
        startActivity(mapIntent);

    }
});

        // Returning false lets the map also run its default marker behaviour: centring on the
        // marker and opening its info window.
        return false;
    }


    /**
     * Fits the camera to a fixed rectangle, keeps the camera target inside it and stops zooming
     * out far past that fit.
     */
    public void specificBound() {
        LatLng northwestCorner = new LatLng(18.960275, 72.902499);
        LatLng southeastCorner = new LatLng(18.80005, 72.9784083);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(northwestCorner);
        builder.include(southeastCorner);

        LatLngBounds bounds = builder.build();

        CameraUpdate cu;
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Padding is a fifth of the screen width; a 1080-pixel-wide screen gives 216 pixels on
        // each side.
        int padding = (int) (width * 0.20);

        // Bounds the camera target, the map centre, not the visible area, so edges of the map
        // outside the rectangle can still show.
        mMap.setLatLngBoundsForCameraTarget(bounds);

        cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        mMap.moveCamera(cu);

        // Minimum zoom is 6% above the fitted zoom, e.g. 11.0 becomes 11.66, so the user cannot
        // zoom out even to the fitted view.
        mMap.setMinZoomPreference(mMap.getCameraPosition().zoom * 1.06f);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
