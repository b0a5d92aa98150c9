/*
 * Rating and feedback screen: the user picks a star score, chooses suggestion tags and submits
 * text through the evaluate presenter. onCreate attaches the layout to rl_body, binds views, and
 * then sets up the back button, the initial tag list, the rating listener and the presenter. Each
 * rating change rebuilds the tag list and its adapter for that score, and it enables submit only
 * for scores above zero. Selecting tags rewrites the advice field from the selected tag texts.
 * Submitting sends that text with ratingNum, and the presenter's success callback swaps the form
 * for a completion view.
 */
package com.altemex.karrobot.ui.tts;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.ui.BaseActivity;
import com.altemex.karrobot.ui.TtsChangeActivity;
import com.altemex.karrobot.ui.tts.presenter.evaluate.TTSEvaluateListener;
import com.altemex.karrobot.ui.tts.presenter.evaluate.TTSEvaluatePresenterImpl;
import com.altemex.karrobot.util.Toaster;
import com.altemex.karrobot.view.RatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 评价界面
 * 评分
 * 提交建议
 */
public class TTSEvaluateActivity extends BaseActivity implements TTSEvaluateListener {
    private LinearLayout btn_back;
    @BindView(R.id.rb_evaluate)
    RatingBar mRbEvaluate;
    @BindView(R.id.tv_commit_advice)
    TextView mTvCommitAdvice;
    @BindView(R.id.et_advice)
    EditText mEtAdvice;
    @BindView(R.id.btn_commit_advice)
    Button mBtnCommitAdvice;
    @BindView(R.id.ll_main_layout)
    LinearLayout mLlMainLayout;
    @BindView(R.id.tv_evaluate_content)
    TextView mTvEvaluateContent;
    @BindView(R.id.rl_evaluate)
    RelativeLayout mRlEvaluate;
    @BindView(R.id.ll_evaluate_complete)
    LinearLayout mLlEvaluateComplete;
    private TTSEvaluatePresenterImpl mTTSEvaluatePresenter;

