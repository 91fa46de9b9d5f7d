/*
 * Checks SplashScreen's routes to HomeActivity against a local database seeded with one old row
 * and a temporary news file. Online, it syncs the file's news into the cache, replacing the old
 * row, then opens home; offline or with an unreadable file it opens home and keeps the cache; the
 * skip button opens home at once, and the splash finishes only when home returns.
 */
package com.dordevel.uran;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    LocalDb db;

    @Before
    public void setUp() throws Exception {
        db = LocalDb.getInstance(RuntimeEnvironment.getApplication());
        db.deleteAll();
        db.addNews("Old", "gone", "false", "t", 1, "", "k0", "a");
        File f = File.createTempFile("news", ".json");
        f.deleteOnExit();
        // Entry a has no content and entry b has no upload time, so the sync must cope with
        // missing fields.
        Files.write(f.toPath(), ("{\"news\":{\"a\":{\"title\":\"T1\",\"key\":\"k1\",\"time_uploaded\":5},"
                + "\"b\":{\"title\":\"T2\",\"content\":\"C2\",\"key\":\"k2\"}}}").getBytes("UTF-8"));
        // Every test's setUp points the database at this file; a test that needs another path
        // overrides it afterwards.
        System.setProperty("firebase.database.file", f.getPath());
    }

    private static void assertHomeStarted(Activity a) {
        IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(HomeActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(789, next.requestCode);
    }

    @Test
    public void launcherSyncsNewsThenOpensHome() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves whichever activity the manifest marks as launcher, so the test covers the real
        // entry point without naming it.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name;
        Activity a = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertHomeStarted(a);
        assertEquals(2, db.getCount());
        // The sync replaced the cache: the old k0 row is gone and the file's two items are stored.
        assertTrue(db.getNewsFromId("k0").isEmpty());
        assertEquals("T1", db.getNewsFromId("k1").get(0).getTitle());
        assertEquals("C2", db.getTopMostItemCOntent());
    }

    @Test
    public void offlineOpensHomeAndKeepsCache() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashScreen a = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Checked before any idling: offline, home starts at once, without waiting for a sync.
        assertHomeStarted(a);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Old", db.getTopMostItemTitle());
        assertEquals(1, db.getCount());
    }

    @Test
    public void skipOpensHomeAndItsReturnFinishesSplash() {
        // Only onCreate runs, so the skip button is pressed before any later lifecycle step.
        SplashScreen a = Robolectric.buildActivity(SplashScreen.class).create().get();
        a.findViewById(R.id.skip_news).performClick();
        IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(HomeActivity.class.getName(), next.intent.getComponent().getClassName());
        assertFalse(a.isFinishing());
        shadowOf(a).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void unreadableFileKeepsCacheAndOpensHome() {
        System.setProperty("firebase.database.file", "/nonexistent/news.json");
        SplashScreen a = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, db.getCount());
    }
}
