/*
 * Lists Wi-Fi scan results by SSID so a network can be picked, and reports which row was tapped.
 * Only the name TextView is clickable, and the listener gets the row position to index the
 * caller's scan list.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.elreria.loye.utils.MyLog;

import java.util.ArrayList;

/**
 * WIFI选择
 */
public class WifiRecyclerAdapter extends RecyclerView.Adapter<WifiRecyclerAdapter.MyViewHolder>{

	private ArrayList<ScanResult> mDataList;
	Context mContext;
	RecyOnItemClickListener mrecyOnItemClickListener ;

	/**
	 * The scan list is held by reference, so later changes by the caller show only after a notify
	 * call.
	 */
	public WifiRecyclerAdapter(Context context, ArrayList<ScanResult> list,RecyOnItemClickListener onItemClickListener ) {
		mContext = context;
		mDataList = list;
		mrecyOnItemClickListener = onItemClickListener;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		MyLog.i("wifi，列表，onCreateViewHolder="+viewType);
		MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dev_bind_wifi_list, null));
        return holder;
	}

	@Override
	public void onBindViewHolder(WifiRecyclerAdapter.MyViewHolder holder, final int position) {
		ScanResult scanResult = mDataList.get(position);
		MyLog.i("wifi，列表，ssid="+scanResult.SSID+",position="+position);
        String ssid = scanResult.SSID;
        holder.tv_wifi_name.setText(ssid);
        // Replaced on each bind so a recycled row reports its current position, the value captured
        // here that indexes mDataList.
        holder.tv_wifi_name.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// With no listener, taps on a name do nothing.
				if(mrecyOnItemClickListener != null){
					mrecyOnItemClickListener.onItemClick(v, position);
				}
			}
        });
	}

	@Override
	public int getItemCount() {
		return mDataList != null ? mDataList.size():0;
	}

	public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private final TextView tv_wifi_name;

		public MyViewHolder(View view) {
			super(view);
			tv_wifi_name = (TextView)view.findViewById(R.id.tv_wifi_name);
		}

		@Override
		public void onClick(View v) {

		}
	}


	public interface RecyOnItemClickListener{ //点击一个item触发
		public void onItemClick(View view,int position);
    }

}
