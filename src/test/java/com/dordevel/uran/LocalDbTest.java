/*
 * Exercises LocalDb directly on an emptied database: word search over titles and contents through
 * both the list form and the cursor form, the top item, lookup by key, duplicate keys and
 * clearing.
 */
package com.dordevel.uran;

import static org.junit.Assert.*;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalDbTest {
    LocalDb db;

    @Before
    public void setUp() {
        db = LocalDb.getInstance(RuntimeEnvironment.getApplication());
        db.deleteAll();
    }

    private void add(String key, String title, String content) {
        // Only key, title and content vary; every row gets upload time 0 and the same other
        // fields.
        db.addNews(title, content, "false", "t", 0, "", key, "a");
    }

    @Test
    public void searchNeedsEveryWordInTitleOrContent() {
        add("k1", "Red car", "x");
        add("k2", "red", "a blue car");
        add("k3", "red", "bike");
        add("k4", "it's here", "y");
        List<String> keys = new ArrayList<>();
        for (NewsObject n : db.search("car red")) keys.add(n.getKey());
        // k1 has both words in its title, with Red capitalised; k2 has red in the title and car in
        // the content; k3 lacks car and k4 has neither word.
        assertEquals(java.util.Arrays.asList("k2", "k1"), keys);
        Cursor c = db.searchcursor("car red");
        List<String> rows = new ArrayList<>();
        while (c.moveToNext()) rows.add(c.getString(c.getColumnIndex(LocalDb.NEWS_ID)));
        c.close();
        // The cursor form must return the same two rows; their order is not checked.
        assertTrue(rows.size() == 2 && rows.containsAll(keys));
        assertEquals("k4", db.search("it's").get(0).getKey());
        assertEquals(1, db.searchcursor("it's").getCount());
        // A term of spaces alone has no words, so it filters nothing, like an empty term
        assertEquals(4, db.search("  ").size());
        assertEquals(4, db.searchcursor("  ").getCount());
    }

    @Test
    public void lookupsTopMostDuplicatesAndDeleteAll() {
        assertNull(db.getTopMostItemTitle());
        assertNull(db.getTopMostItemCOntent());
        add("k2", "Two", "c2");
        add("k1", "One", "c1");
        // A second row with key k2 is not stored: the count stays 2 and the top item is still the
        // first one added.
        add("k2", "Again", "c");
        assertEquals(2, db.getCount());
        assertEquals("Two", db.getTopMostItemTitle());
        assertEquals("c2", db.getTopMostItemCOntent());
        assertEquals("One", db.getNewsFromId("k1").get(0).getTitle());
        assertEquals(1, db.getNewsFromId("k1").size());
        assertTrue(db.getNewsFromId("k3").isEmpty());
        db.deleteAll();
        assertEquals(0, db.getCount());
    }
}
