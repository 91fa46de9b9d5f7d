/*
 * Searches the prepackaged contact.db, supplied by SQLiteAssetHelper, for contacts whose name
 * contains a given text and returns their names and numbers. The stored context is used only to
 * show a Toast when nothing matches.
 */
package com.dordevel.uran;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class ContactsDb extends SQLiteAssetHelper {


    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME ="contact.db";
    private static final String CONTACTS_TABLE = "contacts" ;
    private static final String C_ID="c_id";
    private static final String C_NAME="c_name";
    private static final String C_NO="c_num";

    Context context;





    public ContactsDb(Context context) {
        super(context, DATABASE_NAME,null, DATABASE_VERSION);
        this.context=context;
    }

    /**
     * Wraps the text in % wildcards for a substring LIKE, so "ra" matches any name containing ra
     * and an empty string matches every non-null name; SQLite's LIKE ignores ASCII case.
     */
    public ArrayList<ContactItem> getContact(String contactName) {

        ArrayList<ContactItem> prods = new ArrayList<>();
        final SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(CONTACTS_TABLE, null,C_NAME+" LIKE ? ",new String[]{"%"+contactName+"%"},null,null,null);

        // An empty result still returns an empty list after the Toast.
        if(cursor.getCount()==0){
            Toast.makeText(context,R.string.no_such_item,Toast.LENGTH_SHORT).show();
        }

        while (cursor.moveToNext()) {
            ContactItem contactItem = new ContactItem();
            contactItem.setName(cursor.getString(cursor.getColumnIndex(C_NAME)));
            contactItem.setNumber(cursor.getString(cursor.getColumnIndex(C_NO)));

            prods.add(contactItem);


        }
        cursor.close();
        return prods;
    }
}
