/*
 * Fills a swipe-menu RecyclerView with header shortcuts, each showing a title and an icon chosen
 * from that title and a type code. The swipe library asks onCreateContentView for the inflated row
 * and onCompatCreateViewHolder to wrap it. onBindViewHolder then fills in the text and icon and
 * attaches the click listener, and each click reports the adapter position to one
 * OnItemClickListener.
 */
package com.ralsatia.preschoolrobtp2p.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.listener.OnItemClickListener;
import com.ralsatia.preschoolrobtp2p.model.HomeHeaderInfo;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class RobotHomeHeaderAdapter extends SwipeMenuAdapter<RobotHomeHeaderAdapter.DefaultViewHolder> {

    /**
     * The very list given to the constructor; setData clears and refills it in place, so it must
     * be non-null by then, and the caller holding it sees those changes.
     */
    private List<HomeHeaderInfo> homeHeaderInfos;

    public RobotHomeHeaderAdapter(List<HomeHeaderInfo> homeHeaderInfos) {
        this.homeHeaderInfos = homeHeaderInfos;

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<HomeHeaderInfo> data) {
        List<HomeHeaderInfo> infos = data == null ? new ArrayList<HomeHeaderInfo>() : data;
        homeHeaderInfos.clear();
        homeHeaderInfos.addAll(infos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Guards against a null list from the constructor by reporting zero rows.
        return homeHeaderInfos == null ? 0 : homeHeaderInfos.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_header, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        holder.setData(homeHeaderInfos.get(position).title,homeHeaderInfos.get(position).type);
        // Set again on each bind so a recycled holder uses the adapter's current listener, which
        // may be null.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

     static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener mOnItemClickListener;
        TextView headerTv;
        ImageView headerIv;
        private Context context;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // Registered once per holder; the holder itself handles the click and forwards it.
            itemView.setOnClickListener(this);
            context = itemView.getContext();
            headerTv=(TextView)itemView.findViewById(R.id.header_tv);
            headerIv=(ImageView)itemView.findViewById(R.id.header_iv);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        public void setData(String data,String type){
            headerTv.setText(data);
            // type must not be null. For type "0" the icon is set only when the title matches one
            // of the five listed names, and other titles keep the image already on the recycled
            // view; any other type always sets the icon.
            if (type.equals("0")){
                if (data.equals("回家")){
                    headerIv.setImageResource(R.drawable.robot_go_home);
                }else  if (data.equals("离家")){
                    headerIv.setImageResource(R.drawable.robot_go_home);
                }else  if (data.equals("起床")){
                    headerIv.setImageResource(R.drawable.robot_go_home);
                }else  if (data.equals("睡觉")){
                    headerIv.setImageResource(R.drawable.robot_go_home);
                }else  if (data.equals("增加场景")){
                    headerIv.setImageResource(R.drawable.robot_go_home);
                }
            }else {
                headerIv.setImageResource(R.drawable.robot_go_home);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or before layout, so the listener may receive -1.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(getAdapterPosition());


        }
    }

}
