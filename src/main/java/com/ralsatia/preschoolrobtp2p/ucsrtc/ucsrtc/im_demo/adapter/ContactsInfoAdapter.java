/*
 * Feeds a ListView with department or contact rows, each a single name label inside a tappable
 * layout. The adapter keeps its own list, which notifyData replaces wholesale. A level string set
 * there decides which field of each entry is shown. Taps on a row go to the registered
 * OnItemListener with that row's entry, and touches tint the row while it is pressed.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain.EnterpriseContactsInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactsInfoAdapter extends BaseAdapter {

	/**
	 * Level keys passed to notifyData. getView compares them with equals, so any other string, or
	 * null, leaves the name label unchanged.
	 */
	public  static String FIRST_LEVEL="firstLevel";
	public  static String SECOND_LEVEL="secondLevel";
	public  static String THREE_LEVEL="threeLevel";
	
	private List<EnterpriseContactsInfo> contactsInfoList = new ArrayList<EnterpriseContactsInfo>();
	private LayoutInflater inflater;
	private OnItemListener listener;
	private Context mContext;
	/**
	 * Stays null until the first notifyData call, so rows bound before then keep the text the
	 * layout or a recycled row already had.
	 */
	private String level;

	public ContactsInfoAdapter(List<EnterpriseContactsInfo> contactsInfos,
			Context mContext) {
		if (contactsInfos != null) {
			contactsInfoList.addAll(contactsInfos);
		}
		this.mContext=mContext;
		inflater = LayoutInflater.from(mContext);
	}

	public void setItemListener(OnItemListener listener) {
		this.listener = listener;
	}

	/**
	 * A null list changes only the level; the old rows stay and no refresh is sent.
	 */
	public void notifyData(String level,List<EnterpriseContactsInfo> contactsInfos) {
		this.level=level;
		if (contactsInfos != null) {
			contactsInfoList.clear();
			contactsInfoList.addAll(contactsInfos);
			this.notifyDataSetChanged();
		}
	}
	
	public void clearData() {
		contactsInfoList.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return contactsInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return contactsInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not follow an entry across notifyData calls.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final EnterpriseContactsInfo contactsInfo = contactsInfoList.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.contacts_list_adapter, null);
			holder.rlDepartList = (RelativeLayout) convertView
					.findViewById(R.id.rl_depart_item);
			holder.departName = (TextView) convertView.findViewById(R.id.depart_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Listeners are set again on every bind because a recycled row must point at the entry of
		// its new position.
		holder.rlDepartList.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (v != null) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(mContext.getResources().getColor(R.color.info_show_press));
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						v.setBackgroundColor(Color.parseColor("#ffffff"));
						break;
					}
				}

				// Returning false lets the click listener below still receive the tap.
				return false;
			}
		});
		holder.rlDepartList.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItem(contactsInfo);
				}
			}
		});
		if(contactsInfo!=null){
			// The first level shows sname, the second sub_sname and the third ename.
			if(FIRST_LEVEL.equals(level)){
				holder.departName.setText(contactsInfo.sname);
			}else if(SECOND_LEVEL.equals(level)){
				holder.departName.setText(contactsInfo.sub_sname);
			}else if(THREE_LEVEL.equals(level)){
				holder.departName.setText(contactsInfo.ename);
			}
		}
		return convertView;
	}

	class ViewHolder {
		RelativeLayout rlDepartList;
		TextView departName;
	}

	public interface OnItemListener {
		public void onItem(EnterpriseContactsInfo contactsInfo);
	}
	
	
}
