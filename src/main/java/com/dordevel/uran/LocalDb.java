/*
 * Stores news items in one SQLite table in News.db and reads them back for listing, lookup by key
 * and keyword search. getInstance hands out one shared helper built on the application context.
 * Most reads and the inserts go through getDatabase, which opens the writable database once and
 * keeps it in sqLiteDatabase; deleteAll and getNewsFromId ask the helper directly. onCreate builds
 * the table from the column-name constants through buildCreateStatement, and onUpgrade does
 * nothing, so the schema stays as version 1 created it.
 */
package com.dordevel.uran;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LocalDb extends SQLiteOpenHelper {

    /**
     * Column names shared by the create statement, the inserts and the cursor reads; getNewsFromId
     * writes the table name and news_id as literals, so renaming a constant means changing those
     * too.
     */
    public static final String NEWS_ID = "news_id";
    public static final String CONTENT = "content";
    /**
     * Matches the id column that buildCreateStatement writes out literally as the autoincrement
     * primary key.
     */
    public static final String _ID = "id";
    public static final String TITLE = "title";
    public static final String READ = "read";
    public static final String IMAGEURL = "image_url";
    public static final String AUTHOR = "author";
    public static final String TIMEPOSTED = "time_posted";
    public static final String TIMEUPLOADED = "time_uploaded";
    public static final String NEWS_TABLE = "newstable";
    Context context;
    /**
     * Cached connection, filled on the first getDatabase call and reused after that.
     */
    private SQLiteDatabase sqLiteDatabase;
    /**
     * The one shared helper, created lazily by getInstance.
     */
    private static LocalDb sInstance;

    public LocalDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    public LocalDb(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    public LocalDb(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
        this.context = context;
    }

    private static final String DATABASE_NAME = "News.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Only the first caller's context is used; later calls get the same instance whatever context
     * they pass.
     */
    public static synchronized LocalDb getInstance(Context context) {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (sInstance == null) {
            sInstance = new LocalDb(context.getApplicationContext());
        }
        return sInstance;
    }

    public Cursor getAllEntries() {
        // news_id is TEXT, so the descending order compares text: "9" sorts above "10". The caller
        // must close the returned cursor.
        return getDatabase().rawQuery("SELECT * FROM " + NEWS_TABLE+ " ORDER BY "+ NEWS_ID +" DESC", null);
    }

    public void deleteAll() {
        // Deleting rows does not reset the AUTOINCREMENT counter, so new rows keep getting higher
        // id values; the logged count should be 0.
        getWritableDatabase().execSQL("delete from " + NEWS_TABLE);
        int count = getCount();
        Log.d("drtbase1", String.valueOf(count));
    }

    public int getCount() {

        // Counts by running the full ordered select and closing it, so the cost grows with the
        // table.
        Cursor cursor = getAllEntries();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Override
    public String getDatabaseName() {
        return super.getDatabaseName();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    @Override
    public synchronized void close() {
        super.close();
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Produces "CREATE TABLE IF NOT EXISTS newstable(id INTEGER PRIMARY KEY AUTOINCREMENT,
        // news_id TEXT NOT NULL UNIQUE , title TEXT , …, time_uploaded INTEGER )"; only
        // time_uploaded is numeric.
        String sql = buildCreateStatement(NEWS_TABLE, new String[]{NEWS_ID, TITLE, CONTENT, READ, IMAGEURL, AUTHOR, TIMEPOSTED, TIMEUPLOADED}, new String[]{"TEXT NOT NULL UNIQUE ", "TEXT ", "TEXT ", "TEXT ", "TEXT ", "TEXT ", "TEXT ","INTEGER "});
        db.execSQL(sql);
    }

    public String getTopMostItemCOntent() {

        String x=null;
        // The first row of getAllEntries is the one with the greatest news_id as text; returns
        // null when the table is empty.
        Cursor cursor = getAllEntries();
        if (cursor.moveToFirst())
        x= cursor.getString(cursor.getColumnIndex(CONTENT));
        else x=null;
        cursor.close();
        return x;

    }

    public String getTopMostItemTitle() {
        String x=null;
        // Same as getTopMostItemCOntent but reads the title column; null on an empty table.
        Cursor cursor = getAllEntries();
        if (cursor.moveToFirst())
            x= cursor.getString(cursor.getColumnIndex(TITLE));
        else x=null;
        cursor.close();
        return x;

    }

    /**
     * New rows always start with read set to the text "false"; the read argument is not stored.
     */
    public void addNews(String title, String content, String read, String timePosted,   long timeuploaded, String imageurl, String key, String author)

    {

        ContentValues contentValues = new ContentValues();
        contentValues.put(TITLE, title);
        contentValues.put(NEWS_ID, key);
        contentValues.put(CONTENT, content);
        contentValues.put(READ, "false");
        contentValues.put(TIMEPOSTED, timePosted);
        contentValues.put(TIMEUPLOADED, timeuploaded);
        contentValues.put(IMAGEURL, imageurl);
        contentValues.put(AUTHOR, author);

        // SQLiteDatabase.insert returns -1 instead of throwing when the row breaks a constraint,
        // such as a news_id already stored, so a duplicate key leaves the table unchanged.
        getDatabase().insert(NEWS_TABLE, "", contentValues);
        Log.d("drtbase", title + " " + content + " ");

    }

    @Override
    protected void finalize() {
        try {
            // Runs when the helper is garbage collected; getDatabase opens the connection first if
            // it was never opened, and any error is only printed.
            getDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Synchronized, so two threads asking at once still share one opened connection.
     */
    private synchronized SQLiteDatabase getDatabase() {
        if (sqLiteDatabase == null)
            sqLiteDatabase = getWritableDatabase();
        return sqLiteDatabase;
    }

    /**
     * Returns an empty string when the two arrays differ in length. For columns {a, b} and types
     * {"TEXT ", "INTEGER "} it yields "…(id INTEGER PRIMARY KEY AUTOINCREMENT, a TEXT , b INTEGER
     * )".
     */
    private String buildCreateStatement(String table, String[] columns, String[] datatypes) {
        String sql = "";
        if (columns.length == datatypes.length) {
            sql = "CREATE TABLE IF NOT EXISTS " + table + "(id INTEGER PRIMARY KEY AUTOINCREMENT, ";
            for (int i = 0; i < columns.length; i++) {
                if (i == columns.length - 1)
                    sql += columns[i] + " " + datatypes[i] + ")";
                else
                    sql += columns[i] + " " + datatypes[i] + ", ";
            }
        }
        return sql;
    }

    public List<NewsObject> search(String term) {
        // Goes through the shared instance's connection, not necessarily this object's own.
        return search(LocalDb.getInstance(context).getDatabase(), term);
    }

public Cursor searchcursor(String term) {
    return searchcursor(LocalDb.getInstance(context).getDatabase(), term);
}

    public Cursor searchcursor(SQLiteDatabase database, String query) {

        // Splits on single spaces only, so "a  b" gives the words "a", "" and "b"; the empty word
        // becomes '%%', which matches any row with a non-null title or content.
        String queries[] = query.trim().split(" ");
        String addition = "";
        for (int i = 0; i < queries.length; i++) {
            // Each word gets its own positional slot. For "foo bar" the clause becomes "(title
            // LIKE %1$s OR content LIKE %1$s) AND (title LIKE %2$s OR content LIKE %2$s) AND ", so
            // a row must hold every word in its title or its content.
            addition += "(" + TITLE + " LIKE %" + (i + 1) + "$s OR " + CONTENT + " LIKE %" + (i + 1) + "$s) AND ";
            // Doubles single quotes and wraps the word as a quoted LIKE pattern, so "it's" becomes
            // '%it''s%'.
            queries[i] = "'%" + queries[i].replaceAll("'", "''") + "%'";
        }

        String sql_statement = "";
        try {
            // Removes the trailing " AND " (5 characters). The trimmed term always splits into at
            // least one element, so the string is never shorter than that.
            sql_statement = addition.substring(0, addition.length() - 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // String.format puts each quoted pattern into its numbered slot. Unlike search, no sort
        // order is given, and the caller must close the cursor.
        return database.query(NEWS_TABLE, null, String.format(sql_statement, queries), null, null, null, null);


    }
    /**
     * Builds the same AND-of-words clause as searchcursor, sorts the matches by news_id descending
     * and copies each row into a NewsObject, closing the cursor before returning.
     */
    public List<NewsObject> search(SQLiteDatabase database, String query) {

        String queries[] = query.trim().split(" ");
        String addition = "";
        for (int i = 0; i < queries.length; i++) {
            addition += "(" + TITLE + " LIKE %" + (i + 1) + "$s OR " + CONTENT + " LIKE %" + (i + 1) + "$s) AND ";
            queries[i] = "'%" + queries[i].replaceAll("'", "''") + "%'";
        }

        String sql_statement = addition.substring(0, addition.length() - 5);

        Cursor cursor = database.query(NEWS_TABLE, null, String.format(sql_statement, queries), null, null, null, NEWS_ID + " DESC");




        List<NewsObject> news= new ArrayList<NewsObject>(cursor.getCount());

        while (cursor.moveToNext()) { //populating the output item list
            NewsObject newsItem = new NewsObject();
            newsItem.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
            newsItem.setContent(cursor.getString(cursor.getColumnIndex(CONTENT)));
            // time_uploaded is the only column read as a number; the others come back as strings.
            newsItem.setTime_uploaded(cursor.getLong(cursor.getColumnIndex(TIMEUPLOADED)));
            newsItem.setTime_posted(cursor.getString(cursor.getColumnIndex(TIMEPOSTED)));
            newsItem.setImage_url(cursor.getString(cursor.getColumnIndex(IMAGEURL)));
            newsItem.setKey(cursor.getString(cursor.getColumnIndex(NEWS_ID)));
            newsItem.setAuthor(cursor.getString(cursor.getColumnIndex(AUTHOR)));
            news.add(newsItem);
        }
        cursor.close();



        return news;
    }

    /**
     * news_id is UNIQUE, so the list holds at most one item; it is empty when no row has that key.
     */
    public List<NewsObject> getNewsFromId(String newsId) {
// Uses the helper's readable database rather than the cached connection.
SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        String[] arguments = {newsId};
        Cursor cursor = sqLiteDatabase.query("newstable", null, "news_id = ?", arguments, null, null, NEWS_ID + " DESC");



        List<NewsObject> news= new ArrayList<NewsObject>(cursor.getCount());

        while (cursor.moveToNext()) { //populating the output item list
            NewsObject newsItem = new NewsObject();
            newsItem.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
            newsItem.setContent(cursor.getString(cursor.getColumnIndex(CONTENT)));
            newsItem.setTime_uploaded(cursor.getLong(cursor.getColumnIndex(TIMEUPLOADED)));
            newsItem.setTime_posted(cursor.getString(cursor.getColumnIndex(TIMEPOSTED)));
            newsItem.setImage_url(cursor.getString(cursor.getColumnIndex(IMAGEURL)));
            newsItem.setKey(cursor.getString(cursor.getColumnIndex(NEWS_ID)));
            newsItem.setAuthor(cursor.getString(cursor.getColumnIndex(AUTHOR)));
            news.add(newsItem);
        }
        cursor.close();




        return news;
    }


}
