/*
 * Holds one stateless static call to apply to a bottom navigation bar after it is built; it sets
 * two view properties and keeps no reference to the view.
 */
package com.dordevel.uran;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * With more than three items the bar shifts and hides the labels of unselected items; this keeps
 * every label shown and the items in place.
 */
public class BottomNavigationViewHelper {
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
