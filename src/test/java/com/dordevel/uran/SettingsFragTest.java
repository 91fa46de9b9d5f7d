/*
 * Attaches SettingsFrag to a plain framework Activity and checks that it builds a preference
 * screen and that the list in its view is backed by that screen's own root adapter.
 */
package com.dordevel.uran;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragTest {
    @Test
    public void attachedSettingsFragShowsPrefScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsFrag frag = new SettingsFrag();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(frag.getPreferenceScreen());
        // assertSame checks identity, so a copy or a different adapter would fail.
        assertSame(frag.getPreferenceScreen().getRootAdapter(),
                ((ListView) frag.getView().findViewById(android.R.id.list)).getAdapter());
    }
}
