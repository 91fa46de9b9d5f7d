/*
 * Menu screen whose three buttons swap the hosting activity's main_content_frame to the NMMT, ST
 * or ferry timetable fragment, and whose text view opens an email chooser. Each child fragment is
 * created on its first tap and kept in a field, so later taps reuse the same instance.
 */
package com.dordevel.uran.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dordevel.uran.R;

public class TimeTableFragment extends Fragment implements View.OnClickListener {
    Button nmmtButton,stButton,ferryButton;
    TextView textView;

    /**
     * Null until the first tap on its button; it is reused after that.
     */
    NmmtFragment nmmtFragment = null;

    FerryFragment ferryFragment = null;

    StFragment stFragment = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.time_table_layout_main,container,false);
        nmmtButton=v.findViewById(R.id.nmmt_button);
        stButton=v.findViewById(R.id.st_button);
        textView=v.findViewById(R.id.contact_us_tv);
        ferryButton=v.findViewById(R.id.ferry_button);
        nmmtButton.setOnClickListener(this);
        stButton.setOnClickListener(this);
        ferryButton.setOnClickListener(this);
        textView.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.nmmt_button:
                if (nmmtFragment == null) {
                    nmmtFragment = new NmmtFragment();
                }
                // No back-stack entry is added, so the Back key does not undo the swap. The tag
                // lets the fragment be found with findFragmentByTag.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.main_content_frame, nmmtFragment,"nmmtFrag").commit();

                break;

            case R.id.st_button:
                if (stFragment == null) {
                    stFragment = new StFragment();
                }
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.main_content_frame, stFragment,"stFrag").commit();

                break;

            case R.id.ferry_button:
                if (ferryFragment == null) {
                    ferryFragment = new FerryFragment();
                }
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.main_content_frame, ferryFragment,"ferryFrag").commit();
                break;

            case R.id.contact_us_tv:
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","feedback@transit-times.example", null));

                // The subject and body are preset to empty strings for the user to fill in.
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");


                // createChooser shows the app picker on every tap instead of using a default app.
                startActivity(Intent.createChooser(emailIntent, "Send email..."));

                break;

        }


    }
}
