/*
 * Shows app content grouped under category headings in a grid, where isTitle() marks each
 * ApkInfo.Data entry as a heading or a content card. getViewType picks the type,
 * OnCreateViewHolder builds the matching holder from it, and a heading spans twice the width of a
 * card.
 */
package com.ralsatia.preschoolrobtp2p.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.model.ApkInfoResponse;
import com.prirara.publiclib.imageloader.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class RobotHomeContentAdapter extends RecyclerArrayAdapter<ApkInfoResponse.ApkInfo.Data> {


    public RobotHomeContentAdapter(Context context, List<ApkInfoResponse.ApkInfo.Data> objects) {
        super(context, objects);
    }

    public void setData(List<ApkInfoResponse.ApkInfo.Data> data) {
        List<ApkInfoResponse.ApkInfo.Data> apkInfo = data == null ? new ArrayList<ApkInfoResponse.ApkInfo.Data>() : data;
        // Copies the entries into the adapter's own list instead of keeping the caller's, so later
        // edits by the caller do not reach the adapter; null empties the list.
        mObjects.clear();
        mObjects.addAll(apkInfo);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return (viewType == 1 ? new ContentViewHolder(parent) : new TitleViewHolder(parent));
    }

    @Override
    public int getItemSpanSize(int position) {
        return mObjects.get(position).isTitle() ? 2 : 1;
    }

    @Override
    public int getViewType(int position) {
        // Cards are always type 1; headings take the base class's type, and OnCreateViewHolder
        // builds a heading holder for any type other than 1.
        return mObjects.get(position).isTitle() ? super.getViewType(position) : 1;
    }


    static class TitleViewHolder extends BaseViewHolder<ApkInfoResponse.ApkInfo.Data> {
        TextView titleTv;

        public TitleViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_home_content_title);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        }

        @Override
        public void setData(ApkInfoResponse.ApkInfo.Data data) {
            super.setData(data);
            titleTv.setText(data.getCatagoryName());
        }
    }

    static class ContentViewHolder extends BaseViewHolder<ApkInfoResponse.ApkInfo.Data> {
        TextView contentTv, contentDesTv;
        ImageView contentIv;

        public ContentViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_home_content);
            contentTv = $(R.id.content_tv);
            contentDesTv = $(R.id.content_des_tv);
            contentIv = $(R.id.content_iv);
        }

        @Override
        public void setData(ApkInfoResponse.ApkInfo.Data data) {
            super.setData(data);
            contentTv.setText(data.channel);
            contentDesTv.setText(data.channelMark);
            ImageUtils.getInstance().display(data.imageUrl, contentIv);
        }
    }
}
