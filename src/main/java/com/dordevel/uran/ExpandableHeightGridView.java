/*
 * A GridView subclass whose only member is a constructor forwarding the context.
 */
package com.dordevel.uran;

import android.content.Context;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {
    public ExpandableHeightGridView(Context context) {
        super(context);
    }

}
