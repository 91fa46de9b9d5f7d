/*
 * Shows a list of ContactItem objects in a RecyclerView, one contact_layout row per item with its
 * name and number. The list is held by reference: update replaces it and redraws every row, so
 * callers should index taps into the same list they passed.
 */
package com.dordevel.uran;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.MyContactHolder> {
    /**
     * Starts empty, so the no-argument constructor yields zero rows until update is called.
     */
    private List<ContactItem> contactItems = new ArrayList<>();
    int idx;

    public ContactAdapter() {

    }

    public ContactAdapter(List<ContactItem> contactItems) {

        this.contactItems = contactItems;
    }

    public void update(List<ContactItem> contactItems){
        this.contactItems = contactItems;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_layout, parent, false);


        return new MyContactHolder(view);
    }

    @Override
    public void onBindViewHolder(MyContactHolder holder, int position) {
        holder.name.setText(contactItems.get(position).getName());
        holder.no.setText(contactItems.get(position).getNumber());
    }

    @Override
    public int getItemCount() {
        return contactItems.size();
    }

    /**
     * Caches the name and number TextViews, looked up once per inflated row and reused on each
     * bind.
     */
    public class MyContactHolder extends RecyclerView.ViewHolder {
        public TextView name,no;

        public MyContactHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name_c_item);
            no = view.findViewById(R.id.no_c_item);



        }
    }
}
