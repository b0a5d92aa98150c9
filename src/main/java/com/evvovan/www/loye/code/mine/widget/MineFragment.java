/*
 * Shows the signed-in user's profile page: header picture, VIP badge, nickname, invite code and
 * income figures, a menu list, and buttons that open related screens. After ButterKnife binds the
 * views, initView loads the cached header picture, sends the user_index request, hides the VIP
 * badge if needed, subscribes to EventBus and builds the menu list. The response fills userData,
 * which the open-shop button reads later. It also saves the nickname and invite code to
 * SharedPreferences, where OpenShopActivity reads them. String events posted on EventBus refresh
 * the header picture or nickname from MyApplication.mUserBean.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.integralsshop.widget.ShareActivity;
import com.evvovan.www.loye.code.mine.bean.MineChoiceBean;
import com.evvovan.www.loye.code.mine.bean.UserData;
import com.evvovan.www.loye.code.mine.widget.order.MineOrderActivity;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.CustomerServiceUtils;
import com.evvovan.www.loye.utils.LoadUtils;
import com.evvovan.www.loye.utils.SharePrefUtils;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：我的
 */
public class MineFragment extends LazyFragment {

    @BindView(R.id.mine_head_image)
    ImageView mImgHeadImage;
    @BindView(R.id.mine_nickName)
    TextView mTvNickName;
    @BindView(R.id.text_balance)
    TextView mTextBalance;
    @BindView(R.id.accumulated_income)
    TextView mAccumulated;
    @BindView(R.id.management_allowance)
    TextView mManagement;
    @BindView(R.id.selling_commission)
    TextView mSelling;
    @BindView(R.id.invite_code)
    TextView mCode;

    @BindView(R.id.loye_vip_iv)
    ImageView mIvVip;
    /**
     * Parsed user_index response. It stays null until a request succeeds, and the open-shop button
     * does nothing while it is null.
     */
    private UserData userData;

