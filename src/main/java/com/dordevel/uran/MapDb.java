/*
 * Opens attractions.db through SQLiteAssetHelper, which copies the database shipped in the app's
 * assets on first use, and turns every row of its places table into a MapObject. getAttractions is
 * the only query; the map screen calls it and places one marker per returned object.
 */
package com.dordevel.uran;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class MapDb extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "attractions.db";
    private static final int DATABASE_VERSION = 1;
    Context context;
    private static final String PLACES_TABLE = "places";
    private static final String P_ID = "p_id";
    private static final String P_DESC = "p_desc";
    private static final String P_LONGITUDE = "p_longitude";
    /**
     * The value must match the column name in the shipped database exactly.
     */
    private static final String P_LATITUDE = "p_latitute";
    private static final String P_NAME = "p_name";
    private static final String P_URL = "p_map_image";

    public MapDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
      Log.d("item_bus","constructor");
        this.context = context;
    }

    public List<MapObject> getAttractions() {

        List<MapObject> mapObjects= new ArrayList<MapObject>();
        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        // No selection or order, so every place comes back in whatever order SQLite returns it.
        Cursor cursor = sqLiteDatabase.query(PLACES_TABLE, null, null, null, null, null, null);
        while (cursor.moveToNext()) { //populating the output item list
            MapObject mapObject= new MapObject();
            mapObject.setPlace_desc(cursor.getString(cursor.getColumnIndex(P_DESC)));
            // Coordinates are read as strings; the caller must parse them into numbers.
            mapObject.setPlace_longitude(cursor.getString(cursor.getColumnIndex(P_LONGITUDE)));
            mapObject.setPlace_latitude(cursor.getString(cursor.getColumnIndex(P_LATITUDE)));
            mapObject.setPlace_name(cursor.getString(cursor.getColumnIndex(P_NAME)));
            mapObject.setImageurl(cursor.getString(cursor.getColumnIndex(P_URL)));
           mapObjects.add(mapObject);

           }

           cursor.close();

        return mapObjects;

    }


        }
