/*
 * Binds the home screen's mixed RecyclerView list, where each ProductBean carries its own row kind
 * from getDataType. getViewType reads that kind, getItemLayoutId picks the layout for it, convert
 * sends the bean to the binder for that kind, and onAttachedToRecyclerView sets each kind's width
 * on a grid. The banner row keeps state across binds: the shared mBannerList, the last
 * ConvenientBanner view and a first-load flag. getBanner and isTurning expose that state to
 * callers. Clicking a banner page stores its link in the "User" preferences and then opens
 * BannerWebViewActivity.
 */
package com.evvovan.www.loye.code.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.BaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.MultiBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.code.home.bean.BannerBean;
import com.evvovan.www.loye.code.home.bean.ProductBean;
import com.evvovan.www.loye.code.home.viewHolder.BannerImageViewHolder;
import com.evvovan.www.loye.code.home.widget.BannerWebViewActivity;
import com.evvovan.www.loye.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页适配器
 */
public class HomeAdapter extends MultiBaseAdapter<ProductBean> {
	/**
	 * These six values are what ProductBean.getDataType must return; each one chooses a layout, a
	 * binder and a span width.
	 */
	public static final int ITEM_BANNER = 1;
	public static final int ITEM_CLASSIFY = 2;
	public static final int ITEM_LIST = 3;
	public static final int ITEM_CLEARANCE_TITLE = 4;
	public static final int ITEM_CLEARANCE = 5;
	public  static  final int ITEM_LIST_TITLE = 6;

	private RecyclerView mClearanceRecyclerView;
	private BaseAdapter<ProductBean> mClearaceListAdpater;
	/**
	 * True once setBanner has finished setting up pages on mConvenientBanner; it drops to false
	 * when a different banner view gets bound.
	 */
	private boolean mBannerLoadOnce;
	/**
	 * Banner view from the most recent bind; getBanner returns it, and it is null until a banner
	 * row has been bound.
	 */
	private ConvenientBanner mConvenientBanner;
	private boolean isTurning = false; // 表述是否已经开启自动翻页
	private Context mContext;
	private int mScreenWidth = 0;

	/**
	 * 轮播间隔时间
	 */
	public static int mTurnCycle = 5000;
	/**
	 * 轮播图数据
	 */
	private List<String> mBannerList;
	private SharedPreferences sp;
	private WebView webView;

	public HomeAdapter(Context context, List<ProductBean> list, boolean isOpenLoadMore) {
		super(context, list, isOpenLoadMore);
		mContext = context;
		// The cast requires the context to be an Activity; any other Context makes the constructor
		// throw ClassCastException.
		mScreenWidth = ScreenUtils.getScreenWidth((Activity) mContext);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);

