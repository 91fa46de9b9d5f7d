/*
 * Hosts the main screen: a portrait layout with a banner ad, a bottom navigation bar and a content
 * frame that shows one fragment at a time. onCreate sets up analytics and ads, preloads an
 * interstitial that onDestroy shows if loaded, wires the navigation listener and puts the news
 * fragment in the frame. The listener logs each selection to Firebase Analytics, then swaps in the
 * contacts, news or timetable fragment, or opens the attractions screen as its own activity.
 * Fragments are kept in fields once created, so returning to a tab reuses the same instance.
 */
package com.dordevel.uran;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;

import com.dordevel.uran.fragments.AttractionsFragment;
import com.dordevel.uran.fragments.NewsFragment;
import com.dordevel.uran.fragments.TimeTableFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class HomeActivity extends AppCompatActivity {
    BottomNavigationView bottomNavigationView;
    NewsFragment newsFragment = null;
    SettingsFrag settingsFrag = null;
    TimeTableFragment timeTableFragment = null;

    ContactsFragment contactsFragment = null;
    AttractionsFragment attractionsFragment = null;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation is requested before the layout is inflated, so the activity starts in
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);



        // The Mobile Ads SDK is initialized with the app id from resources before any ad request
        // is made.
        MobileAds.initialize(this, getResources().getString(R.string.ad_initialzer));


        mAdView = findViewById(R.id.adView);
        // Requests built with listed test devices get test ads on those devices and real ads
        // elsewhere.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("CC482DE7F6C1AEF1A4B7D15CD700731F").addTestDevice("D82410A6FF723609103CE07625F9044D").build();

        mAdView.loadAd(adRequest);


        // Loaded now so it can be ready by the time onDestroy checks isLoaded.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_id_home_interstitial));

        AdRequest actRequest = new AdRequest.Builder().addTestDevice("CC482DE7F6C1AEF1A4B7D15CD700731F").addTestDevice("D82410A6FF723609103CE07625F9044D").build();
        mInterstitialAd.loadAd(actRequest);


        bottomNavigationView = findViewById(R.id.navigation);
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
        // News is the initial screen, placed directly here rather than through the listener.
        bottomNavigationView.performClick();
        if (newsFragment==null){
            newsFragment = new NewsFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content_frame,newsFragment,"concFrag").commit();
        }
        else{

            getSupportFragmentManager().beginTransaction().replace(R.id.main_content_frame,newsFragment,"concFrag").commit();
        }


    }

    @Override
    protected void onDestroy() {
        // The interstitial is shown only if loading finished; otherwise the activity is torn down
        // without it.
        if(mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        super.onDestroy();
    }

    public BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            Bundle bundle = new Bundle();
            // The menu item's resource id is sent as text under ITEM_ID, with the same fixed
            // ITEM_NAME for every tab.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.getItemId()+"");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "NavigationSelection");

            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,bundle);
            // Any exception from the cases is printed and dropped, and the listener still returns
            // false.
            try {
                switch (item.getItemId()) {

                    case R.id.navigation_call:
                        // Menu positions are fixed here: 0 is news, 1 is contacts and 2 is
                        // timetable, and each case checks its own position by hand.
                        bottomNavigationView.getMenu().getItem(1).setChecked(true);
                        // Created only on first selection and then reused, so the fragment
                        // instance and its fields persist across tab switches.
                        if (contactsFragment == null) {
                            contactsFragment = new ContactsFragment();
                            getSupportFragmentManager().beginTransaction().replace(R.id.main_content_frame, contactsFragment, "concFrag").commit();
                        } else {

                            getSupportFragmentManager().beginTransaction().replace(R.id.main_content_frame, contactsFragment, "concFrag").commit();
                        }
                        break;

                    // Opens a separate activity instead of a fragment and checks no menu item, so
                    // the previously checked tab stays highlighted.
                    case R.id.navigation_attractions:
                        Intent intent = new Intent(HomeActivity.this, PlaceToVisit.class);
                        startActivity(intent);
                        break;
                    case R.id.navigation_news:
                        bottomNavigationView.getMenu().getItem(0).setChecked(true);
                        if (newsFragment == null) {
                            newsFragment = new NewsFragment();
                            getSupportFragmentManager().beginTransaction().replace(R.id.main_content_frame, newsFragment, "newsfrag").commit();
                        } else {

                            getSupportFragmentManager().beginTransaction().replace(R.id.main_content_frame, newsFragment, "newsfrag").commit();
                        }
                        break;
                    case R.id.navigation_timetable:
                        bottomNavigationView.getMenu().getItem(2).setChecked(true);
                        if (timeTableFragment == null) {
                            timeTableFragment = new TimeTableFragment();
                            getSupportFragmentManager().beginTransaction().replace(R.id.main_content_frame, timeTableFragment, "timefrag").commit();
                        } else {

                            getSupportFragmentManager().beginTransaction().replace(R.id.main_content_frame, timeTableFragment, "timefrag").commit();
                        }
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Returning false tells the bar not to select the item itself, which is why each
            // fragment case sets its checked item explicitly.
            return false;
        }
    };
}
