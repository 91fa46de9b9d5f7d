/*
 * RecyclerView adapter for FerryItem rows, showing origin, destination, type and a departure time
 * converted from "HHmm" to 12-hour form. FerryFragment creates it empty and passes each query
 * result through update, which replaces the list and redraws every row.
 */
package com.dordevel.uran.fragments;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordevel.uran.FerryItem;
import com.dordevel.uran.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class FerryAdapter extends RecyclerView.Adapter<FerryAdapter.MyFerryHolder> {
    private List<FerryItem> ferry_list=new ArrayList<>();
    int idx;
    public class MyFerryHolder extends RecyclerView.ViewHolder {

        public TextView from,to,time,type;

        public MyFerryHolder(View view) {
            super(view);
            from=view.findViewById(R.id.from_ferry);
            to=view.findViewById(R.id.to_ferry);
            time=view.findViewById(R.id.time_ferry);
            type=view.findViewById(R.id.type);

        }
    }

    public FerryAdapter() {
    }
    public FerryAdapter(List<FerryItem>list) {
        this.ferry_list =list;
    }
    public void update(List<FerryItem>list){
        // Holds the caller's list itself, not a copy, and reads it by position on each bind.
        this.ferry_list=list;
        notifyDataSetChanged();

    }
    @NonNull
    @Override
    public MyFerryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Rows are inflated from ferry_item without being attached, since RecyclerView attaches
        // them itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ferry_item, parent, false);

        return new MyFerryHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyFerryHolder holder, int position) {

        // Times are stored as "HHmm" and shown in 12-hour form
        SimpleDateFormat formatter = new SimpleDateFormat("HHmm");
        SimpleDateFormat formatter2 = new SimpleDateFormat("hh:mm a");
        Date date = null;

        try {
            // For example "0000" shows as "12:00 AM" and "1200" shows as "12:00 PM".
            date = formatter.parse(ferry_list.get(position).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }


        holder.time.setText(formatter2.format(date));
        holder.from.setText(ferry_list.get(position).getFrom());
        holder.to.setText(ferry_list.get(position).getTo());
        holder.type.setText(ferry_list.get(position).getType());
    }

    @Override
    public int getItemCount() {
        return ferry_list.size();
    }
}
