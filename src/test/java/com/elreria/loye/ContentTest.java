package com.elreria.loye;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.robotOne;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elreria.loye.activity.FavoriteActivity;
import com.elreria.loye.activity.MainActivity;
import com.elreria.loye.activity.ResourceListActivity;
import com.evvovan.www.loye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /** An album's resource list shows its tracks; collecting the album lists it under the favourites' albums. */
    @Test
    public void collectedAlbumIsAFavourite() {
        String phone = loggedInUser("abc12345");
        server().deviceJoins(phone, "SN-FAV");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);

        com.elreria.loye.info.HomePageCateItem detail = new com.elreria.loye.info.HomePageCateItem();
        detail.setTitle("儿歌精选");
        detail.setImg("");
        detail.setTotal(3);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResourceListActivity.class)
                .putExtra("cid", 11).putExtra("img", "").putExtra("name", "儿歌精选").putExtra("src", "").putExtra("detail", detail);
        final ResourceListActivity album = Robolectric.buildActivity(ResourceListActivity.class, open).setup().get();
        final RecyclerView tracks = album.findViewById(R.id.recycler_view);
        waitUntil("tracks", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) tracks.getAdapter()).getData().size() == 3);
        album.findViewById(R.id.song_item_sc).performClick();
        waitUntil("collected", () -> server().favorites.values().stream().anyMatch(l -> l.size() == 1));

        final FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        final TextView albums = favourites.findViewById(R.id.favorite_album);
        waitUntil("album tab count", () -> "专辑/1".equals(albums.getText().toString()));
        assertEquals("专辑/1", albums.getText().toString());
    }
}
