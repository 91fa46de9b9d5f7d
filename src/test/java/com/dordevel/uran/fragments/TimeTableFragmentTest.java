/*
 * Exercises the timetable tab of HomeActivity under Robolectric: each test starts on the timetable
 * screen, opens the NMMT, ST or ferry screen and compares the texts shown with fixed expected
 * values. openTimetableTab runs before every test; it calls deleteAll on LocalDb, builds the
 * activity and taps the timetable navigation item. The helpers tap, choose and type change a view
 * and then drain the main looper, so any work they post has run before an assertion reads the
 * screen. text reads one TextView; texts gathers every TextView with a given id from the screen
 * shown in the content frame.
 */
package com.dordevel.uran.fragments;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.dordevel.uran.FerryDb;
import com.dordevel.uran.HomeActivity;
import com.dordevel.uran.LocalDb;
import com.dordevel.uran.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TimeTableFragmentTest {
    HomeActivity a;

    @Before
    public void openTimetableTab() {
        LocalDb.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
        a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(R.id.navigation_timetable);
    }

    void tap(int id) {
        a.findViewById(id).performClick();
        // Robolectric queues main-thread work, such as the fragment transaction a click starts,
        // and idling runs it so the next read sees the new screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void choose(int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void type(String s) {
        ((EditText) a.findViewById(R.id.st_edittext)).setText(s);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    List<String> texts(int id) {
        List<String> l = new ArrayList<>();
        // The search starts at the content frame, so only the screen shown there is read. Results
        // come in depth-first order, which for list rows is top to bottom.
        collect(a.findViewById(R.id.main_content_frame), id, l);
        return l;
    }

    static void collect(View v, int id, List<String> l) {
        // Every view with the given id must be a TextView, or the cast throws ClassCastException.
        if (v.getId() == id) l.add(((TextView) v).getText().toString());
        // The instanceof test in the condition ends the loop at once for a leaf view, so only view
        // groups are descended into.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), id, l);
        }
    }

    @Test
    public void buttonsOpenScreensAndContactUsMails() {
        int[] buttons = {R.id.nmmt_button, R.id.st_button, R.id.ferry_button};
        Class<?>[] screens = {NmmtFragment.class, StFragment.class, FerryFragment.class};
        // buttons and screens are parallel arrays. Returning to the timetable tab after each check
        // brings the next button back on screen.
        for (int i = 0; i < 3; i++) {
            tap(buttons[i]);
            assertTrue(screens[i].isInstance(a.getSupportFragmentManager().findFragmentById(R.id.main_content_frame)));
            tap(R.id.navigation_timetable);
        }
        tap(R.id.contact_us_tv);
        // The contact link should start a chooser whose wrapped EXTRA_INTENT is a SENDTO mail
        // intent to the feedback address.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.fromParts("mailto", "feedback@transit-times.example", null), mail.getData());
    }

    @Test
    public void nmmtShowsSecondBusThenChosenBus() {
        tap(R.id.nmmt_button);
        Spinner sp = a.findViewById(R.id.bus_spinner);
        List<Object> buses = new ArrayList<>();
        for (int i = 0; i < sp.getCount(); i++) buses.add(sp.getItemAtPosition(i));
        assertEquals(asList("31", "30", "33"), buses);
        // The spinner lists 31, 30, 33 but starts on position 1, bus 30, whose stops and times are
        // checked next.
        assertEquals("30", sp.getSelectedItem());
        assertEquals(asList("Uran", "JNPT", "Nerul", "Vashi"), texts(R.id.stop_id));
        StringBuilder pieces = new StringBuilder();
        ListView lv = a.findViewById(R.id.nmmt_stops_lv);
        for (int i = 0; i < lv.getChildCount(); i++) {
            // Each row adds three digits, 1 for a visible line, in the order upper, lower, both.
            for (int id : new int[]{R.id.upper_view_line, R.id.lower_view_line, R.id.both_up_and_down_view_line}) {
                pieces.append(lv.getChildAt(i).findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
            }
        }
        // Four stop rows give twelve digits. Uran is 010 and shows only the lower line; JNPT and
        // Nerul are 001 and show the both_up_and_down line; Vashi is 100 and shows only the upper
        // line.
        assertEquals("010001001100", pieces.toString());
        assertEquals("Uran - Vashi", text(R.id.from_to_tv));
        assertEquals("Departing from Uran", text(R.id.departing_tv_nmmt));
        assertEquals(asList("05:45 AM", "09:10 AM", "01:20 PM", "04:50 PM"), texts(R.id.bus_time_id_tv));
        // Position 2 is bus 33, whose route starts at Karanja.
        choose(R.id.bus_spinner, 2);
        assertEquals(asList("Karanja", "Uran", "Jasai", "Panvel"), texts(R.id.stop_id));
        assertEquals(asList("06:30 AM", "11:15 AM", "04:00 PM"), texts(R.id.bus_time_id_tv));
    }

    @Test
    public void nmmtReverseSwapsDirectionAndStaysForNextBus() {
        tap(R.id.nmmt_button);
        tap(R.id.reverse_nmmt);
        assertEquals("Vashi - Uran", text(R.id.from_to_tv));
        assertEquals("Departing from Vashi", text(R.id.departing_tv_nmmt));
        assertEquals(asList("07:05 AM", "10:45 AM", "03:05 PM", "08:10 PM"), texts(R.id.bus_time_id_tv));
        // Position 0 is bus 31. The reversed direction carries over, so its route reads from CBD
        // Belapur, and reversing again puts Uran first.
        choose(R.id.bus_spinner, 0);
        assertEquals("CBD Belapur - Uran", text(R.id.from_to_tv));
        assertEquals(asList("07:20 AM", "10:05 AM", "02:00 PM", "07:30 PM"), texts(R.id.bus_time_id_tv));
        tap(R.id.reverse_nmmt);
        assertEquals("Uran - CBD Belapur", text(R.id.from_to_tv));
    }

    @Test
    public void stShowsCheckedDestination() {
        tap(R.id.st_button);
        tap(R.id.st_pen);
        assertEquals(asList("Pen", "Pen", "Pen"), texts(R.id.to_st));
        assertEquals(asList("07:10 AM", "11:30 AM", "03:45 PM"), texts(R.id.time_st));
    }

    @Test
    public void stTypingClearsCheckAndSortsByTimeOrToastsNone() {
        tap(R.id.st_button);
        tap(R.id.st_pen);
        type("an");
        // RadioGroup reports -1 when no button is checked, so typing cleared the Pen choice.
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.r_st_group)).getCheckedRadioButtonId());
        // "an" is matched inside both Thane and Panvel. Rows for the two are merged by departure
        // time, from 05:30 AM through 02:15 PM.
        assertEquals(asList("Thane", "Panvel", "Panvel", "Thane", "Panvel", "Thane"), texts(R.id.to_st));
        assertEquals(asList("05:30 AM", "06:00 AM", "08:45 AM", "09:45 AM", "01:00 PM", "02:15 PM"), texts(R.id.time_st));
        type("Goa");
        // No destination contains "Goa", so the list is emptied and a toast says so.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.st_recyler_view)).getAdapter().getItemCount());
        assertEquals("No such Bus", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ferryShowsSelectedRoute() {
        tap(R.id.ferry_button);
        assertEquals(asList("Mora", "Mora", "Mora", "Mora"), texts(R.id.from_ferry));
        assertEquals(asList("07:00 AM", "09:30 AM", "01:30 PM", "06:00 PM"), texts(R.id.time_ferry));
        choose(R.id.ferrySpinner, 2);
        assertEquals(asList("Gateway of India", "Gateway of India", "Gateway of India"), texts(R.id.to_ferry));
        assertEquals(asList("07:45 AM", "12:00 PM", "04:45 PM"), texts(R.id.time_ferry));
        assertEquals(asList("Speed boat", "Launch", "Speed boat"), texts(R.id.type));
    }

    @Test
    public void ferryRouteWithNoneToasts() {
        // FerryDb is built directly on the activity. Mora to JNPT has no trips, and the lookup
        // itself raises the toast.
        assertTrue(new FerryDb(a).getFerryTime("Mora", "JNPT").isEmpty());
        assertEquals("No such route", ShadowToast.getTextOfLatestToast());
    }
}
