/*
 * Covers the attractions screen: first the fragment alone, then the path from HomeActivity's
 * attractions tab into PlaceToVisit. There the map gets four markers; tapping one fills and raises
 * the bottom sheet, loads its image through Picasso and points the navigation button at that
 * marker's coordinates.
 */
package com.dordevel.uran;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordevel.uran.fragments.AttractionsFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaceToVisitTest {
    @Test
    public void attractionsFragmentHoldsTheMapView() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AttractionsFragment f = new AttractionsFragment();
        // commitNow builds the fragment's view at once, so its children can be counted without
        // idling.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertEquals(1, ((ViewGroup) f.getView()).getChildCount());
    }

    @Test
    public void attractionsTabPutsMarkersAndTapFillsSheetAndNavigates() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        LocalDb.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_attractions).performClick();
        PlaceToVisit place = Robolectric.buildActivity(PlaceToVisit.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array, because the lambda can write into a captured array but cannot
        // reassign a local.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) place.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // getMapAsync delivers the map later on the main looper; idling runs that callback and
        // fills map[0].
        shadowOf(Looper.getMainLooper()).idle();
        List<Marker> markers = map[0].getMarkers();
        assertEquals(4, markers.size());
        Marker beach = markers.get(1);
        assertEquals("Peerwadi Beach", beach.getTitle());
        assertEquals(18.87, beach.getPosition().latitude, 1e-9);
        assertEquals(72.918, beach.getPosition().longitude, 1e-9);

        // Picasso serving every url with a bitmap, recording it
        List<String> urls = new ArrayList<>();
        // Swaps Picasso's static singleton for one whose handler accepts every url, records it and
        // returns a 4×4 bitmap, so no network is used; the old instance is restored in finally for
        // later tests.
        Field single = Picasso.class.getDeclaredField("singleton");
        single.setAccessible(true);
        Object old = single.get(null);
        single.set(null, new Picasso.Builder(place).addRequestHandler(new RequestHandler() {
            public boolean canHandleRequest(Request r) { return true; }
            public Result load(Request r, int policy) {
                urls.add(r.uri.toString());
                return new Result(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK);
            }
        }).build());
        View sheet = place.findViewById(R.id.bottom_sheet);
        ImageView image = place.findViewById(R.id.map_image);
        try {
            map[0].getOnMarkerClickListener().onMarkerClick(beach);
            // Picasso decodes off the main thread, so each round sleeps 20 ms for it and then
            // advances the main looper 100 ms to deliver the result; at most 250 rounds, about 5 s
            // of sleeping.
            for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } finally {
            single.set(null, old);
        }
        // A sheet whose top lies above the coordinator's bottom edge has been raised into view.
        assertTrue(sheet.getTop() < place.findViewById(R.id.coordinator_layout).getHeight());
        assertEquals("Peerwadi Beach", ((TextView) place.findViewById(R.id.place_name_id)).getText().toString());
        assertEquals("Quiet beach on the western shore.", ((TextView) place.findViewById(R.id.desc_id)).getText().toString());
        assertEquals("[http://example.com/images/peerwadi_beach.jpg]", urls.toString());
        assertNotNull(image.getDrawable());
        place.findViewById(R.id.nav_btn).performClick();
        // Coordinates come out with six decimals: 18.87 becomes 18.870000 and 72.918 becomes
        // 72.918000.
        assertEquals("google.navigation:q=18.870000,72.918000", shadowOf(place).getNextStartedActivity().getDataString());
        // Tapping the first marker afterwards must repoint the button, so it follows the latest
        // tap.
        map[0].getOnMarkerClickListener().onMarkerClick(markers.get(0));
        place.findViewById(R.id.nav_btn).performClick();
        assertEquals("google.navigation:q=18.887000,72.938000", shadowOf(place).getNextStartedActivity().getDataString());
    }
}
