/*
 * Looks up the stops of one route in the nmmt_route table of stopss.db, a database
 * SQLiteAssetHelper copies from the app's assets on first use. getStops matches the route number,
 * shows a short toast when nothing matches and returns the stop names in route_identifier order.
 */
package com.dordevel.uran;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class NmmtStops extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "stopss.db";
    private static final int DATABASE_VERSION = 1;
    Context context;
    private static final String STOP_TABLE= "nmmt_route";
    private static final String IDROUTE= "route_n_id";
    private static final String NAME= "route_n_name";
    private static final String BUS_NO= "route_n_no";
    private static final String ROUTE_IDENTIFER= "route_identifier";

    public NmmtStops(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Log.d("item_bus", "constructor");
        this.context = context;
    }
    public ArrayList<String> getStops(String route_no)
    {
        ArrayList<String> stops=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        // The number is bound as a LIKE pattern, so SQLite matches ASCII letters
        // case-insensitively and a % or _ passed in acts as a wildcard.
        String selection = BUS_NO+ " LIKE ? ";
        String[] selectionArgs = { route_no };
        String sortOrder =
                ROUTE_IDENTIFER + " ASC";

        Cursor cursor = sqLiteDatabase.query(
                STOP_TABLE,    // The table to query
                null,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder               // The sort order
        );
        
        // With no rows the toast is the only feedback; the method still returns an empty list.
        if(cursor.getCount()==0)
        {
            Toast.makeText(context, "No such route", Toast.LENGTH_SHORT).show();
        }

        
        while(cursor.moveToNext())
        {
            NmmtStop nmmtStop = new NmmtStop();
            nmmtStop.setId(cursor.getString(cursor.getColumnIndex(IDROUTE)));
            nmmtStop.setName(cursor.getString(cursor.getColumnIndex(NAME)));
            nmmtStop.setNo(cursor.getString(cursor.getColumnIndex(BUS_NO)));
            // Only the stop name is added to the result, one entry per matching row.
            stops.add(cursor.getString(cursor.getColumnIndex(NAME)));
           
        }
        cursor.close();
        return stops;
    }
}
