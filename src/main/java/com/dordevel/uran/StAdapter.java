/*
 * RecyclerView adapter that lists StItem entries, each row showing a destination and a time
 * converted from stored 24-hour "HHmm" text to "hh:mm a". The list is replaced as a whole through
 * update, which redraws every row. The no-argument constructor starts with an empty list, so
 * getItemCount is zero until update is called.
 */
package com.dordevel.uran;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StAdapter extends RecyclerView.Adapter<StAdapter.MyStHolder> {
    private List<StItem> stItemList=new ArrayList<>();
    int idx;
    public class MyStHolder extends RecyclerView.ViewHolder {

        public TextView to,time;

        public MyStHolder(View view) {
            super(view);
            to=view.findViewById(R.id.to_st);
            time=view.findViewById(R.id.time_st);

        }
    }

    public StAdapter() {
    }
    public StAdapter(List<StItem>list) {
        this.stItemList =list;
    }
    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show only
     * after another notify call.
     */
    public void update(List<StItem>list){
        this.stItemList=list;
        notifyDataSetChanged();

    }
    @NonNull
    @Override
    public MyStHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.st_item_layput, parent, false);

        return new MyStHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyStHolder holder, int position) {

        // Times are stored as "HHmm" and shown in 12-hour form
        SimpleDateFormat formatter = new SimpleDateFormat("HHmm");
        SimpleDateFormat formatter2 = new SimpleDateFormat("hh:mm a");
        Date date = null;

        try {
            // For example "0905" parses to 09:05 and is shown as "09:05 AM", and "1730" is shown
            // as "05:30 PM".
            date = formatter.parse(stItemList.get(position).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }


        holder.time.setText(formatter2.format(date));
        holder.to.setText(stItemList.get(position).getTo());
    }

    @Override
    public int getItemCount() {
        return stItemList.size();
    }
}
