/*
 * Shows the news cached in LocalDb in a RecyclerView. onCreateView wires the adapter to the
 * fragment's own newsList and then calls populateListArray. That method clears the list, refills
 * it from a cursor over every stored entry and tells the adapter to redraw. Because the adapter is
 * given that same list object, filling it in place is what updates the screen. Each row read also
 * logs a SELECT_CONTENT analytics event carrying the entry's title.
 */
package com.dordevel.uran.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordevel.uran.LocalDb;
import com.dordevel.uran.NewsAdapter;
import com.dordevel.uran.NewsObject;
import com.dordevel.uran.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends Fragment {
    NewsAdapter newsAdapter;
    RecyclerView recyclerView;
    private FirebaseAnalytics mFirebaseAnalytics;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.news_list_layout,container,false);
        recyclerView=v.findViewById(R.id.news_recylcer);
        // newsList is refilled in place later, so the adapter is given the same list object that
        // populateListArray fills.
        newsAdapter=new NewsAdapter(newsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(newsAdapter);
        populateListArray();
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // On failure the exception is only printed and the field stays null.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    String query="";
    private List<NewsObject> newsList = new ArrayList<>();
    public void populateListArray(){

        // Cleared first so that repeated calls do not duplicate rows.
        newsList.clear();
        Cursor cursor=LocalDb.getInstance(getActivity()).getAllEntries();
        try {
            // On an empty cursor moveToFirst returns false and the first column read throws; the
            // catch below absorbs it and the list stays empty.
            cursor.moveToFirst();
            do{
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "NewsFrag");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, cursor.getString(cursor.getColumnIndexOrThrow("title")));
                // One event is logged for each stored entry on every load, not when the user taps
                // an item.
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                NewsObject newsObject=new NewsObject();
                newsObject.setKey(cursor.getString(cursor.getColumnIndexOrThrow("news_id")));
                newsObject.setImage_url(cursor.getString(cursor.getColumnIndexOrThrow("image_url")));
                newsObject.setTime_posted(cursor.getString(cursor.getColumnIndexOrThrow("time_posted")));
                // time_uploaded is read as a long, while the other columns are read as strings.
                newsObject.setTime_uploaded(cursor.getLong(cursor.getColumnIndexOrThrow("time_uploaded")));
                newsObject.setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
                newsObject.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                newsObject.setAuthor(cursor.getString(cursor.getColumnIndexOrThrow("author")));
                newsList.add(newsObject);
            }while (cursor.moveToNext());
        }catch (Exception e){
            e.printStackTrace();
        }
        // Closed after the try block, whether the loop finished or was cut short.
        cursor.close();
        // Redraws every row, since the whole list may have changed.
        newsAdapter.notifyDataSetChanged();
    }
}
