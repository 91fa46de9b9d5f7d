/*
 * ArrayAdapter for spinner strings that applies the circular_font typeface both to the closed
 * spinner's view and to its drop-down rows. ArrayAdapter still inflates and fills each TextView.
 */
package com.dordevel.uran.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dordevel.uran.R;

import java.util.List;

class MySpinnerAdapter<T> extends ArrayAdapter<String> {
    /**
     * Field initializers run after the superclass constructor, so getContext already returns the
     * context passed in.
     */
    Typeface font = ResourcesCompat.getFont(getContext(), R.font.circular_font);
    MySpinnerAdapter(Context context, int resource, List<String> list) {
        super(context,resource,list);


    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the layout resource to be a bare TextView.
        TextView textView=(TextView) super.getView(position,convertView,parent);
        textView.setTypeface(font);
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView=(TextView) super.getDropDownView(position,convertView,parent);
        textView.setTypeface(font);
        return textView;
    }
}
