/*
 * Shows the settings screen defined in the pref_screen XML resource using the platform
 * PreferenceFragment; findPreference only forwards to the superclass.
 */
package com.dordevel.uran;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.Nullable;

public class SettingsFrag extends PreferenceFragment {

    public SettingsFrag() {
        // Required empty public constructor
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_screen);


    }

    @Override
    public Preference findPreference(CharSequence key) {

        return super.findPreference(key);
    }
}
