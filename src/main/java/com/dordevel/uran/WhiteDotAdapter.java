/*
 * ArrayAdapter that draws a list of stop names as a vertical line of stops. Each row shows the
 * name and one of three line views: the first stop joins downward, the last joins upward, and the
 * stops between join both ways. Rows are inflated from the layout given to the constructor and
 * reused through a ViewHolder stored in the view's tag.
 */
package com.dordevel.uran;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class WhiteDotAdapter<T> extends ArrayAdapter<String> {


    Context context;
    int layoutResourceId;
    List<String> data = null;
    /**
     * List length captured at construction and not refreshed afterwards, so position == size - 1
     * marks the end row only for the original length.
     */
    int size = -1;

    public WhiteDotAdapter(@NonNull Context context, int resource, @NonNull List<String> objects) {
        super(context, resource, objects);
        layoutResourceId = resource;
        this.context = context;
        this.data = objects;
        size = objects.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View row = convertView;
        ViewHolder viewHolder = null;
        if (row == null) {
            // Casting the context to Activity means the adapter must be built with an Activity
            // context, not an application context.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.txtName = row.findViewById(R.id.stop_id);
            viewHolder.both = row.findViewById(R.id.both_up_and_down_view_line);
            viewHolder.upper = row.findViewById(R.id.upper_view_line);
            viewHolder.lower = row.findViewById(R.id.lower_view_line);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            row.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) row.getTag();
        }
        viewHolder.txtName.setText(data.get(position));
        // First stop shows only the lower line, last stop only the upper line
        if (position == 0) {
            viewHolder.upper.setVisibility(View.INVISIBLE);
            viewHolder.lower.setVisibility(View.VISIBLE);
            viewHolder.both.setVisibility(View.INVISIBLE);
        } else if (position == size - 1) {
            viewHolder.upper.setVisibility(View.VISIBLE);
            viewHolder.lower.setVisibility(View.INVISIBLE);
            viewHolder.both.setVisibility(View.INVISIBLE);
        } else {
            // Every branch sets all three views, because a reused row keeps whatever visibility
            // its previous position left.
            viewHolder.upper.setVisibility(View.INVISIBLE);
            viewHolder.lower.setVisibility(View.INVISIBLE);
            viewHolder.both.setVisibility(View.VISIBLE);
        }
        return row;
    }

    private static class ViewHolder {
        TextView txtName;
        View both, lower, upper;
    }

}
