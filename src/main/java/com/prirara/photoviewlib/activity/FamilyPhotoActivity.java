/*
 * Builds a single vertical list in code, then asks ImageRequest for the current user's posts. On
 * success it hands the "list" entry of the result data to FamilyPhotoAdapter.
 */
package com.prirara.photoviewlib.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.prirara.photoviewlib.adapter.FamilyPhotoAdapter;
import com.prirara.photoviewlib.entity.FamilyPhotoInfo;
import com.prirara.photoviewlib.manager.ImageRequest;
import com.prirara.publiclib.model.repository.Account;

import java.util.List;
import java.util.Map;

/** The family's shared posts, newest first (first page). */
public class FamilyPhotoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        final FamilyPhotoAdapter adapter = new FamilyPhotoAdapter(this);
        list.setAdapter(adapter);
        setContentView(list);
        // Paging values go as the strings "1" and "20", and the last two arguments are empty. The
        // callback is wrapped in runOnUiThread, so the adapter is only touched on the UI thread.
        new ImageRequest().requestImages(Account.getUserId(), "1", "20", "", "", info -> runOnUiThread(() -> {
            // Only code "0" fills the list. Any other code leaves the list as it was, with nothing
            // shown to the user.
            if ("0".equals(info.getCode())) {
                // The data is read as a raw Map and its "list" entry is cast without checks. The
                // element type is therefore only checked later, when the adapter reads each item
                // as FamilyPhotoInfo.
                @SuppressWarnings("unchecked")
                List<FamilyPhotoInfo> posts = (List<FamilyPhotoInfo>) ((Map) info.getData()).get("list");
                adapter.setList(posts);
            }
        }));
    }
}
