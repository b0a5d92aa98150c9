/*
 * Shows the infant-education screen, which has a four-column category grid and a vertical list of
 * hot recommendations. Both lists are requested from EducationPresenter once the views are built,
 * and again when the default view's retry is clicked. The presenter answers through the
 * EducationView callbacks. Play state lives on each ContentsInfo item as isPlaying and playStatus.
 * Clicks change that state at once, before the device replies, and save oldPosition, oldStatus and
 * selectPosition so that playFail and controlFail can roll it back. deviceBean is read in
 * onAttach, so the host activity must be a MainActivity.
 */
package com.ralsatia.preschoolrobtp2p.ui.infanteducation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.model.CatsInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.ContentsInfo;
import com.prirara.publiclib.imageloader.ImageUtils;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.CommonDefaultView;
import com.prirara.publiclib.pub_customview.DividerItemDecoration;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InfantEducationFragment extends MvpAppCompatFragment implements EducationView {

    @BindView(R.id.title_template)
    CommonDefaultView mDefaultView;

    @BindView(com.evvovan.www.loye.R.id.integralss_deteil_count)
    RecyclerView mChildContentRv;

    @BindView(com.evvovan.www.loye.R.id.integralss_deteil_btn)
    RecyclerView mHotRecommendRv;

    @BindView(R.id.background_style_ripple)
    ImmersionTopView immersionTopView;

    CommonAdapter<ContentsInfo> recommendAdapter;
    private CommonAdapter<CatsInfo> childAdapter;

    private LoadDialog loadDialog;

    /**
     * Index of the item whose state playFail or controlFail restores; -1 means there is none.
     */
    int oldPosition = -1;
    /**
     * playStatus saved with oldPosition; "0" is the value that an item click gives every item it
     * resets.
     */
    String oldStatus = "0";
    /**
     * Device that play and control commands go to, taken from the host activity in onAttach.
     */
    DeviceBean deviceBean;

    @InjectPresenter
    public EducationPresenter educationPresenter;

    /**
     * Holds the inflated root so a later onCreateView can return the same view while it is still
     * reachable, without inflating, binding or loading again.
     */
    private WeakReference<View> reference;

    /**
     * Item last asked to play. playFail clears this one.
     */
    private int selectPosition = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than MainActivity.
        deviceBean = ((MainActivity) context).getDeviceBean();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound, and initView runs, only when there is no cached view or
        // it has been collected.
        if (reference == null || reference.get() == null) {
            View view = inflater.inflate(R.layout.fragment_infanteducation, container, false);
            ButterKnife.bind(this, view);
            initView();
            reference = new WeakReference<>(view);
        }
        return reference.get();
    }

    public EducationPresenter getPresenter() {
        return educationPresenter;
    }

    private void initView() {
        immersionTopView.setTitle(getResources().getString(R.string.home_infant_education));
        mChildContentRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mChildContentRv.setHasFixedSize(true);
        mChildContentRv.setItemAnimator(new DefaultItemAnimator());
        // Category cells show the icon loaded from cat_icon_url and the category name.
        childAdapter = new CommonAdapter<CatsInfo>(getContext(), new ArrayList<CatsInfo>(), R.layout.item_rv_child_content) {
            @Override
            public void convert(CommonViewHolder holder, CatsInfo cats) {
                ImageUtils.getInstance().display(cats.cat_icon_url, (ImageView) holder.getView(R.id.child_content_pic));
                holder.setText(R.id.child_content_name, cats.cat_name);
            }
        };
        childAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<CatsInfo>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable CatsInfo catsInfo, int position) {
                // Opens CommonActivity with action "childContent", the clicked category, and the
                // device id and bean read again from the host activity.
                Intent intent = new Intent(getContext(), CommonActivity.class);
                intent.putExtra("action", "childContent");
                intent.putExtra("catsInfo", catsInfo);
                intent.putExtra("deviceId", ((MainActivity)getActivity()).getDeviceBean().getDeviceId());
                intent.putExtra("deviceBean",((MainActivity)getActivity()).getDeviceBean());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable CatsInfo catsInfo, int position) {
                return false;
            }
        });
        mChildContentRv.setAdapter(childAdapter);


        mHotRecommendRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mHotRecommendRv.setHasFixedSize(true);
        mHotRecommendRv.setItemAnimator(new DefaultItemAnimator());
        mHotRecommendRv.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recommendAdapter = new CommonAdapter<ContentsInfo>(getContext(), new ArrayList<ContentsInfo>(), R.layout.item_hot_recommend) {
            @Override
            public void convert(CommonViewHolder holder, ContentsInfo contentsInfo) {
                // The position is taken when the row is bound, and the click listener below uses
                // it to index the adapter's data.
                int position = holder.getAdapterPosition();
                ImageUtils.getInstance().display(contentsInfo.icon, (ImageView) holder.getView(R.id.hot_icon));
                holder.setText(R.id.hot_name, contentsInfo.name);
                holder.setText(R.id.hot_audio_name, contentsInfo.taxonomys);
                // A price of "0" shows the free text; any other price shows its value followed by
                // the unit text, so "12" becomes "12" plus the unit string.
                holder.setText(R.id.hot_price, contentsInfo.price.equals("0")?getResources().getString(R.string.home_education_free):contentsInfo.price + getResources().getString(R.string.home_education_price_unit));
                // Only items marked playing show the status icon: status "1" shows audio_stop and
                // "2" shows audio_play. Any other status leaves the icon image unchanged.
                if (contentsInfo.isPlaying) {
                    holder.setVisible(R.id.play_status_iv, true);
                    if (contentsInfo.playStatus.equals("1")) {
                        holder.setImageResource(R.id.play_status_iv, R.drawable.audio_stop);
                    } else if (contentsInfo.playStatus.equals("2")) {
                        holder.setImageResource(R.id.play_status_iv, R.drawable.audio_play);
                    }
                } else {
                    holder.setVisible(R.id.play_status_iv, false);
                }
                holder.setOnClickListener(R.id.play_status_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Index and status are saved before the flip so that controlFail can put
                        // this status back.
                        oldPosition = position;
                        oldStatus = contentsInfo.playStatus;
                        // toggle between status "1" and "2" on the device
                        if (contentsInfo.playStatus.equals("1")) {
                            // The opposite status is sent to the device and written to the item at
                            // once. For example, status "1" sends "2" and the item becomes "2".
                            getPresenter().control(deviceBean, "2");
                            recommendAdapter.getDatas().get(position).playStatus = "2";
                        } else if (contentsInfo.playStatus.equals("2")) {
                            getPresenter().control(deviceBean, "1");
                            recommendAdapter.getDatas().get(position).playStatus = "1";
                        }
                        // Rebinding every row refreshes the icon and recreates each click listener
                        // with its current position.
                        recommendAdapter.notifyDataSetChanged();

                    }
                });
            }
        };

        recommendAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<ContentsInfo>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable ContentsInfo contentsInfo, int position) {
                // A click on an item whose status is "1" does nothing; any other click starts
                // playback of that item.
                if (contentsInfo != null && contentsInfo.playStatus != null && contentsInfo.playStatus.equals("1")) {
                    return;
                } else {
                    // Play is requested before the local state changes, and the list is then
                    // updated without waiting for playSuccess or playFail.
                    getPresenter().play(deviceBean, contentsInfo);
                    // remember the previously playing item so a failed play can restore it
                    oldPosition = -1;
                    for (ContentsInfo contentsInfo1 : recommendAdapter.getDatas()) {
                        if (contentsInfo1.isPlaying) {
                            oldPosition = recommendAdapter.getDatas().indexOf(contentsInfo1);
                            oldStatus = contentsInfo1.playStatus;
                        }
                        // Every item is reset, so at most one item is marked playing afterwards.
                        // If no item was playing, oldPosition stays -1.
                        contentsInfo1.isPlaying = false;
                        contentsInfo1.playStatus = "0";
                    }
                    // Saves the new item's index so that playFail can clear it.
                    selectPosition = position;
                    // The clicked item becomes the only playing item, with status "2".
                    recommendAdapter.getDatas().get(position).isPlaying = true;
                    recommendAdapter.getDatas().get(position).playStatus = "2";
                    recommendAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable ContentsInfo contentsInfo, int position) {
                return false;
            }
        });
        mHotRecommendRv.setAdapter(recommendAdapter);

        // Both lists are requested as soon as the views are set up, with the device id, the
        // account's mobile number and the current time in milliseconds as a string.
        getPresenter().getChildContent(((MainActivity)getActivity()).getDeviceBean().getDeviceId(), Account.getUser().getMobile(), System.currentTimeMillis()+"", 0, 30, "");
        getPresenter().getHotRecommend(((MainActivity)getActivity()).getDeviceBean().getDeviceId(), Account.getUser().getMobile(), System.currentTimeMillis()+"", 0, 30);

        // The retry click of the default view repeats the same two requests.
        mDefaultView.refresh(new CommonDefaultView.CustomClickListener(mDefaultView) {
            @Override
            public void customClick() {
                getPresenter().getChildContent(((MainActivity)getActivity()).getDeviceBean().getDeviceId(), Account.getUser().getMobile(), System.currentTimeMillis()+"", 0, 30, "");
                getPresenter().getHotRecommend(((MainActivity)getActivity()).getDeviceBean().getDeviceId(), Account.getUser().getMobile(), System.currentTimeMillis()+"", 0, 30);
            }
        });
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToastInThread(getActivity(), msg);
    }

    @Override
    public void showLoading() {
        // The dialog is created on the first call and reused afterwards.
        if(loadDialog==null){
            loadDialog = new LoadDialog(getContext());
        }
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        // A detached fragment has no activity, so the call is ignored. Otherwise the dismiss runs
        // on the UI thread, so a caller may be on any thread.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(loadDialog!=null&&loadDialog.isShowing()){
                    loadDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void loadFail() {
        mDefaultView.loadFail();
    }

    /**
     * Nothing to do here, because the item click has already marked the item as playing.
     */
    @Override
    public void playSuccess() {

    }

    @Override
    public void playFail() {
        // Ignored when the fragment is detached; the rollback runs on the UI thread.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The newly selected item is cleared, and the previously playing item, if any,
                // is restored with its saved status.
                if (oldPosition > -1) {
                    recommendAdapter.getDatas().get(selectPosition).isPlaying = false;
                    recommendAdapter.getDatas().get(selectPosition).playStatus = "0";
                    recommendAdapter.getDatas().get(oldPosition).isPlaying = true;
                    recommendAdapter.getDatas().get(oldPosition).playStatus = oldStatus;
                    recommendAdapter.notifyDataSetChanged();
                } else {
                    recommendAdapter.getDatas().get(selectPosition).isPlaying = false;
                    recommendAdapter.getDatas().get(selectPosition).playStatus = "0";
                    recommendAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void controlFail() {
        // Ignored when the fragment is detached; the restore runs on the UI thread.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Puts back the status saved by the most recent status-icon click or item click.
                // After an item click, that is the previously playing item's status.
                recommendAdapter.getDatas().get(oldPosition).playStatus = oldStatus;
                recommendAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void displayContent(List<CatsInfo> catsList) {
        // catsList must not be null, because size() is called on it.
        Log.d("displayContent", "displayContent: " + catsList.size());
        // Either display callback switches the default view to its loaded state, so whichever
        // result arrives first does it.
        mDefaultView.loadingSuccess();
        // Replaces the grid's data with the received categories.
        childAdapter.setList(catsList);
    }

    @Override
    public void displayHotRecommend(List<ContentsInfo> contents) {
        mDefaultView.loadingSuccess();
        // Replaces the recommendation data. Any local play state on the old items is dropped with
        // them.
        recommendAdapter.setList(contents);
    }

    @Override
    public void displayAudio(List<ContentsInfo> contents) {

    }
}
