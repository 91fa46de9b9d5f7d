/*
 * Opens HomeActivity over two stored news items and checks the news list: newest first, each row
 * showing title, time and author with its content hidden, and a tap toggling the content so that
 * at most one row is open at a time.
 */
package com.dordevel.uran.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dordevel.uran.HomeActivity;
import com.dordevel.uran.LocalDb;
import com.dordevel.uran.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    RecyclerView rv;

    private View row(int position) {
        // Looks rows up by adapter position through the layout manager, not by child index.
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private void tap(int position) {
        row(position).performClick();
        // Advances the main looper two seconds so that whatever the click queued, such as the
        // expand or collapse, has finished before the checks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private int content(int position) {
        return row(position).findViewById(R.id.news_content_text).getVisibility();
    }

    @Test
    public void listsNewestFirstAndTapsExpandOneRow() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        LocalDb db = LocalDb.getInstance(RuntimeEnvironment.getApplication());
        db.deleteAll();
        db.addNews("First", "c1", "false", "1 Mar", 1, "", "k1", "Ann");
        db.addNews("Second", "c2", "false", "2 Mar", 2, "", "k2", "Bob");
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        rv = a.findViewById(R.id.news_recylcer);
        // Second, uploaded at 2, is expected above First, uploaded at 1.
        String[][] rows = {{"Second", "2 Mar", "Bob"}, {"First", "1 Mar", "Ann"}};
        int[] ids = {R.id.news_title_text, R.id.news_time_text, R.id.news_author};
        for (int p = 0; p < 2; p++) {
            for (int j = 0; j < 3; j++)
                assertEquals(rows[p][j], ((TextView) row(p).findViewById(ids[j])).getText().toString());
            assertEquals(View.GONE, content(p));
        }
        tap(0);
        assertEquals(View.VISIBLE, content(0));
        assertEquals("c2", ((TextView) row(0).findViewById(R.id.news_content_text)).getText().toString());
        tap(0);
        assertEquals(View.GONE, content(0));
        // Opening row 0 and then row 1 must close row 0 again.
        tap(0);
        tap(1);
        assertEquals(View.VISIBLE, content(1));
        assertEquals(View.GONE, content(0));
    }
}
