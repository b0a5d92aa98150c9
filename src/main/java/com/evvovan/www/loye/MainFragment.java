/*
 * Home tab container: it places HomeFragment in a FrameLayout and can lay a ShoppingMarketFragment
 * over it, hiding the home fragment until that overlay is removed. The static mCanPopBack flag is
 * true exactly while an overlay is shown. When the main tabs change, MainActivity posts
 * "removeFragment" on EventBus and this fragment closes the overlay. A floating button shows a
 * toast and starts SeldatraSdk.
 */
package com.evvovan.www.loye;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.seldatra.android.opensdk.lib.SeldatraSdk;

import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.home.widget.HomeFragment;
import com.evvovan.www.loye.code.market.widget.ShoppingMarketFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends LazyFragment {
    @BindView(R.id.main_frame_layout)
    FrameLayout mFrameLayout;

    /**
     * Static, so it is shared by every instance; showIntentFragment sets it and hideIntentFragment
     * clears it.
     */
    public static boolean mCanPopBack = false;
    private Fragment mHomeFragment;
    private Fragment mIntentFragment;

    private FragmentManager mFragmentManager;
    private FloatingActionButton floatingActionButton;
    private boolean mHasLoadOnce;
    private boolean mIsPrepare;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main, null);
        floatingActionButton = (FloatingActionButton)view.findViewById(R.id.floatingActionButton);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(),"我被点点击了",Toast.LENGTH_LONG).show();
                SeldatraSdk.INSTANCE.start();
            }
        });
        // Binds the annotated views after the floating button is found by hand, and before
        // initView adds a child fragment into mFrameLayout's container.
        ButterKnife.bind(this, view);
        // Marks the view as created so lazyLoad's guard can pass.
        mIsPrepare = true;
        initView();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Returns unless the fragment is visible, its view exists and initView has not yet run, so
        // the EventBus registration and home fragment add happen only once.
        if(!isVisible || !mIsPrepare || mHasLoadOnce) {
            return;
        }
        initView();
    }

    @Override
    protected void initView() {

        // Paired with the unregister in onDestroy; it lets onMessageEvent receive
        // "removeFragment".
        EventBus.getDefault().register(this);
        mFragmentManager = getChildFragmentManager();
        initFragment();
        mHasLoadOnce = true;
    }

    private void initFragment() {
        // An existing home fragment is reused rather than replaced.
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        }
        mFragmentManager.beginTransaction()
                        .add(R.id.main_frame_layout, mHomeFragment)
                        .commit();
    }

    public void showIntentFragment(Class className) {
        // Only ShoppingMarketFragment or its subclasses create a new overlay; for any other class
        // the previous mIntentFragment is used.
        if (ShoppingMarketFragment.class.isAssignableFrom(className)) {
            mIntentFragment = new ShoppingMarketFragment();
        }
        mFragmentManager.beginTransaction()
                        .hide(mHomeFragment)
                        .add(R.id.main_frame_layout, mIntentFragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .commit();
        mCanPopBack = true;
    }

    public void hideIntentFragment() {
        // Does nothing when no overlay is showing, so repeated tab changes are harmless.
        if (mIntentFragment != null) {
            mFragmentManager.beginTransaction()
                            .remove(mIntentFragment)
                            .show(mHomeFragment)
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .commit();
            mIntentFragment = null;
            mCanPopBack = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String messageEvent) {
        // contains matches any string with removeFragment inside it, while other strings such as
        // "finish" are ignored.
        if (messageEvent.contains("removeFragment")){
            hideIntentFragment();
        }
    }
}
