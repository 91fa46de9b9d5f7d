/*
 * Lists the timings that FerryDb.getStTimings returns, filtered either by typed text or by the
 * label of the checked radio button. onCreate creates the database helper and StAdapter first, so
 * onCreateView can attach the adapter and run an initial query with the empty selection. Both
 * input paths call getStTimings, which replaces the adapter's data with the query result.
 */
package com.dordevel.uran.fragments;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dordevel.uran.FerryDb;
import com.dordevel.uran.R;
import com.dordevel.uran.StAdapter;

public class StFragment extends Fragment {
    RecyclerView rv;
    StAdapter stAdapter;
     FerryDb ferryDb;

    /**
     * Holds the text of the last checked radio button, and starts empty. That initial value is
     * what the first query passes.
     */
    String selectedRadioButtonText="";

    RadioGroup rg;

    EditText st_et;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.st_layout,container,false);
        rv=v.findViewById(R.id.st_recyler_view);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(stAdapter);

        rg= v.findViewById(R.id.r_st_group);
        st_et= v.findViewById(R.id.st_edittext);

        getStTimings(selectedRadioButtonText);


        st_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
              // Typing unchecks the radio group so the list follows the typed filter. clearCheck
              // reports an id of -1, for which findViewById returns null, so the listener's null
              // check skips a second query.
              if(s.length()>0)
              {
                  rg.clearCheck();


              }
                // Queries on every change, including when the field becomes empty again.
                getStTimings(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // v is the fragment's root view, captured from onCreateView.
                RadioButton rb=v.findViewById(checkedId);
                if(rb != null)
                {
                    selectedRadioButtonText=rb.getText().toString();
                    getStTimings(selectedRadioButtonText);
                }

            }
        });
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ferryDb=new FerryDb(getContext());
        stAdapter=new StAdapter();
    }

    private void getStTimings(String st){

        // The adapter's contents are replaced by the result for st on each call.
        stAdapter.update(ferryDb.getStTimings(st));
    }
}
