/*
 * Checks HomeActivity's bottom bar: it opens on the news screen, each of three tabs swaps the main
 * frame's fragment and becomes selected, all four labels are visible, and the attractions tab
 * starts PlaceToVisit without changing the selection.
 */
package com.dordevel.uran;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.TextView;

import com.dordevel.uran.fragments.NewsFragment;
import com.dordevel.uran.fragments.TimeTableFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void tabsSwapTheirScreenAndAttractionsOpensPlaces() {
        // Registers Picasso's provider so image loads on the home screen have a context to work
        // from.
        Robolectric.setupContentProvider(PicassoProvider.class);
        LocalDb.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView nav = a.findViewById(R.id.navigation);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof NewsFragment);
        int[] ids = {R.id.navigation_call, R.id.navigation_timetable, R.id.navigation_news};
        Class<?>[] screens = {ContactsFragment.class, TimeTableFragment.class, NewsFragment.class};
        for (int i = 0; i < ids.length; i++) {
            nav.findViewById(ids[i]).performClick();
            // Runs the queued fragment transaction before the frame is inspected.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screens[i].isInstance(a.getSupportFragmentManager().findFragmentById(R.id.main_content_frame)));
            assertEquals(ids[i], nav.getSelectedItemId());
        }
        String[] labels = {"News", "Contacts", "Timetable", "Attractions"};
        for (int i = 0; i < 4; i++) {
            View tab = nav.findViewById(nav.getMenu().getItem(i).getItemId());
            TextView small = tab.findViewById(R.id.smallLabel), large = tab.findViewById(R.id.largeLabel);
            // A tab shows either its small or its large label depending on selection, so the
            // visible one is picked, and both selected and unselected tabs must show their text.
            TextView shown = small.getVisibility() == View.VISIBLE ? small : large;
            assertEquals(View.VISIBLE, shown.getVisibility());
            assertEquals(labels[i], shown.getText().toString());
        }
        nav.findViewById(R.id.navigation_attractions).performClick();
        assertEquals(PlaceToVisit.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Still news, the last tab the loop selected, because attractions starts an activity
        // instead of becoming the selected tab.
        assertEquals(R.id.navigation_news, nav.getSelectedItemId());
    }
}
