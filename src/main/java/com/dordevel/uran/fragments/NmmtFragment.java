/*
 * Shows a bus route's stop list and its departure times in a three-column grid, with a reverse
 * icon that flips the direction of travel. onCreate builds the database helper and the timing
 * adapter before onCreateView binds the views, loads route "31", fills the spinner and selects
 * index 1, which sends control through onItemSelected. Every reload goes through
 * checkthebooleanvalueandgetthelist: it reads the stops, takes the two end stops from the first
 * PreciseDetails row, and queries timings in the direction held by isAtoB. checkForTiming then
 * turns timeItems into strings for the grid.
 */
package com.dordevel.uran.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dordevel.uran.BusDb;
import com.dordevel.uran.BusTimeItem;
import com.dordevel.uran.NmmtStops;
import com.dordevel.uran.PreciseDetails;
import com.dordevel.uran.R;
import com.dordevel.uran.TimingAdapter;
import com.dordevel.uran.WhiteDotAdapter;

import java.util.ArrayList;
import java.util.List;

public class NmmtFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    BusDb bus_db;
    ArrayList<PreciseDetails> preciseDetailsArrayList;
    Spinner bus_spinner;
    List<String> listStops;
    WhiteDotAdapter<String> adapter1;
    ListView lv;
    RecyclerView timingrecycler;
    TimingAdapter timingAdapter;
    ArrayList<String> strinlisttime;
    ArrayList<BusTimeItem> timeItems;
    TextView fromto;
    TextView departing;


    /**
     * True queries timings from stop A to stop B of the first detail row, and false swaps them. It
     * starts true, so the first load reads A to B.
     */
    boolean isAtoB = true;
    ImageView reverse_icon;
    Animation androidRotateAnimation;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.nmmt_layout, container, false);

        bus_spinner=view.findViewById(R.id.bus_spinner);
        fromto= view.findViewById(R.id.from_to_tv);
        departing= view.findViewById(R.id.departing_tv_nmmt);
        reverse_icon= view.findViewById(R.id.reverse_nmmt);
        timingrecycler= view.findViewById(R.id.bus_time_nmmt_recycler_view);
        timingrecycler.setLayoutManager(new GridLayoutManager(getContext(),3));
        timingrecycler.setItemAnimator(new DefaultItemAnimator());
        lv=view.findViewById(R.id.nmmt_stops_lv);

        // Must run after lv, fromto and departing are bound, since it writes to them. It also
        // assigns timeItems, which checkForTiming below iterates.
        checkthebooleanvalueandgetthelist("31");
        reverse_icon.setOnClickListener(this);
        MySpinnerAdapter<String> adapter=new MySpinnerAdapter<String>(getContext(),R.layout.view_spinner_item,bus_db.getBusList());
        bus_spinner.setAdapter(adapter);
        bus_spinner.setOnItemSelectedListener(this);
        // Index 1 needs getBusList to return at least two entries. The listener set just above
        // reloads the route for that entry.
        bus_spinner.setSelection(1);
        // The reload above already ran checkForTiming, so this repeats it on the same timeItems.
        checkForTiming();
        timingrecycler.setAdapter(timingAdapter);

        return view;
    }


    @Override
    public void onClick(View v) {
        // Only the reverse icon is registered with this listener.
        switch (v.getId()){
            case R.id.reverse_nmmt:
                // Flips the direction, the same as isAtoB = !isAtoB.
                if(isAtoB)
                {
                    isAtoB=false;
                }
                else
                {
                    isAtoB=true;
                }
                // Reloads the currently selected route so that the header, departure label and
                // timings follow the new direction.
                checkthebooleanvalueandgetthelist(bus_spinner.getSelectedItem().toString());
                androidRotateAnimation =
                        AnimationUtils.loadAnimation(getContext(), R.anim.rotate_icon);
                reverse_icon.startAnimation(androidRotateAnimation);

                break;
        }
    }

    /**
     * Copies each BusTimeItem's time string into a new list and hands it to the shared
     * timingAdapter. timeItems must already have been assigned by a reload.
     */
    public void checkForTiming()
    {

        strinlisttime=new ArrayList<>();
        Log.d("inside","check_bus_timing");
        strinlisttime.clear();
        for(BusTimeItem b:timeItems)
        {
            strinlisttime.add(b.getB_time());
        }

        timingAdapter.update(strinlisttime);

    }

    /**
     * onCreate runs before onCreateView, so bus_db and timingAdapter exist when the view setup
     * uses them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bus_db=new BusDb(getContext());
        timingAdapter=new TimingAdapter();
    }

    /**
     * Reloads everything shown for route s: a new WhiteDotAdapter over the stops from NmmtStops,
     * then the route's detail rows, whose first entry supplies the two end stops. get(0) needs at
     * least one row for s. For example, with isAtoB false and a row where stop A is "X" and stop B
     * is "Y", timings are queried from "Y" to "X" and the header reads "Y - X".
     */
    private void checkthebooleanvalueandgetthelist(String s) {
        listStops =new NmmtStops(getContext()).getStops(s);
        adapter1=new WhiteDotAdapter<>(getContext(),R.layout.single_line_list_item, listStops);

        lv.setAdapter(adapter1);
        preciseDetailsArrayList=bus_db.getPreciseBusDetails(s);

        if(isAtoB==true)
        {
            timeItems=bus_db.getBusTiming(s,preciseDetailsArrayList.get(0).getStopA(),preciseDetailsArrayList.get(0).getStopB());

            Log.d("Fetched timing count",timeItems.size()+" - "+preciseDetailsArrayList.get(0).getStopA()+"- "+preciseDetailsArrayList.get(0).getStopB());
        // Only the label updates are guarded. If the resource lookup or the formatting throws, the
        // trace is printed and the earlier label text stays.
        try{
            fromto.setText(preciseDetailsArrayList.get(0).getStopA()+" - "+preciseDetailsArrayList.get(0).getStopB());

            // The departing_from format string receives the starting stop as its argument.
            departing.setText(String.format(getResources().getString(R.string.departing_from),preciseDetailsArrayList.get(0).getStopA()));

        }catch (Exception e){
            e.printStackTrace();
        }
        }
        else {
            // Runs the same query as the A-to-B branch with the stop arguments swapped.
            timeItems=bus_db.getBusTiming(s,preciseDetailsArrayList.get(0).getStopB(),preciseDetailsArrayList.get(0).getStopA());

            Log.d("Fetched timing count",timeItems.size()+" - "+preciseDetailsArrayList.get(0).getStopB()+"- "+preciseDetailsArrayList.get(0).getStopA());
            try {
                fromto.setText(preciseDetailsArrayList.get(0).getStopB()+" - "+preciseDetailsArrayList.get(0).getStopA());

                departing.setText(String.format(getResources().getString(R.string.departing_from),preciseDetailsArrayList.get(0).getStopB()));

            }catch (Exception e){
                e.printStackTrace();
            }

        }
        // Pushes the newly fetched timings to the grid.
        checkForTiming();



    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("select_bus_no",bus_spinner.getSelectedItem().toString());
        if (timeItems!=null)
        {

            timeItems.clear();
        }

        // Reloads the chosen route in the current direction.
        checkthebooleanvalueandgetthelist(bus_spinner.getSelectedItem().toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Toast.makeText(getContext(), "onNothingsellected", Toast.LENGTH_SHORT).show();
    }
}
