/*
 * Shows only a SearchView and listens to it. Typing and searching do nothing here; cancelling
 * through the back button closes the screen.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.mydefineview.SearchView;

/** Search among the IM contacts ("searchCategory"; a message to forward comes as "repeatContent"). */
public class SearchActivity extends AppCompatActivity implements SearchView.SearchViewListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchView search = new SearchView(this);
        search.setSearchViewListener(this);
        setContentView(search);
    }

    @Override
    public void onRefreshAutoComplete(String text) {
    }

    @Override
    public void onSearch() {
    }

    @Override
    public void onCancel() {
        // SearchView has already cleared its text when this runs, and then the activity finishes.
        finish();
    }
}
