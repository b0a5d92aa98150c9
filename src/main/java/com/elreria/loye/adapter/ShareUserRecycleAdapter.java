/*
 * Lists the users a device is shared with, in three row kinds chosen by the someone id. "-2" is an
 * add button, "-1" is the logged-in user, and any other value is another shared user. Taps and
 * long presses on the avatar go to the two listeners given to the constructor. They receive the
 * row position, or -2 for the add button.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telderia.cms.been.ShareUser;
import com.telderia.cms.config.MWAccessConfig;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.basic.unitily.LogUtil;

import java.util.List;

public class ShareUserRecycleAdapter extends RecyclerView.Adapter<ShareUserRecycleAdapter.MyViewHolder> {
	
	private List<ShareUser> mDataList;
	Context mContext;
	RecyOnItemClickListener mrecyOnItemClickListener ;
	RecyOnItemLongClickListener monItemLongClickListener;
	
	/**
	 * The list is kept by reference, so changes the caller makes to it show only after the adapter
	 * is notified.
	 */
	public ShareUserRecycleAdapter(Context context, List<ShareUser> list,RecyOnItemClickListener onItemClickListener ,RecyOnItemLongClickListener onItemLongClickListener) {
		mContext = context;
		mDataList = list;
		mrecyOnItemClickListener = onItemClickListener;
		monItemLongClickListener = onItemLongClickListener;
	}
	
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shareuerlist, null));
		return holder;
	}
	
	@Override
	public void onBindViewHolder(ShareUserRecycleAdapter.MyViewHolder holder, final int position) {
		final ShareUser bean = mDataList.get(position);
		LogUtil.i(LogUtil.LOG,"分享列表，递归,uerid="+bean.getSomeone()+",UserName="+bean.getThmName());
		// Each branch sets or clears both avatar listeners because holders are recycled. Without
		// that, a reused row could keep another row's handlers.
		if (bean.getSomeone().equals("-2")){ //添加
			holder.tv_share_manager.setVisibility(View.INVISIBLE);
			holder.iv_share_image.setImageResource(R.drawable.button_member_add_n);
			holder.iv_share_image.setOnLongClickListener(null);
			holder.iv_share_name.setText("");
			holder.iv_share_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sends -2 instead of the position, so the listener can tell the add button
					// from a user row.
					mrecyOnItemClickListener.onItemClick(v,-2);
				}
			});
		}else if(bean.getSomeone().equals("-1")){ //自己
			holder.tv_share_manager.setVisibility(View.VISIBLE);
			holder.iv_share_image.setImageResource(R.drawable.avatar_default);
			holder.iv_share_image.setOnClickListener(null);
			holder.iv_share_image.setOnLongClickListener(null);
			// The self row's name comes from the logged-in user's info, not from the list entry.
			holder.iv_share_name.setText(MWAccessConfig.getLoginUserinfo().getName());
		}else{
			holder.tv_share_manager.setVisibility(View.INVISIBLE);
			holder.iv_share_image.setImageResource(R.drawable.avatar_default);
			// Falls back to the user id when the name is empty. For example, someone "1024" with
			// name "" shows "1024".
			holder.iv_share_name.setText(bean.getThmName().equals("")?bean.getSomeone():bean.getThmName());
			holder.iv_share_image.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view) {
					// position is the value captured when this row was bound.
					mrecyOnItemClickListener.onItemClick(view, position);
				}
			});
			holder.iv_share_image.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					monItemLongClickListener.onItemLongClick(view, position);
					// Returning false leaves the long press unconsumed, so the click listener also
					// runs when the finger lifts.
					return false;
				}
			});
		}
	}
	
	@Override
	public int getItemCount() {
		return mDataList != null ? mDataList.size():0;
	}
	
	public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private final TextView tv_share_manager;
		private final ImageView iv_share_image;
		private final TextView iv_share_name;

		public MyViewHolder(View view) {
			super(view);
			tv_share_manager = (TextView)view.findViewById(R.id.tv_share_manager);
			iv_share_image = (ImageView) view.findViewById(R.id.iv_share_image);
			iv_share_name = (TextView)view.findViewById(R.id.iv_share_name);
		}

		@Override
		public void onClick(View v) {

		}
	}
	
	public interface RecyOnItemClickListener{ //点击一个item触发
		public void onItemClick(View view,int position); 
    }
	
	public interface RecyOnItemLongClickListener{ //长按一个item触发
		public void onItemLongClick(View view,int position); 
    }
}