		// 根据不同的类型，加载到列表中
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		// Span sizes are set only for a GridLayoutManager; any other layout manager lays rows out
		// its own way.
		if (manager instanceof GridLayoutManager) {
			((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// On a six-span grid, classify items (2) sit three to a row and list items (3)
					// sit two to a row. Banner, titles and clearance fill a whole row, and any
					// unlisted type also gets 6.
					int spanCount = 6;
					int type = getItemViewType(position);
					switch (type) {
						case ITEM_BANNER:
							spanCount = 6;
							break;
						case ITEM_CLASSIFY:
							spanCount = 2;
							break;
						case ITEM_LIST:
							spanCount = 3;
							break;
						case ITEM_LIST_TITLE:
						case ITEM_CLEARANCE_TITLE:
						case ITEM_CLEARANCE:
							spanCount = 6;
							break;
					}
					return spanCount;
				}
			});
		}
	}

	@Override
	protected void convert(ViewHolder holder, ProductBean productBean, int type) {
		// ITEM_CLEARANCE binds nothing here, and any type outside the six throws.
		switch (type) {
			case ITEM_BANNER: // 首页广告轮播图
				setBanner(holder, productBean.getBannerList());
				break;
			case ITEM_CLASSIFY: // 分类功能
				setClassify(holder, productBean);
				break;
			case ITEM_LIST_TITLE: // 热卖，推荐，新品
				setTitle(holder, productBean);
				break;
			case ITEM_LIST:
				setList(holder, productBean);
				break;
			case ITEM_CLEARANCE_TITLE: // 清仓
				setClearanceTitle(holder, productBean);
				break;
			case ITEM_CLEARANCE:
				break;
			default:
				throw new IllegalArgumentException("列表类型错误");
		}
	}


	/**
	 * 设置标题
	 *
	 * @param holder holder
	 * @param data   data
	 */
	private void setTitle(ViewHolder holder, ProductBean data) {

	}

	/**
	 * 设置清仓类型标题
	 *
	 * @param holder holder
	 * @param data   data
	 */
	private void setClearanceTitle(ViewHolder holder, ProductBean data) {

	}

	@Override
	protected int getItemLayoutId(int viewType) {
		int layoutId = 0;
		switch (viewType) {
			case ITEM_BANNER: // 首页广告轮播图
				layoutId = R.layout.item_home_banner;
				break;
			case ITEM_CLASSIFY: // 广告下方分类功能
				layoutId = R.layout.item_home_classify;
				break;
			case ITEM_LIST_TITLE: // 热卖，推荐，新品
				layoutId = R.layout.item_home_list_title;
				break;
			case ITEM_LIST:
				layoutId = R.layout.item_home_list;
				break;
			case ITEM_CLEARANCE_TITLE: // 清仓专区
				layoutId = R.layout.item_home_clearance_title;
				break;
			case ITEM_CLEARANCE:
				layoutId = R.layout.item_home_clearance;
				break;
			default:
				// An unknown type fails here, when the view is created, and the bad value is put
				// in the message.
				throw new IllegalArgumentException("列表类型错误:" + viewType);
		}
		return layoutId;
	}

	@Override
	protected int getViewType(int position, ProductBean productBean) {
		// The row kind comes from the bean, not from the position, so every bean in the list must
		// hold one of the ITEM_ constants.
		return productBean.getDataType();
	}

	/**
	 * 设置轮播图
	 *
	 * @param holder holder
	 * @param bannerList   data
	 */
	private void setBanner(final ViewHolder holder, final List<BannerBean> bannerList) {

		isTurning = bannerList.size() > 1; // 如果有多个Banner，执行轮播

		// The same list instance is kept and cleared on every bind. The first bind of each banner
		// view hands it to setPages, and later binds of that view only call notifyDataSetChanged,
		// so new contents must reach the banner through this list.
		if (mBannerList == null) {
			mBannerList = new ArrayList<>();
		}
		mBannerList.clear();

		// Pages follow the order of bannerList, so page i shows bannerList entry i; the click
		// listener relies on this to look up the link.
		for (BannerBean bannerBean: bannerList)
        {
            String ad_code = bannerBean.getAd_code();
			Log.d("zz","轮播图url--->"+ad_code);
			mBannerList.add(ad_code);
        }


		// First bind: the flag is false, so setPages runs. A later bind of the same view keeps the
		// flag true and only refreshes. If a different banner view arrives, the comparison fails
		// and the flag drops to false, so the new view also gets setPages.
		mBannerLoadOnce = mBannerLoadOnce && holder.getView(R.id.item_home_banner) == mConvenientBanner;
		mConvenientBanner = (ConvenientBanner) holder.getView(R.id.item_home_banner);

		// Pages and indicator icons are set up only on the first bind of each banner view.
		// mBannerLoadOnce is set to true at the end of this method.
		if (mBannerLoadOnce) {
			mConvenientBanner.notifyDataSetChanged();
		} else {
			mConvenientBanner.setPages(new CBViewHolderCreator<BannerImageViewHolder>() {
				@Override
				public BannerImageViewHolder createHolder() {
					return new BannerImageViewHolder();
				}
			}, mBannerList)
					.setPageIndicator(new int[]{ // 设置指示器图标
							R.mipmap.icon_page_indicator,
							R.mipmap.icon_page_indicator_focused})
					.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
		}

		// Each bind replaces the listener. The new one captures this bind's bannerList, so click
		// positions index the latest data.
		mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				//点击通过shapredPrefernec传递url，startactivity跳到BannaWebview界面

				String Url = bannerList.get(position).getAd_link();
				Log.d(Url, "onItemClick: "+Url);

				// The link goes to the "User" preferences under "url". commit writes it
				// synchronously, so it is stored before the activity starts.
				sp = mContext.getSharedPreferences("User", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();		//获取编辑

				editor.putString("url", Url);                    //存入url

				editor.commit();                                //提交修改

				// Positions 0 through 6 each start BannerWebViewActivity the same way; case 6
				// falls into default. A position above 6 stores the url but opens nothing.
				switch (position){
					case 0:
						Intent intent = new Intent(mContext,BannerWebViewActivity.class);
						mContext.startActivity(intent);
						break;
					case 1:
						Intent intent1 = new Intent(mContext,BannerWebViewActivity.class);
						mContext.startActivity(intent1);
						break;
					case 2:
						Intent intent2 = new Intent(mContext,BannerWebViewActivity.class);
						mContext.startActivity(intent2);
						break;
					case 3:
						Intent intent3 = new Intent(mContext,BannerWebViewActivity.class);
						mContext.startActivity(intent3);
						break;
					case 4:
						Intent intent4 = new Intent(mContext,BannerWebViewActivity.class);
						mContext.startActivity(intent4);
						break;
					case 5:
						Intent intent5 = new Intent(mContext,BannerWebViewActivity.class);
						mContext.startActivity(intent5);
						break;
					case 6:
						Intent intent6 = new Intent(mContext,BannerWebViewActivity.class);
						mContext.startActivity(intent6);
					default:
						break;
				}
			}
		});

		if (isTurning) {
			// Checking first keeps a rebind from restarting the timer that is already running.
			if (!mConvenientBanner.isTurning()) {
				mConvenientBanner.startTurning(mTurnCycle);
			}
			// 设置指示器是否可见
			mConvenientBanner.setPointViewVisible(true);
		} else {
			// With one page or none, turning stops, the indicator is hidden and manual swiping is
			// turned off.
			mConvenientBanner.stopTurning();
			mConvenientBanner.setPointViewVisible(false);
			// 设置是否可以手动滚动图片
			mConvenientBanner.setManualPageable(false);
		}

		mConvenientBanner.setVisibility(View.VISIBLE);
		// Marks this view's pages as set up, so the next bind of the same view only calls
		// notifyDataSetChanged.
		mBannerLoadOnce = true;
	}

	/**
	 * 获取banner
	 */
	public ConvenientBanner getBanner() {
		return mConvenientBanner;
	}

	/**
	 * 是否在轮播
	 *
	 * @return 是否在轮播
	 */
	public boolean isTurning() {
		// Reflects whether the latest bound banner list had more than one page, not whether the
		// banner is animating right now.
		return isTurning;
	}

	/**
	 * 设置标签图标
	 *
	 * @param holder holder
	 * @param data   data
	 */
	private void setClassify(ViewHolder holder, ProductBean data) {
		// getClassifyBean must not be null on a classify row; the icon and the title are resource
		// IDs, and the title is resolved through the context.
		holder.setImageRes(R.id.item_home_classify_icon, data.getClassifyBean().getImageResId());
		holder.setText(R.id.item_home_classify_title, mContext.getString(data.getClassifyBean().getTitleId()));
	}

	/**
	 * 设置列表
	 *
	 * @param holder holder
	 * @param data   data
	 */
	private void setList(ViewHolder holder, ProductBean data) {
		holder.setImageWithGlide(mContext, R.id.item_home_list_image, data.getOriginal_img());
		holder.setText(R.id.item_home_list_name, data.getGoods_name());
		// Values are joined as they are: a shop_price of 99 shows "￥99", and a sales_sum of 12
		// shows "已售：12件".
		holder.setText(R.id.item_home_list_current_price, "￥" + data.getShop_price());
		holder.setText(R.id.item_home_list_sales, "已售：" + data.getSales_sum() + "件");
	}
}