    @BindView(R.id.mine_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Reused for both preference files written in requestUser, so it holds whichever one was
     * opened last.
     */
    private SharedPreferences sp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout params are not resolved against
        // a container.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Binding must come before initView, because initView reads bound views such as
        // mImgHeadImage and mIvVip.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @OnClick({R.id.write_inviter, R.id.btn_incarnate, R.id.mine_to_all_order, R.id.my_supper_market, R.id.mine_to_open_shop, R.id.mine_to_invite_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.write_inviter:
                startActivity(new Intent(getActivity(), ShareActivity.class));
                break;
            case R.id.btn_incarnate:
                startActivity(new Intent(getActivity(), IncarnateActivity.class));
                break;
            case R.id.mine_to_all_order:
                startActivity(new Intent(getActivity(), MineOrderActivity.class));
                break;
            case R.id.my_supper_market:
                startActivity(new Intent(getActivity(), MySupperMarketActivity.class));
                break;
            case R.id.mine_to_open_shop:
                // A tap before a successful requestUser response is ignored. The user_state value
                // is sent as the status extra, which OpenShopActivity compares with 1.
                if (userData != null && userData.getResult() != null) {
                    Intent intent = new Intent(getActivity(), OpenShopActivity.class);
                    intent.putExtra("status", userData.getResult().getUser_state());
                    startActivity(intent);
                }
                break;
            case R.id.mine_to_invite_friend:
                startActivity(new Intent(getActivity(), InviteFriendActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        // Without a cached user bean there is no user_id to send, so both the header picture and
        // the network request are skipped, and the text fields keep their layout defaults.
        if (MyApplication.mUserBean != null) {
            if (!TextUtils.isEmpty(MyApplication.mUserBean.getHead_pic())) {
                LoadUtils.setImageWithGlideAndHeader(getActivity(), mImgHeadImage, MyApplication.mUserBean.getHead_pic());
            }
            requestUser();
        }
        isVip();
        // initView runs on every onCreateView, but unregister happens only in onDestroy. The check
        // prevents a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecyclerView();
    }

    /**
     * 是否是vip
     */
    private void isVip() {
        int isVip = SharePrefUtils.getUserInfo().getIs_vip();
        // This only ever hides the badge: any value other than 1 sets it to GONE, and nothing here
        // makes it visible again, so VIP users depend on the layout's initial visibility.
        if (isVip != 1) {
            mIvVip.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        // The items come from the static MineChoiceBean.mMineList, so every instance of this
        // fragment shows the same entries.
        CommonBaseAdapter<MineChoiceBean> mAdapter =
                new CommonBaseAdapter<MineChoiceBean>(getActivity(), MineChoiceBean.mMineList, false) {
                    @Override
                    protected void convert(ViewHolder holder, MineChoiceBean data) {
                        Drawable leftDrawable = MineFragment.this.getResources().getDrawable(data.getImageResId());
                        // setCompoundDrawables draws each drawable inside its own bounds, which
                        // default to zero size, so the bounds are set to the minimum size first;
                        // otherwise the icons would not show.
                        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                        Drawable rightArrow = MineFragment.this.getResources().getDrawable(R.mipmap.icon_right_arrow);
                        rightArrow.setBounds(0, 0, rightArrow.getMinimumWidth(), rightArrow.getMinimumHeight());
                        TextView textView = (TextView) holder.getView(R.id.item_mine_textView);
                        textView.setCompoundDrawables(leftDrawable, null, rightArrow, null);
                        textView.setText(MineFragment.this.getString(data.getTitleResId()));
                    }

                    @Override
                    protected int getItemLayoutId() {
                        return R.layout.item_mine;
                    }
                };
        mAdapter.setOnItemClickListener(new OnItemClickListener<MineChoiceBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, MineChoiceBean data, int position) {
                // Entries whose class is CustomerServiceUtils or a subclass open customer service
                // through a helper call instead of being started. Every other entry's class is
                // started directly as an Activity.
                if (CustomerServiceUtils.class.isAssignableFrom(data.getClassName())) {
                    CustomerServiceUtils.getCustomerServiceInfo(getActivity());
                } else {
                    getActivity().startActivity(new Intent(getActivity(), data.getClassName()));
                }
            }
        });
        // Vertical scrolling is turned off in the layout manager, so the list never scrolls on its
        // own.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView, so the subscription ends with the fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 修改头像或昵称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String messageEvent) {
        // Matching uses contains, so any posted String that includes a key triggers it. If a
        // message holds both keys, only the head image is refreshed. Both branches read the new
        // values from MyApplication.mUserBean, not from the event.
        if (messageEvent.contains("updateHeadImage")) {
            LoadUtils.setImageWithGlideAndHeader(getActivity(), mImgHeadImage, MyApplication.mUserBean.getHead_pic());
        } else if (messageEvent.contains("updateNickname")) {
            mTvNickName.setText(MyApplication.mUserBean.getNickname());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the analytics agent can
        // time this page.
        MobclickAgent.onPageStart("MineFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MineFragment");
    }

    /**
     * Posts the cached user_id to the user_index endpoint. The result is only used through the
     * callbacks below.
     */
    private void requestUser() {
        OkHttpUtils.post(getContext())
                .addParams("user_id", "" + MyApplication.mUserBean.getUser_id())
                .url("http://shop.example//index.php/Mobile/User/user_index")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged. The fields keep their previous text, and
                        // userData keeps its previous value.
                        Log.e("Activity", "requestUser error" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("Activity", "requestUser next" + response);
                        Gson gson = new Gson();

                        // Assigned before the checks, so a parsed response without a result still
                        // replaces an earlier userData, and onClick then ignores the open-shop
                        // tap.
                        userData = gson.fromJson(response, UserData.class);
                        // getActivity is null once the fragment is detached. The response can
                        // arrive after that point, and the preference calls below need an
                        // Activity.
                        if (userData != null && userData.getResult() != null && getActivity() != null) {
                            mTvNickName.setText(userData.getResult().getNickname());

                            // The nickname and invite code go into two separate preference files
                            // that OpenShopActivity reads back. commit writes synchronously before
                            // it returns.
                            sp = getActivity().getSharedPreferences("Nickname", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("nickname", userData.getResult().getNickname());
                            editor.commit();

                            // Concatenating with an empty string makes the argument a String, so
                            // setText's CharSequence form is used whatever type the getter
                            // returns; the same is done for the stored code and the balance.
                            mCode.setText(""+userData.getResult().getInvitation_code());
                            sp = getActivity().getSharedPreferences("Code_Invite", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = sp.edit();
                            editor1.putString("Code", ""+userData.getResult().getInvitation_code());
                            editor1.commit();

                            mTextBalance.setText(""+userData.getResult().getUser_balance());
                            mAccumulated.setText(userData.getResult().getUser_total());
                            mSelling.setText(userData.getResult().getUser_sale());
                            mManagement.setText(userData.getResult().getUser_admin());
                        }
                    }

                });
    }

}
