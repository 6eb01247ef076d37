package com.ixlerel.dev18615.app153590;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Base of the screens that list the app's screens in R.id.recycler.
 */
public abstract class AndromoRecyclerActivity extends AndromoActivity {

    protected DetachingRecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The recycler drops its adapter whenever it leaves the window, so it gets one again here.
        recyclerView.setAdapter(ActivityNavigation.createAdapter(this));
    }
}
