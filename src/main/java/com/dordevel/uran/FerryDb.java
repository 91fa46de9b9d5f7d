/*
 * Looks up ferry departures and st_time rows in the prepackaged st_n_stops_ferry.db that
 * SQLiteAssetHelper supplies. Both query methods match stop names by substring and sort by time.
 * They show a Toast through the stored context when no row matches, and copy each row into a new
 * item object before closing the cursor.
 */
package com.dordevel.uran;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class FerryDb extends SQLiteAssetHelper {

    private static final String FERRY_TABLE = "ferry_time";
    private static final String STTIMETABLE ="st_time";
    private static final String ID="b_id";
    private static final String S_FROM="s_from";
    private static final String S_TO="s_to";
    private static final String S_TIME="s_time";
    private static final String SID="s_id";
    private static final String F_TO ="f_to";
    private static final String F_FROM ="f_from" ;
    private static final String F_TIME="f_time";
    private static final String F_TYPE="f_type";
    private static final String F_ID="f_id";


    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME ="st_n_stops_ferry.db";
    Context context;

    public FerryDb(Context context) {
        super(context, DATABASE_NAME,null, DATABASE_VERSION);
        Log.d("item_bus", "constructor");
        this.context=context;
    }

    /**
     * Both stops are wrapped in % wildcards, so a partial name such as "ur" matches any stop
     * containing it and an empty string matches all. distinct=true collapses rows that are
     * identical in every column, and results are ordered by f_time.
     */
    public ArrayList<FerryItem> getFerryTime(String from, String to) {

        ArrayList<FerryItem> prods = new ArrayList<>();
        final SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(true,FERRY_TABLE, null,F_FROM+" LIKE ? AND "+F_TO+" LIKE ? ",new String[]{"%"+from+"%","%"+to+"%"},null,null,F_TIME,null);

        // No match still yields an empty list after the Toast.
        if(cursor.getCount()==0){
            Toast.makeText(context,"No such route",Toast.LENGTH_SHORT).show();
        }

        while (cursor.moveToNext()) {
            FerryItem ferryItem = new FerryItem();
            ferryItem.setFrom(cursor.getString(cursor.getColumnIndex(F_FROM)));
            ferryItem.setTo(cursor.getString(cursor.getColumnIndex(F_TO)));
            ferryItem.setTime(cursor.getString(cursor.getColumnIndex(F_TIME)));
            ferryItem.setType(cursor.getString(cursor.getColumnIndex(F_TYPE)));

            prods.add(ferryItem);


        }
        cursor.close();
        return prods;
    }


    /**
     * Filters only on the destination column s_to by substring, with the origin unconstrained;
     * rows are ordered by s_time and duplicates are kept.
     */
    public ArrayList<StItem> getStTimings(String to) {

        ArrayList<StItem> prods = new ArrayList<>();
        final SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(STTIMETABLE,null,S_TO+" LIKE ? ",new String[]{"%"+to+"%"},null,null,S_TIME);

        if(cursor.getCount()==0){
            Toast.makeText(context,"No such Bus",Toast.LENGTH_SHORT).show();
        }

        while (cursor.moveToNext()) {
            StItem stItem = new StItem();
            // Only origin, destination and time are copied; any other column is left out.
            stItem.setFrom(cursor.getString(cursor.getColumnIndex(S_FROM)));
            stItem.setTo(cursor.getString(cursor.getColumnIndex(S_TO)));
            stItem.setTime(cursor.getString(cursor.getColumnIndex(S_TIME)));



            prods.add(stItem);


        }
        cursor.close();
        return prods;
    }
}
