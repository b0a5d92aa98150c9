/*
 * Shows the audio items of one category, taken from the fragment arguments, and lets the user
 * play, pause or stop them on the current device. initView builds the list adapter and asks
 * EducationPresenter for the items. The presenter answers through the EducationView callbacks,
 * such as displayAudio, loadFail, playFail and controlFail. Click handlers change row state before
 * the device replies and redraw the list. They store the previous row and status in oldPosition
 * and oldStatus, so controlFail can restore that status and playFail can clear every row.
 */
package com.ralsatia.preschoolrobtp2p.ui.infanteducation.album;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.ralsatia.preschoolrobtp2p.ui.infanteducation.EducationPresenter;
import com.ralsatia.preschoolrobtp2p.ui.infanteducation.EducationView;
import com.ralsatia.preschoolrobtp2p.ui.model.CatsInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.ContentsInfo;
import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.imageloader.ImageUtils;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.CommonDefaultView;
import com.prirara.publiclib.pub_customview.DividerItemDecoration;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AlbumDetailsFragment extends MvpAppCompatFragment implements EducationView{
    @InjectPresenter
    public EducationPresenter educationPresenter;

    /**
     * Device handed to every play and control request; read from the application on attach.
     */
    DeviceBean deviceBean;
    private WeakReference<View> reference;
    private RecyclerView recyclerView  ;
    private CommonDefaultView mDefaultView ;
    CommonAdapter<ContentsInfo> adapter ;
    /**
     * Row whose status changed in the last request, or -1 before any. controlFail range-checks it
     * before use.
     */
    int oldPosition = -1  ;
    /**
     * Status that row had before the request, written back by controlFail.
     */
    String oldStatus ="0";
    private CatsInfo catsInfo;
    private String deviceId;
    private LoadDialog loadDialog ;
    /**
     * Row of the most recent play or stop request from a row click, or -1 before any.
     */
    private int selectPosition = -1 ;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        deviceBean = MainApplication.getInstance().getmDeviceBean() ;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse the inflated view while it is still alive
        if(reference == null || reference.get()==null){
            View view = inflater.inflate(R.layout.fragment_education_album, container, false);
            recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
            mDefaultView = (CommonDefaultView)view.findViewById(R.id.default_view);
            initView() ;
            // Only a weak reference is kept, so once nothing else holds the view it can be
            // collected. A later onCreateView then inflates again and reruns initView on the new
            // views.
            reference = new WeakReference<View>(view);
        }
        return reference.get();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),1));
        adapter =new CommonAdapter<ContentsInfo>(getContext(),new ArrayList<>(),R.layout.item_hot_recommend) {
            @Override
            public void convert(CommonViewHolder holder, ContentsInfo contentsInfo) {
                // Position is read at bind time and captured by the icon click lambda below.
                int position = holder.getAdapterPosition() ;
                ImageUtils.getInstance().display(contentsInfo.icon,(ImageView)holder.getView(R.id.hot_icon));
                holder.setText(R.id.hot_name,contentsInfo.name);
                holder.setText(R.id.hot_audio_name,contentsInfo.taxonomys);
                // A price of "0" shows the free label. Any other value is shown followed by the
                // unit string, so "15" becomes "15" plus that unit.
                holder.setText(R.id.hot_price,contentsInfo.price.equals("0") ? getResources().getString(R.string.home_education_free):contentsInfo.price+ getResources().getString(R.string.home_education_price_unit) );
                if(contentsInfo.isPlaying){
                    holder.setVisible(R.id.play_status_iv,true);
                    // Status "1" shows the audio_stop icon and "2" shows audio_play. Other
                    // statuses keep whatever image the recycled holder had.
                    if (contentsInfo.playStatus.equals("1")){
                        holder.setImageResource(R.id.play_status_iv,R.drawable.audio_stop);
                    }else if (contentsInfo.playStatus.equals("2")){
                        holder.setImageResource(R.id.play_status_iv,R.drawable.audio_play);
                    }
                }else{
                    holder.setVisible(R.id.play_status_iv,false);
                }
                holder.setOnClickListener(R.id.play_status_iv,v->{
                    // The old row and status are saved before the change, so controlFail can undo
                    // it. Example: status "1" sends control "2", and the row is marked "2" at
                    // once, before any reply.
                    oldPosition = position ;
                    oldStatus = contentsInfo.playStatus ;
                    if (contentsInfo.playStatus.equals("1")) {
                        getPresenter().control( deviceBean,"2");
                        adapter.getDatas().get(position).playStatus = "2";
                    } else if (contentsInfo.playStatus.equals("2")) {
                        getPresenter().control( deviceBean,"1");
                        adapter.getDatas().get(position).playStatus = "1";
                    }
                    adapter.notifyDataSetChanged();
                });
            }
        } ;
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<ContentsInfo>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable ContentsInfo contentsInfo, int position) {
                // A row in status "1" ignores row clicks; only its icon reacts.
                if(contentsInfo.playStatus!=null && contentsInfo.playStatus.equals("1") ){
                    //播放暂停按钮
                }else if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
                    if(RalsatiaSDK.getInstance().isConnected()){
                        // Clicking the row that is playing in status "2" sends control "3". The
                        // row is then marked not playing with status "3", and its icon is hidden.
                        if (contentsInfo.isPlaying && contentsInfo.playStatus.equals("2")) {
                            getPresenter().control( deviceBean,"3");
                            oldPosition = position ;
                            oldStatus = contentsInfo.playStatus ;
                            selectPosition = position ;
                            adapter.getDatas().get(position).isPlaying = false;
                            adapter.getDatas().get(position).playStatus = "3";
                            adapter.notifyDataSetChanged();
                        }else {
                            getPresenter().play( deviceBean,contentsInfo);
                            // Clears every row to not playing with status "0", remembering which
                            // row was playing. Example: row 1 plays in "2" and row 2 is clicked.
                            // oldPosition becomes 1 and oldStatus "2", then row 2 alone is marked
                            // playing "2".
                            for (ContentsInfo bean : adapter.getDatas()) {
                                if (bean.isPlaying){
                                    oldPosition = adapter.getDatas().indexOf(bean) ;
                                    oldStatus = bean.playStatus ;
                                }
                                bean.isPlaying = false;
                                bean.playStatus = "0";
                            }
                            selectPosition = position ;
                            adapter.getDatas().get(position).isPlaying = true;
                            adapter.getDatas().get(position).playStatus = "2";
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        // Only reconnects; the click causes no play or UI change, so the user has
                        // to click again afterwards.
                        ReconnectionMqtt. getInstance().connectMqttServer();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable ContentsInfo contentsInfo, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);

        Bundle bundle = getArguments() ;
        // Without arguments no request is made and the title is left unchanged.
        if(bundle != null) {
            catsInfo = (CatsInfo) bundle.getSerializable("catsInfo") ;
            deviceId = bundle.getString("deviceId") ;
            // The same request is repeated by the retry handler below, each time with the current
            // time in milliseconds as a string.
            getPresenter().getAudioInfo( deviceId,Account.getUserId(),System.currentTimeMillis()+"",0,30,catsInfo.cat_id,0,0);
            mDefaultView.refresh(new CommonDefaultView.CustomClickListener(mDefaultView) {
                @Override
                public void customClick() {
                    getPresenter().getAudioInfo(deviceId,Account.getUserId(),System.currentTimeMillis()+"",0,30,catsInfo.cat_id,0,0);
                }
            });
            // Falls back to the generic infant education title when the category or its name is
            // missing.
            if(catsInfo != null && catsInfo.cat_name != null) {
                ((CommonActivity) getActivity()).getImmersionTopView()
                        .setTitle(catsInfo.cat_name);
            }else {
                ((CommonActivity) getActivity()).getImmersionTopView()
                        .setTitle(getResources().getString(R.string.home_infant_education));
            }
        }
    }


    @Override
    public void showMsg(String msg) {
        // Posts to the UI thread so the toast can be shown whatever thread calls this. If the
        // fragment is no longer attached, the message is dropped.
        if(getActivity()!= null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void displayContent(List<CatsInfo> catsList) {

    }

    @Override
    public void displayHotRecommend(List<ContentsInfo> contents) {

    }

    @Override
    public void displayAudio(List<ContentsInfo> contents) {
        // Replaces the adapter's whole list; unlike showMsg, this does not post to the UI thread.
        mDefaultView.loadingSuccess();
        adapter.setList(contents);
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards.
        if(loadDialog == null){
            loadDialog = new LoadDialog(getContext()) ;
        }
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        if(getActivity()!= null){
            getActivity().runOnUiThread(()->{
                // Dismisses only a dialog that exists and is showing, so calling this without
                // showLoading first does nothing.
                if(loadDialog!=null && loadDialog.isShowing()){
                    loadDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void loadFail() {
        mDefaultView.loadFail();
    }

    @Override
    public void playSuccess() {

    }

    @Override
    public void playFail() {
        if(getActivity()!= null){
            getActivity().runOnUiThread(()->{
                // Undoes the marking from a row click by setting every row to not playing with
                // status "0".
                for (ContentsInfo bean : adapter.getDatas()) {
                    bean.isPlaying = false;
                    bean.playStatus = "0";
                }
                adapter.notifyDataSetChanged();});
        }
    }

    @Override
    public void controlFail() {
        if(getActivity()!= null){
            getActivity().runOnUiThread(()->{
                // The range check skips the undo when no request was recorded (-1) or the list has
                // since shrunk. Only playStatus is restored, not isPlaying.
                if (oldPosition >= 0 && oldPosition < adapter.getDatas().size()) {
                    adapter.getDatas().get(oldPosition).playStatus = oldStatus;
                }
                adapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * Returns the field the framework's binder fills; it is null until the binder has run.
     */
    public EducationPresenter getPresenter(){
        return educationPresenter ;
    }
}
