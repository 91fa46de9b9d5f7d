/*
 * RecyclerView adapter for a list of bus times held as "HHmm" strings, each shown as a 12-hour
 * time. update swaps in a new list and redraws the rows. It then parses every string to an int and
 * stores in idx the index of the nearest time still ahead of the current clock. The list given to
 * the constructor is not parsed, so idx stays 0 until update runs.
 */
package com.dordevel.uran;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimingAdapter extends RecyclerView.Adapter<TimingAdapter.MyViewHolder> {
    private List<String> stringitem_list;
    /**
     * Integer copies of the times, rebuilt on each update; for example "0630" becomes 630.
     */
    List<Integer> intList=new ArrayList<>();
    int idx;
    /**
     * cdistance holds the gap, in HHmm units, for the entry being checked; min_dist starts at
     * 2400, which is above any gap within one day.
     */
    int cdistance = 0,min_dist=2400;


    public TimingAdapter(List<String> list) {
        this.stringitem_list = list;


    }
    public TimingAdapter() {


    }
    public void update(List<String> list) {
        this.stringitem_list = list;
        notifyDataSetChanged();
        dotherefreshoflist();
    }
    private void dotherefreshoflist(){

        intList.clear();
        // Integer.valueOf throws NumberFormatException for an entry that is not plain digits, and
        // that ends the refresh before idx is recomputed.
        for(String cnt:stringitem_list)intList.add(Integer.valueOf(cnt));

        calculatethepositionhere();


    }
    // Finds the index of the next upcoming time after now
    private void calculatethepositionhere(){

        // Reset on every pass, so a list with no later time leaves idx at 0.
        idx = 0;
        min_dist = 2400;

        Date date1 = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("HHmm");
        String dateStr = formatter.format(date1);
        // Current time as an int; for example 14:05 gives 1405.
        int currentTime = Integer.parseInt(dateStr);
        for(int i=0;i<intList.size();i++){

            // Only strictly positive gaps count, so times equal to or before now are skipped. The
            // gap is plain subtraction of HHmm numbers, not minutes: 1530 - 1405 = 125. With times
            // 0900, 1530 and 1600 at 14:05, idx ends at 1.
            if ((cdistance = (intList.get(i) - currentTime)) > 0 && cdistance < min_dist) {
                min_dist = cdistance;
                idx = i;

            }
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        ImageView iv;


        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.bus_time_id_tv);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bus_time_text_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        SimpleDateFormat formatter = new SimpleDateFormat("HHmm");
        SimpleDateFormat formatter2 = new SimpleDateFormat("hh:mm a");
        Date date = null;

        try {
            date = formatter.parse(stringitem_list.get(position));
        } catch (ParseException e) {
            e.printStackTrace();
        }


         if(position==idx);

        holder.title.setText(formatter2.format(date));
    }

    @Override
    public int getItemCount() {
        return stringitem_list.size();
    }
}
