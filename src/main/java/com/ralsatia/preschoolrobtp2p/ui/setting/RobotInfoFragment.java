/*
 * Shows how much of the robot's storage card is used. onAttach takes the device from the host
 * CommonActivity. onCreateView sets the title and registers ralsatiaFactory with RalsatiaCallback.
 * On first creation it also inflates and binds the layout, then asks RalsatiaSDK for storage card
 * info. The answer arrives as JSON in ralsatiaFactory.getSdcardInfo, is parsed on the UI thread,
 * and ends up in homeCardTv or a toast. onDestroyView unregisters the listener, so a reply only
 * reaches the fragment while its view exists.
 */
package com.ralsatia.preschoolrobtp2p.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatiaFactory;
import com.belritia.mqttserve.sdk.bean.ipcamera.BaseIpcamera;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_utils.ToastUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class RobotInfoFragment extends Fragment {

    @BindView(com.evvovan.www.loye.R.id.text_step4)
    TextView homeCardTv;

    /**
     * Set in onAttach and read by initData, so onAttach must have run before the first
     * onCreateView.
     */
    private DeviceBean deviceBean;
    /**
     * Lets a later onCreateView return the same view without inflating again or sending another
     * request, as long as the view has not been collected.
     */
    private WeakReference<View> reference;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a CommonActivity.
        deviceBean = ((CommonActivity) context).getDeviceBean();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //刷新标题
        ((CommonActivity)getActivity()).getImmersionTopView().setTitle(getResources().getString(R.string.home_robot_info));
        //mqtt回调
        RalsatiaCallback.getInstance().setIRalsatiaListener(ralsatiaFactory);

        // Inflate, bind and request happen only on first creation or after the cached view was
        // collected; a reused view keeps the text it already shows.
        if (reference == null || reference.get() == null) {
            View view = inflater.inflate(R.layout.fragment_robot_info, container, false);
            ButterKnife.bind(this, view);
            // Runs after ButterKnife.bind and after the listener was registered above, so
            // homeCardTv exists and the reply has somewhere to go.
            initData();
            reference = new WeakReference<>(view);
        }
        return reference.get();
    }

    /**
     * Builds the request from the logged-in user id and the device's id and type id; the answer
     * comes back asynchronously to ralsatiaFactory.getSdcardInfo.
     */
    private void initData() {
        BaseIpcamera baseIpcamera = new BaseIpcamera();
        baseIpcamera.userId = Account.getUserId();
        baseIpcamera.deviceId = deviceBean.getDeviceId();
        baseIpcamera.deviceTypeId = deviceBean.getDeviceTypeId();
        RalsatiaSDK.getInstance().getSdcardInfo(baseIpcamera);
    }

    private IRalsatiaFactory ralsatiaFactory = new IRalsatiaFactory() {
        @Override
        public void getSdcardInfo(String msg) {
            super.getSdcardInfo(msg);
            // A reply that arrives after the fragment has left its activity is dropped, because
            // getActivity() is then null.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            // Only an error_no of "0" counts as success; any other value, or a
                            // missing key (optString gives ""), shows error_msg as a toast.
                            if (jsonObject.optString("error_no").equals("0")) {
                                String total = jsonObject.optString("total");
                                // A total of "0" means no card; otherwise the text is used/total,
                                // so used "2" and total "8" show as "2/8".
                                if (total.equals("0")) {
                                    homeCardTv.setText(getResources().getString(R.string.home_setting_storage_card_not_found));
                                } else {
                                    String used = jsonObject.optString("used");
                                    homeCardTv.setText(used + "/" + total);
                                }
                            } else {
                                ToastUtils.showToast(getContext(), jsonObject.optString("error_msg"));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged, and the text view keeps whatever it
                            // showed before.
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, which runs again when the view is recreated.
        RalsatiaCallback.getInstance().removeIRalsatiaListener(ralsatiaFactory);
    }

}
