/*
 * A contract top bar that inflates view_topbar_contract and adds the inflated tree to itself as a
 * child. The constructor looks up the back area, back button, refresh button, title and two tab
 * labels once and keeps them in fields. Every public setter forwards to one of those cached child
 * views, so they are all usable once construction returns. The two tab labels are styled and wired
 * separately, so switching the selected and unselected look between them is left to the caller.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.mydefineview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.R;

public class UCSContractTopBar extends RelativeLayout {
	private LayoutInflater layoutInflater;// 装载器
	private View myView;	//整个页面view对象
	private ImageButton ibBack; //返回按钮对象
	private RelativeLayout rlBack; //放置返回按钮的布局
	private ImageButton ibUpdateData; //刷新按钮
	private TextView titleDepartName;	//群组名布局
	private TextView tv_contractmember;//联系人列表
	private TextView tv_contractlocal;//手机通讯录
	public UCSContractTopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		layoutInflater=LayoutInflater.from(context);
		// Inflating with a null parent means the layout_* attributes on the XML root are ignored,
		// so the tree takes the default parameters that addView gives it below.
		myView=layoutInflater.inflate(R.layout.view_topbar_contract, null);
		rlBack=(RelativeLayout) myView.findViewById(R.id.rl_back);
		ibBack=(ImageButton) myView.findViewById(R.id.ib_back);
		ibUpdateData=(ImageButton) myView.findViewById(R.id.ib_update_data);
		titleDepartName=(TextView) myView.findViewById(R.id.title_depart_name);
		tv_contractmember=(TextView) myView.findViewById(R.id.tv_contractmember);
		tv_contractlocal=(TextView) myView.findViewById(R.id.tv_contractlocal);
		addView(myView);
	}


	/**设置通讯录的背景*/
	public void setContrMemberBackgroudResource(int resid){
		tv_contractmember.setBackgroundResource(resid);
	}
	/**设置我的通讯录的背景*/
	public void setContrLocalBackgroudResource(int resid){
		tv_contractlocal.setBackgroundResource(resid);
	}
	/**设置通讯录的字体颜色*/
	public void setContrMemberColor(int color){
		tv_contractmember.setTextColor(color);
	}
	/**设置我的通讯录的字体颜色*/
	public void setContrLocalColor(int color){
		tv_contractlocal.setTextColor(color);
	}
	/**设置通讯录的背景点击事件*/
	public void setContrMemberOnclickListener(OnClickListener onclickListener){
		tv_contractmember.setOnClickListener(onclickListener);
	}
	/**设置我的通讯录的背景点击事件*/
	public void setContrLocalOnclickListener(OnClickListener onclickListener){
		tv_contractlocal.setOnClickListener(onclickListener);
	}
	/**设置返回按钮背景图片*/
	public void setBackBtnBackgroudResource(int resId){
		ibBack.setBackgroundResource(resId);
	}
	/**设置返回按钮的visibility属性*/
	public void setBackVisibility(int visibility){
		// Visibility and clicks act on the rlBack container rather than the ImageButton, so hiding
		// it removes the whole back area and a tap anywhere in it fires the listener; only the
		// background setter above targets the button itself.
		rlBack.setVisibility(visibility);
	}
	/**设置返回按钮的点击事件*/
	public void setBackBtnOnclickListener(OnClickListener onclicListener){
		rlBack.setOnClickListener(onclicListener);
	}

	/**设置刷新按钮的点击事件*/
	public void setUpdateDataOnclickListener(OnClickListener onclicListener){
		ibUpdateData.setOnClickListener(onclicListener);
	}
	/**设置刷新按钮的visibility属性*/
	public void setUpdataVisibility(int visibility){
		ibUpdateData.setVisibility(visibility);
	}
	/**设置布局的背景颜色*/
	public void setLayoutBackgroudColor(String color){
		// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
		// IllegalArgumentException for unrecognised strings; the colour is applied to the inflated
		// child, not to this bar itself.
		myView.setBackgroundColor(Color.parseColor(color));
	}
	/**设置群组名*/
	public void setTitleDepartName(String titleName){
		titleDepartName.setText(titleName);
	}

}
