/*
 * Drives the contacts tab of HomeActivity: setup opens the tab, and helpers type into the filter
 * box, read row names, tap rows with synthetic touches and pull the next call intent. Tests check
 * case-insensitive filtering, the empty-result toast, and that a call starts only when CALL_PHONE
 * is granted, either beforehand or through the permission request.
 */
package com.dordevel.uran;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {
    HomeActivity a;
    RecyclerView rv;

    @Before
    public void openContactsTab() {
        LocalDb.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
        a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        a.findViewById(R.id.navigation_call).performClick();
        // Runs the work the tab click queued, so the contacts fragment and its list exist before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        rv = a.findViewById(R.id.contacs_recycler_view);
    }

    void type(String s) {
        ((EditText) a.findViewById(R.id.contacts_edittext)).setText(s);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String name(int row) {
        return ((TextView) rv.getChildAt(row).findViewById(R.id.name_c_item)).getText().toString();
    }

    void tap(int row) {
        View v = rv.getChildAt(row);
        // Down and up share one timestamp and one point, 2 px inside the row's corner, so the list
        // sees a tap on this row and not a move.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.getX() + 2, v.getY() + 2, 0));
        }
    }

    String call() {
        Intent i;
        // Drains started intents, dropping everything that is not a call, such as the permission
        // request; null means no call started.
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            if (Intent.ACTION_CALL.equals(i.getAction())) return i.getDataString();
        }
        return null;
    }

    @Test
    public void filtersByNameAndCallsTappedRow() {
        assertEquals(7, rv.getAdapter().getItemCount());
        // Mixed case still matches, and a match anywhere in the name counts, as Uran Police
        // Station shows.
        type("pOLi");
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Police", name(0));
        assertEquals("Uran Police Station", name(1));
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(1);
        assertEquals("tel:02227220001", call());
    }

    @Test
    public void noMatchEmptiesListWithToast() {
        type("zzz");
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals("No such contact", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callWithoutPermissionStartsOnlyWhenGranted() {
        String[] perm = {Manifest.permission.CALL_PHONE};
        // Same row twice, denied then granted; a denial grants nothing, so the second tap asks
        // again.
        for (int answer : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            tap(2);
            ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            // Only the low 16 bits are the fragment's code; the support library puts the
            // fragment's index above them, e.g. 65623 & 0xffff = 87.
            assertEquals(87, r.requestCode & 0xffff);
            assertArrayEquals(perm, r.requestedPermissions);
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", perm)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer}));
            assertEquals(answer == PackageManager.PERMISSION_GRANTED ? "tel:108" : null, call());
        }
    }
}
