/*
 * Lists ferry departures: a spinner picks a route, and the matching times are read from FerryDb
 * and handed to a FerryAdapter in a RecyclerView. onCreate builds the database helper and an empty
 * adapter before onCreateView uses them. Each new spinner choice reloads the list.
 */
package com.dordevel.uran.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.dordevel.uran.FerryDb;
import com.dordevel.uran.FerryItem;
import com.dordevel.uran.R;

import java.util.ArrayList;

public class FerryFragment extends Fragment {
    RecyclerView rv;
    FerryDb ferryDb;
    FerryAdapter ferryAdapter;
    Spinner ferrySpinner;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ferry_layout, container, false);
        rv = rootView.findViewById(R.id.ferry_recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setItemAnimator(new DefaultItemAnimator());
        // The adapter made in onCreate is attached here, so onCreate must have run first; it shows
        // nothing until getList fills it.
        rv.setAdapter(ferryAdapter);
        ferrySpinner=rootView.findViewById(R.id.ferrySpinner);
        ferrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner entries are "from-to" routes
                String[] s=ferrySpinner.getSelectedItem().toString().split("-");
                getList(s[0], s[1]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Initial load with empty from and to, so what FerryDb returns for two empty strings
        // decides the rows shown before any spinner selection.
        getList("","");

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ferryDb=new FerryDb(getContext());

        ferryAdapter=new FerryAdapter();
    }
    ArrayList<FerryItem> ada;

    private void getList(String from,String to){
        // Each query replaces the adapter's whole list and redraws all rows.
        ferryAdapter.update(ferryDb.getFerryTime(from,to));
    }
}
