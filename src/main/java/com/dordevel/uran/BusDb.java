/*
 * Reads bus routes and departure times from bus_db.db, a prepackaged SQLite file that
 * SQLiteAssetHelper supplies from the app's assets. Each query method opens the database and runs
 * one query. It then copies every returned row into a new list of plain objects, closes the cursor
 * and returns the list, so callers never handle a cursor. getBusList and getPreciseBusDetails read
 * bus_entries, getBusTiming reads bus_time, and the methods share no state beyond the helper.
 */
package com.dordevel.uran;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class BusDb extends SQLiteAssetHelper {
    private static final int DATABASE_VERSION = 1;
    /**
     * Entries table, read through the b_no, value_a, value_b and ref_id columns.
     */
    private static final String PRECISE_ENTRIES = "bus_entries";
    private static final String TIMING_TABLE = "bus_time";


    /**
     * Columns of the timing table; b_no is also the filter column in the entries table.
     */
    private static final String ID="b_id";
    private static final String BUS_FROM="b_from";
    private static final String BUS_TO="b_to";
    private static final String BUS_TIME="b_time";
    private static final String BUS_NO="b_no";

    private static final String VALUE_A="value_a";
    private static final String VALUE_B="value_b";
    private static final String PRECISE_ID="ref_id";



    // Database Name
    private static final String DATABASE_NAME ="bus_db.db";

    public BusDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Log.d("item_bus","constructor");
    }


    /**
     * Returns the b_no of every row in bus_entries in the table's natural order. No DISTINCT is
     * applied, so a bus number stored in several rows appears several times, and an empty table
     * gives an empty list.
     */
    public ArrayList<String> getBusList() {

        ArrayList<String> prods = new ArrayList<>();
        final SQLiteDatabase db = this.getWritableDatabase();

        final Cursor cursor = db.query(PRECISE_ENTRIES,null,null,null,null,null,null);
        while (cursor.moveToNext()) {
            prods.add(cursor.getString(cursor.getColumnIndex(BUS_NO)));
        }
        cursor.close();
        return prods;

    }

    public ArrayList<PreciseDetails> getPreciseBusDetails(String busno) {

        ArrayList<PreciseDetails> prods = new ArrayList<>();
        final SQLiteDatabase db = this.getWritableDatabase();

        // Exact match on b_no; prefixing with an empty string turns a null busno into the text
        // "null" rather than a null bind argument.
        final Cursor cursor = db.query(PRECISE_ENTRIES,null,BUS_NO+"=?",new String[]{""+busno},null,null,null);
        while (cursor.moveToNext()) {
            PreciseDetails preciseDetails = new PreciseDetails();

            preciseDetails.setBusno(cursor.getString(cursor.getColumnIndex(BUS_NO)));
            preciseDetails.setStopA(cursor.getString(cursor.getColumnIndex(VALUE_A)));
            preciseDetails.setStopB(cursor.getString(cursor.getColumnIndex(VALUE_B)));
            preciseDetails.setId(cursor.getString(cursor.getColumnIndex(PRECISE_ID)));

            prods.add(preciseDetails);
        }
        cursor.close();
        return prods;

    }

    public ArrayList<BusTimeItem> getBusTiming(String busNo,String from,String to){

        ArrayList<BusTimeItem> busTimeItems = new ArrayList<>();
        final SQLiteDatabase db = this.getWritableDatabase();

        // Bus number, origin and destination must all match exactly, and rows come back ordered by
        // b_time ascending, which the returned list keeps.
        final Cursor cursor = db.query(TIMING_TABLE,null,BUS_NO + "=? AND "+ BUS_FROM +"=? AND "+ BUS_TO+"=?" ,new String[]{""+busNo,from,to},null,null,BUS_TIME);
        while (cursor.moveToNext()) {
            BusTimeItem busTimeItem = new BusTimeItem();

            busTimeItem.setB_from(cursor.getString(cursor.getColumnIndex(BUS_FROM)));
            busTimeItem.setB_to(cursor.getString(cursor.getColumnIndex(BUS_TO)));
            busTimeItem.setB_time(cursor.getString(cursor.getColumnIndex(BUS_TIME)));
            busTimeItem.setB_no(cursor.getString(cursor.getColumnIndex(BUS_NO)));
            busTimeItem.setB_id(cursor.getString(cursor.getColumnIndex(ID)));


            busTimeItems.add(busTimeItem);
        }
        cursor.close();
        return busTimeItems;

    }
}
