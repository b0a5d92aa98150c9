/*
 * Tips screen that shows a result message and a suitable-time notice, then lets the user close the
 * host activity. newInstance packs a CttsStatusBean and a result code into the arguments, and
 * onCreate reads them back. onCreateView binds the layout and fills the texts: the result code
 * picks the detail message, and the bean's open time, end time and max number fill the time tips.
 * Fixed defaults are used when the bean or any of those values is missing.
 */
package com.altemex.karrobot.ui.tts;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.ui.BaseV4Fragment;
import com.altemex.karrobot.util.BitmapUtils;
import com.altemex.unikar.karlibrary.model.tts.CttsStatusBean;

public class TTSOverPersonFragment extends BaseV4Fragment {
    @BindView(R.id.iv_voice_test_ok)
    ImageView mIvVoiceTestOk;
    @BindView(R.id.btn_finish)
    Button mBtnFinish;
    @BindView(R.id.tv_ctts_tips)
    TextView mTvCttsTips;
    @BindView(R.id.tv_detail_tips)
    TextView mTvDetailTips;
    private int mResultCode;
    private Unbinder unbinder;
    private CttsStatusBean mCttsStatusBean;

    /**
     * The two values travel in the arguments under the keys that onCreate reads, so they survive
     * re-creation of the fragment.
     */
    public static TTSOverPersonFragment newInstance(CttsStatusBean cttsStatusBean, int resultCode) {
        TTSOverPersonFragment fragment = new TTSOverPersonFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_to_over_person", cttsStatusBean);
        bundle.putInt("bundle_to_over_person_result_code", resultCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the bean stays null and the result code stays 0, which sends initView
        // down the default-tips branch.
        if (getArguments() != null) {
            mCttsStatusBean = (CttsStatusBean) getArguments().getSerializable("bundle_to_over_person");
            mResultCode = getArguments().getInt("bundle_to_over_person_result_code");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_tts_over_person_tips, container, false);
        // The Unbinder is kept for onDestroyView; initView runs after binding because it writes to
        // the bound views.
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        setBackground(R.drawable.icon_default_max_person);
        if (mCttsStatusBean != null) {
            // 8002 selects tts_create_max_person and 8003 selects tts_create_over_time; any other
            // code leaves the detail text as the layout defines it. When the bean is null, this
            // choice is skipped entirely.
            if (mResultCode == 8002) {
                mTvDetailTips.setText(R.string.tts_create_max_person);
            } else if (mResultCode == 8003) {
                mTvDetailTips.setText(R.string.tts_create_over_time);
            }
            String testStr = getResources().getString(R.string.tts_suit_time_tips);
            // Defaults stay unless all three bean values are present; for example, an empty end
            // time keeps "7:00", "24:00" and "200" for all three placeholders.
            String result = String.format(testStr, "7:00", "24:00", "200");
            Log.d("TTSOverPersonFragment", "unEmpty:" + unEmpty());
            if (unEmpty()) {
                result = String.format(testStr, mCttsStatusBean.getOpenTime(), mCttsStatusBean.getEndTime(), mCttsStatusBean.getMaxNum());
            }
            mTvCttsTips.setText(result);
        } else {
            String testStr = getResources().getString(R.string.tts_suit_time_tips);
            String result = String.format(testStr, "7:00", "24:00", "200");
            mTvCttsTips.setText(result);
        }
    }

    private void setBackground(int resource) {
        Bitmap bitmap = BitmapUtils.readBitMap(this.getActivity(), resource);
        // A null bitmap leaves the ImageView with whatever image the layout set.
        if (bitmap != null) {
            mIvVoiceTestOk.setImageBitmap(bitmap);
        }
    }

    /**
     * 判断CttsStatusBean存储的值是否都为不为空，如果不为空，设置给提示信息
     */
    private boolean unEmpty() {
        // Needs a non-null bean; initView guarantees this by calling it only inside its null
        // check.
        return !TextUtils.isEmpty(mCttsStatusBean.getOpenTime()) && !TextUtils.isEmpty(mCttsStatusBean.getEndTime()) && !TextUtils.isEmpty(mCttsStatusBean.getMaxNum());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, since the fragment instance can outlive its
        // view.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

}
