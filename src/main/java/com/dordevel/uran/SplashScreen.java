/*
 * Shows a splash screen that, when a network is available, copies the "news" node of Firebase
 * Realtime Database into the LocalDb cache before opening HomeActivity. Offline, or when the user
 * taps skip, it opens HomeActivity at once. The Firebase listener is kept in a field so that
 * startHome can detach it before leaving. HomeActivity is started for a result with request code
 * 789, so onActivityResult can close the splash when it returns.
 */
package com.dordevel.uran;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SplashScreen extends AppCompatActivity {
    /**
     * Points at the "news" child of the database root; set in the constructor so it exists before
     * onCreate can call syncNews.
     */
    DatabaseReference mDatabase;
    /**
     * Listener registered by syncNews; it stays null until then, which stopSync checks for.
     */
    ValueEventListener postListener;

    public SplashScreen(){
        mDatabase=FirebaseDatabase.getInstance().getReference("news");
    }
    Button skipButton ;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        skipButton=findViewById(R.id.skip_news);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startHome();
            }
        });

        if(isNetworkConnected()) {
            syncNews();
        }
        else
            startHome();

    }

    private void startHome(){
            // Detaching first stops later server updates from rewriting the cache or calling
            // startHome again once the home screen is on its way.
            stopSync();
            Intent i=new Intent(this,HomeActivity.class);
            // Request code 789 is matched in onActivityResult, so the splash finishes when
            // HomeActivity returns.
            startActivityForResult(i,789);
    }
    private void syncNews() {
        // A value listener fires onDataChange with the whole "news" subtree on the first load, and
        // again on each later change until it is removed.
        ValueEventListener postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Replace the cached news with the current server copy
                LocalDb.getInstance(SplashScreen.this).deleteAll();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    NewsObject obj = snapshot.getValue(NewsObject.class);
                    // Each child is stored with the fixed third argument "false"; the key comes
                    // from the object's own getKey, not from the snapshot key.
                    LocalDb.getInstance(SplashScreen.this).addNews(
                            obj.getTitle(),
                            obj.getContent(),
                            "false",
                            obj.getTime_posted(),
                            obj.getTime_uploaded(),
                            obj.getImage_url(),
                            obj.getKey(),
                            obj.getAuthor()
                    );
                }
                startHome();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w("Firebase", "loadPost:onCancelled", databaseError.toException());
                // On a cancelled read the cache is left as it was, and the app still moves on to
                // the home screen.
                startHome();
            }

        };
        mDatabase.addValueEventListener(postListener);
        // Saved only after registration, so that stopSync has this listener to remove.
        this.postListener = postListener;

    }
    private void stopSync() {
        if (postListener != null)
            mDatabase.removeEventListener(postListener);
    }
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts any non-null active network as online; it does not test whether that network
        // reaches the server.
        return cm.getActiveNetworkInfo() != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the home screen's request code closes the splash; results for other codes are
        // ignored.
        if(requestCode==789)
            finish();
    }
}