    @BindView(R.id.tfl_evaluate)
    TagFlowLayout mTflEvaluate;
    private List<String> mStringList;
    private TagAdapter mTagAdapter;
    /**
     * Stays 0 until a rating change arrives; it is sent as the score on submit.
     */
    private int ratingNum = 0;//输入评分的整型
    private StringBuffer mStringBuffer = new StringBuffer();

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    afterClick();
                    break;
            }
        }
    };
    private View contentView;

    /**
     * 各个评分枚举类型
     */
    private static final int EVALUTE_1 = 1;
    /**
     * Scores 1 to 5 compared against ratingNum to choose the tag set and the summary text.
     */
    private static final int EVALUTE_2 = 2;
    private static final int EVALUTE_3 = 3;
    private static final int EVALUTE_4 = 4;
    private static final int EVALUTE_5 = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = getLayoutInflater().inflate(R.layout.activity_tts_evaluate, null);
        RelativeLayout layoutBody = (RelativeLayout) findViewById(R.id.rl_body);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutBody.addView(contentView, params);
        // Binds against the window decor view, which finds the bound views only because
        // contentView was added to rl_body just above.
        ButterKnife.bind(this);
        initView();
        // Must run after binding, since it uses mTflEvaluate and mEtAdvice.
        initTabLayout();
        initRatingBarListener();
        initPresenter();

    }

    /**
     * 初始化星星
     */
    private void initRatingBarListener() {
        mRbEvaluate.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Drops any fractional part, e.g. 3.5 stars gives 3.
                ratingNum = (int) RatingCount;
                // A positive score shows the tag area and enables submit; 0 hides the tags, shows
                // the summary text and disables submit.
                if (ratingNum > 0) {
                    mTvEvaluateContent.setVisibility(View.INVISIBLE);
                    mRlEvaluate.setVisibility(View.VISIBLE);
                    mBtnCommitAdvice.setEnabled(true);
                    mBtnCommitAdvice.setBackgroundResource(R.drawable.shape_commit_advice);
                } else {
                    mTvEvaluateContent.setVisibility(View.VISIBLE);
                    mRlEvaluate.setVisibility(View.INVISIBLE);
                    mBtnCommitAdvice.setEnabled(false);
                    mBtnCommitAdvice.setBackgroundResource(R.drawable.btn_blue_unable);
                }
                // A score of 5 gets the positive tag set, 4 gets mild complaints, and every other
                // value, 0 to 3 included, gets the negative set.
                if (ratingNum == EVALUTE_5) {
                    mTvEvaluateContent.setText("非常满意，特别好");
                    mStringList = new ArrayList<>();
                    mStringList.add("和我的声音一样");
                    mStringList.add("音质很好");
                    mStringList.add("很有创意");
                    mStringList.add("提示很贴心");
                    mStringList.add("宝宝很喜欢");
                } else if (ratingNum == EVALUTE_4) {
                    mTvEvaluateContent.setText("满意，有改善空间");
                    mStringList = new ArrayList<>();
                    mStringList.add("有点杂音");
                    mStringList.add("音质不太好");
                    mStringList.add("等待时间长");
                    mStringList.add("流程不通顺");
                    mStringList.add("声音不太像");
                } else {
                    mStringList = new ArrayList<>();
                    mStringList.add("不像我的声音");
                    mStringList.add("噪声太大");
                    mStringList.add("听不清楚");
                    mStringList.add("听不懂在说什么");
                    mStringList.add("像个机器人在说话");
                }
                // Summary text for 3, 2 and 1 is set here; for 0 no new text is set, so the
                // previous one remains.
                if (ratingNum == EVALUTE_3) {
                    mTvEvaluateContent.setText("一般，还凑合");
                } else if (ratingNum == EVALUTE_2) {
                    mTvEvaluateContent.setText("不满意，比较差");
                } else if (ratingNum == EVALUTE_1) {
                    mTvEvaluateContent.setText("非常不满意，槽点太多");
                }

                // mStringList now points at the new list, which the tag click and select listeners
                // read by position, so the adapter must be built over this same list.
                mTagAdapter = new TagAdapter(mStringList) {
                    @Override
                    public android.view.View getView(FlowLayout parent, int position, Object s) {
                        TextView tabText = (TextView) getLayoutInflater().inflate(R.layout.item_text_uni, parent, false);
                        tabText.setText(s.toString());
                        return tabText;
                    }
                };
                mTflEvaluate.setAdapter(mTagAdapter);
                if (mTagAdapter != null) {
                    mTagAdapter.notifyDataChanged();
                }
            }
        });
    }


    /**
     * 初始化 mTTSEvaluatePresenter
     */
    private void initPresenter() {
        mTTSEvaluatePresenter = new TTSEvaluatePresenterImpl();
        mTTSEvaluatePresenter.addTTSEvaluateListener(this);
    }

    /**
     * 标签布局填充
     */
    private void initTabLayout() {
        mStringList = new ArrayList<>();
        mStringList = new ArrayList<>();
        mStringList.add("和我的声音一样");
        mStringList.add("音质很好");
        mStringList.add("很有创意");
        mStringList.add("提示很贴心");
        mStringList.add("宝宝很喜欢");
        // Starts with the five-star tag set before any rating is given.
        mTagAdapter = new TagAdapter(mStringList) {
            @Override
            public View getView(FlowLayout parent, int position, Object s) {
                TextView tabText = (TextView) getLayoutInflater().inflate(R.layout.item_text_uni, parent, false);
                tabText.setText(s.toString());
                return tabText;
            }
        };
        mTflEvaluate.setAdapter(mTagAdapter);
        mTflEvaluate.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Appends each tapped tag text, repeats included, with no separator between
                // entries.
                mStringBuffer.append(mStringList.get(position));
                return true;
            }
        });
        mTflEvaluate.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> set) {
                // Clearing first keeps the field equal to the current selection and replaces
                // anything typed; with positions 0 and 2 selected, it holds those two tag texts,
                // each followed by a space.
                mEtAdvice.setText("");
                for (int position : set) {
                    if (mStringList != null) {
                        mEtAdvice.append(mStringList.get(position) + " ");
                    }

                }
            }
        });

    }

    private void initView() {
        btn_back = (LinearLayout) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(clickListener);
        setTitle(getString(R.string.tts_title_advice_title));
    }

    @Override
    protected void receivedMsg(String text) {
    }

    /**
     * 点击返回键或者手机的返回键响应事件
     */
    private void afterClick() {
        // Back starts TtsChangeActivity explicitly rather than returning to whatever screen lies
        // below, and then finishes this one.
        Intent intent = new Intent(TTSEvaluateActivity.this, TtsChangeActivity.class);
        startActivity(intent);
        finish();
        leftToRight();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, so no key reaches the default handler, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            afterClick();
        }
        return true;
    }

    @Override
    public void onEvaluteSuccess() {
        // Hides the whole form and shows the completion layout; nothing here shows the form again.
        mLlMainLayout.setVisibility(View.GONE);
        mLlEvaluateComplete.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEvaluateFailed(String message) {
        // Shows the presenter's message as a short toast and leaves the form in place.
        Toaster.showShortToast(this, message);
    }

    @OnClick(R.id.btn_commit_advice)
    public void onViewClicked() {
        // Sends the advice text exactly as shown, possibly empty, with the truncated rating.
        mTTSEvaluatePresenter.userFeedback(mEtAdvice.getText().toString(), ratingNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this listener so the presenter no longer calls back into the destroyed
        // activity.
        mTTSEvaluatePresenter.removeTTSEvaluateListener(this);
    }
}
