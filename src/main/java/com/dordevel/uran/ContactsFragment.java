/*
 * Shows a searchable contact list and places a phone call when a row is tapped. onCreate builds
 * the database helper and adapter, then onCreateView attaches that adapter and runs an initial
 * empty search. Each edit to the search box reruns the query and swaps the adapter's list. A tap
 * stores a call intent in a field and either starts it at once or asks for CALL_PHONE, and the
 * permission result starts the same stored intent.
 */
package com.dordevel.uran;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;

public class ContactsFragment extends Fragment {
    RecyclerView rv;
    ContactsDb contactsDb;
    ContactAdapter contactAdapter;
    Intent intent;
    /**
     * Must be the same list the adapter shows, since taps index it by position; getList replaces
     * both together.
     */
    ArrayList<ContactItem> contactItems = new ArrayList<>();


    private boolean checkCallingPermission(){
        int result = getContext().checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==87){
            // The results are empty when the permission request was cancelled
            if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                startActivity(intent);
            }
        }
    }

    EditText contacts_editText;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.contacts_layout,container,false);
        rv = view.findViewById(R.id.contacs_recycler_view);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), rv, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // The intent is kept in a field so onRequestPermissionsResult can start it after
                // the user grants the permission.
                intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+contactItems.get(position).getNumber()));
                if (checkCallingPermission()){
                    startActivity(intent);
                }
                else {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE},87);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {


            }

        }));
                // The adapter already exists here because onCreate runs before onCreateView.
                rv.setAdapter(contactAdapter);
        contacts_editText = view.findViewById(R.id.contacts_edittext);
        contacts_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke reruns the database search with the full current text.
                getList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Empty text becomes the pattern %%, filling the list with every contact on first display.
        getList("");

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contactsDb = new ContactsDb(getContext());
        contactAdapter = new ContactAdapter();
    }


    /**
     * Reassigns the fragment's list before handing it to the adapter, keeping tap positions
     * aligned with what is shown.
     */
    private void getList(String contactName) {

        contactItems = contactsDb.getContact(contactName);
        contactAdapter.update(contactItems);
    }


}
