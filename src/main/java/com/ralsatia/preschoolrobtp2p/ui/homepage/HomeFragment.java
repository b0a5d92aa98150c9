/*
 * Builds the home screen: a top bar whose background fades in as the page scrolls past the header
 * area, a four-column draggable grid of scene entries, a two-column content grid and a slideshow.
 * The inflated view is cached in a weak reference and reused while it is alive. During setup, the
 * injected presenter is asked for content, and results come back through the HomeIView callbacks
 * refreshContent and refreshScene. Content clicks are turned into page jumps by a factory keyed on
 * each item's numeric type.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.listener.OnItemClickListener;
import com.ralsatia.preschoolrobtp2p.model.ApkInfoResponse;
import com.ralsatia.preschoolrobtp2p.model.HomeHeaderInfo;
import com.ralsatia.preschoolrobtp2p.ui.adapter.RecyclerArrayAdapter;
import com.ralsatia.preschoolrobtp2p.ui.adapter.RobotHomeContentAdapter;
import com.ralsatia.preschoolrobtp2p.ui.adapter.RobotHomeHeaderAdapter;
import com.ralsatia.preschoolrobtp2p.ui.homepage.factory.Factory;
import com.ralsatia.preschoolrobtp2p.ui.homepage.factory.JumpPage;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.ObservableScrollView;
import com.prirara.publiclib.pub_customview.SlideShowView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeFragment extends MvpAppCompatFragment implements HomeIView{
    /**
     * initContentRecyclerView calls getContent during onCreateView, so the presenter must already
     * be bound when the view is first created.
     */
    @InjectPresenter
    public HomePresenter homePresenter;

    private WeakReference<View> reference;
    private ImmersionTopView ImmersionTopView;
    private ObservableScrollView scrollView;
    // 横向滚动条
    private SlideShowView slideView;
    //======场景Start======
    private SwipeMenuRecyclerView headerRecycler;
    /**
     * Static, so it is shared by every instance and replaced each time initView runs; the drag
     * handler swaps entries in this same list.
     */
    private static List<HomeHeaderInfo> homeHeaderInfos;
    private RobotHomeHeaderAdapter homeHeaderAdapter;
    //======场景End======
    private RelativeLayout headerRl;
    private SwipeMenuRecyclerView contentRecycler;
    private RobotHomeContentAdapter homeContentAdapter;

    //======view初始化Start=====
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (reference == null || reference.get() == null){
            View view = inflater.inflate(R.layout.fragment_home_page, container, false);
            initView(view);
            reference = new WeakReference<>(view);
        }
        return reference.get();
    }

    private void initView(View view) {
        //绑定界面id
        ImmersionTopView = (ImmersionTopView) view.findViewById(R.id.top_view);
        //设置主题
        ImmersionTopView.setCenterTitle(getResources().getString(R.string.home_choiceness));
        ImmersionTopView.whitegroundAble(false);
        // 不可见左边按钮
        ImmersionTopView.setLeftImageVisibility(false);
        //设置界面主题颜色
        ImmersionTopView.setBackgroundColor(Color.argb(0, 95, 200, 247));

        scrollView = (ObservableScrollView) view.findViewById(R.id.scroll_view);
        //设置滚动监听
        scrollView.setScrollViewListener((scrollView1, x, y, oldx, oldy) -> {
            // headerRl is assigned further down in initView, but this lambda runs only on a
            // scroll, after setup has finished.
            int measuredHeight = headerRl.getMeasuredHeight();
            // The scroll offset as a fraction of header height; for example, y=150 over a 300px
            // header gives 0.5, so the alpha is (int)(0.5*255) = 127. With a zero height, y=0
            // gives NaN and falls to transparent, while y>0 gives Infinity and is opaque.
            float alpha = (float) y / measuredHeight;
            //计算主题和背景色的显示alpha
            if (alpha > 0 && alpha < 1) {
                ImmersionTopView.setBackgroundColor(Color.argb((int) (alpha * 255), 95, 200, 247));
                //当提头部完全不见后，主题色完全显示
            } else if(alpha >= 1) {
                ImmersionTopView.setBackgroundColor(Color.argb(255, 95, 200, 247));
                //头部还处于显示状态，主题色就是完全透明的
            } else {
                ImmersionTopView.setBackgroundColor(Color.argb(0, 95, 200, 247));
            }
        });

        headerRl = (RelativeLayout) view.findViewById(R.id.header_rl);
        headerRecycler = (SwipeMenuRecyclerView) view.findViewById(R.id.header_recycler);
        //设置布局管理器
        headerRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        //保持Item的大小是固定的
        headerRecycler.setHasFixedSize(true);
        //设置动画
        headerRecycler.setItemAnimator(new DefaultItemAnimator());
        homeHeaderInfos = new ArrayList<>();
        // Each scene starts with the value "0".
        HomeHeaderInfo homeHeaderInfo1 = new HomeHeaderInfo("回家", "0");
        HomeHeaderInfo homeHeaderInfo2 = new HomeHeaderInfo("离家", "0");
        HomeHeaderInfo homeHeaderInfo3 = new HomeHeaderInfo("起床", "0");
        HomeHeaderInfo homeHeaderInfo4 = new HomeHeaderInfo("睡觉", "0");
        homeHeaderInfos.add(homeHeaderInfo1);
        homeHeaderInfos.add(homeHeaderInfo2);
        homeHeaderInfos.add(homeHeaderInfo3);
        homeHeaderInfos.add(homeHeaderInfo4);
        homeHeaderInfos.add(new HomeHeaderInfo("增加场景", "0"));
        homeHeaderAdapter = new RobotHomeHeaderAdapter(homeHeaderInfos);
        //点击监听
        homeHeaderAdapter.setOnItemClickListener(onHeaderItemClickListener);
        headerRecycler.setAdapter(homeHeaderAdapter);
        // Long-press drag reorders scenes, and onItemMoveListener keeps the backing list in step
        // with the moved views.
        headerRecycler.setLongPressDragEnabled(true);
        headerRecycler.setOnItemMoveListener(onItemMoveListener);

        //布局完成后设置可滚动高度
        ViewTreeObserver vto = headerRl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first callback, so the scrollable height is
                // set once from the laid-out header height.
                headerRl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                scrollView.setCanScrollHeight(headerRl.getHeight());
            };
        });

        //内容列表初始化
        initContentRecyclerView(view);
        //场景图片滚动展示初始化
        initSlideView(view);
    }

    private void initContentRecyclerView(View view) {
        contentRecycler = (SwipeMenuRecyclerView) view.findViewById(R.id.content_recycler);
        contentRecycler.setHasFixedSize(true);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        homeContentAdapter = new RobotHomeContentAdapter(getContext(), new ArrayList<>());
        homeContentAdapter.setOnItemClickListener(onContentItemClickListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // The adapter decides how many of the 2 columns each item spans; the count here must match
        // the manager's span count.
        gridLayoutManager.setSpanSizeLookup(homeContentAdapter.obtainGridSpanSizeLookUp(2));
        contentRecycler.setLayoutManager(gridLayoutManager);
        contentRecycler.setAdapter(homeContentAdapter);

        //获取后台数据
        homePresenter.getContent("page");
    }

    /**
     * 初始化场景介绍数据
     * @param view
     */
    private void initSlideView(View view) {
        slideView = (SlideShowView) view.findViewById(R.id.slide_view);
        // Slideshow clicks are accepted but do nothing.
        slideView.setOnItemClickListener((position,item) -> {
        });
    }

    @Override
    public void refreshScene(Object headerlist){
        // The cast to List is checked here, so a non-List argument throws ClassCastException; the
        // element type is not checked.
        homeHeaderAdapter.setData((List<HomeHeaderInfo>) headerlist);
    }

    @Override
    public void refreshContent(List<ApkInfoResponse.ApkInfo.Data> dataList) {
        homeContentAdapter.setData(dataList);
    }
    //======view初始化End=====
    //事件监听
    //场景点击监听
    private OnItemClickListener onHeaderItemClickListener = position -> {
        // Shows the clicked scene's position as a short toast.
        Toast.makeText(getContext(), "我目前是第" + position + "条。", Toast.LENGTH_SHORT).show();
    };

    //内容可点击事件监听
    private RecyclerArrayAdapter.OnItemClickListener onContentItemClickListener = new RecyclerArrayAdapter.OnItemClickListener(){
        @Override
        public void onItemClick(int position) {
            // Title items are skipped; only non-title items trigger a jump.
            ApkInfoResponse.ApkInfo.Data data = homeContentAdapter.getItem(position);
            // 如果不是标题，才可点击
            if(!data.isTitle()){
                // 根据类别生成跳转页面，执行点击
                JumpPage<ApkInfoResponse.ApkInfo.Data> jumpPage = Factory.createInstance(Integer.parseInt(data.type));
                // The type string is parsed with Integer.parseInt, so a non-numeric type throws
                // NumberFormatException; a null page from the factory means the click is ignored.
                if (jumpPage != null){
                    jumpPage.PerformClick(getContext(),data);
                }
            }
        }
    };

    /***
     * 角标拖动事件监听
     */
    private OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Swapping in the backing list before notifyItemMoved keeps the data order matching
            // the on-screen order; returning true accepts the move.
            Collections.swap(homeHeaderInfos, fromPosition, toPosition);
            homeHeaderAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        // Swipe dismissal is not handled, so a dismissed scene is not removed from the list.
        @Override
        public void onItemDismiss(int position) {

        }
    };
}
