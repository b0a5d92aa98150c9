/*
 * Lists albums in a recycler view, each row showing the cover, title, intro, play count in units
 * of ten thousand, and track count. Two loaders change the backing list: addData replaces its
 * contents and addAll appends to it. Both ignore null or empty input and refresh the whole list.
 */
package com.ralsatia.preschoolrobtp2p.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.imageloader.ImageUtils;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.List;

public class AlbumListAdapter extends RecyclerArrayAdapter<Album> {

  public AlbumListAdapter(Context context) {
    super(context);
  }

  @Override
  public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
    return new AlbumViewHolder(parent);
  }

  public void addData(List<Album> albumList) {
    // Null or empty input leaves the current list as it is rather than clearing it.
    if (albumList == null || albumList.size() == 0) {
      return;
    }

    mObjects.clear();
    mObjects.addAll(albumList);
    notifyDataSetChanged();
  }

  /**
   * Appends after the existing items, as used when loading further pages.
   */
  public void addAll(List<Album> albumList) {
    if (albumList == null || albumList.size() == 0) {
      return;
    }
    mObjects.addAll(albumList);
    notifyDataSetChanged();
  }

  public static class AlbumViewHolder extends BaseViewHolder<Album> {

    private ImageView imageView;
    private TextView titleTv;
    private TextView playCountTv;
    private TextView contentTv;
    private TextView durationTv;

    public AlbumViewHolder(ViewGroup parent) {
      super(parent, R.layout.item_album_des);
      imageView = $(R.id.album_icon);
      titleTv = $(R.id.title_tv);
      contentTv = $(R.id.content_tv);
      playCountTv = $(R.id.play_num_tv);
      durationTv = $(R.id.duration_tv);
    }

    @Override
    public void setData(Album data) {
      super.setData(data);
      ImageUtils.getInstance().display(data.getCoverUrlSmall(), imageView);
      titleTv.setText(data.getAlbumTitle());
      contentTv.setText(data.getAlbumIntro());
      // Play count in ten-thousands rounded to two places. For example, 5000 / 10000 = 0.5, times
      // 100 = 50, which rounds to 50, giving "0.5万".
      float playCount = Math.round(data.getPlayCount() / 10000.0f * 100) / 100.0f;
      playCountTv.setText(playCount + "万");
      durationTv.setText("" + data.getIncludeTrackCount());
      Drawable drawable = getContext().getResources().getDrawable(R.drawable.robot_album_includetrackcount);
      // Explicit bounds are required for setCompoundDrawables; the minimum size is used here.
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      durationTv.setCompoundDrawables(drawable, null, null, null);
    }
  }
}
