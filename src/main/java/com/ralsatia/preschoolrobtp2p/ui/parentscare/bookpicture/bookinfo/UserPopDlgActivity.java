/*
 * Shows the book-picture user agreement as a dialog-style activity with two linked texts, an agree
 * checkbox, and confirm and exit buttons. onCreate binds the views, blocks dismissal by outside
 * touch, and then rewrites the links in both texts so that a tap opens the privacy policy screen.
 * Each checkbox tap flips isAgree and writes it to Account. Confirm moves on to the book record
 * screen only while isAgree is true; exit or back just closes the dialog.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatia.preschoolrobtp2p.ui.register.PrivacyPolicyActivity;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.model.repository.Account;
import com.umeng.analytics.MobclickAgent;

public class UserPopDlgActivity extends Activity {

    @BindView(R.id.seekbar_value)
    TextView mContent;
    @BindView(R.id.ptz_seekbar)
    TextView mContent1;

    @BindView(R.id.txt_local_recordtime)
    TextView mBtnConfirm;
    @BindView(R.id.iv_video_time_right)
    ImageView mTitle;

    /**
     * Starts false on every creation and is not read back from Account here, so the checkbox and
     * confirm button always open in their unchecked look.
     */
    boolean isAgree = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralsatia.preschoolrobtp2p.R.layout.alert_user_agreement_layout);
        ButterKnife.bind(this);
        initView();
        spannableClick();
        spannableClick1();
    }

    /**
     * The string resource is formatted with an opening and a closing anchor tag, so Html.fromHtml
     * produces URLSpans over the marked words. Each URLSpan is then swapped for a SpannableClick
     * over the same range, so a tap runs onClick instead of following the href.
     */
    @SuppressLint("StringFormatMatches")
    private void spannableClick(){
        mContent.setText(Html.fromHtml(getString(com.ralsatia.preschoolrobtp2p.R.string.bookpicture_user_agreement_text1, "<a style=\"color:black;text-decoration:none;font-weight:bold\" href='username'>", " </a>")));

        // Set before the text is read back, because TextView then keeps its text as a Spannable,
        // which the cast below needs. It is also what delivers taps to ClickableSpan.onClick.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = mContent.getText();
        int ends = text.length();
        Spannable spannable = (Spannable) mContent.getText();
        URLSpan[] urlspan = spannable.getSpans(0,ends, URLSpan.class);
        SpannableStringBuilder stylesBuilder = new SpannableStringBuilder(text);
        // Removes every copied span, not only the URLSpans, so the text ends up carrying only the
        // click spans added in the loop.
        stylesBuilder.clearSpans(); // should clear old spans
        for (URLSpan url : urlspan) {
            SpannableClick myURLSpan = new SpannableClick();
            // A link covering, for example, characters 10 to 16 gets a fresh SpannableClick over
            // 10 to 16; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            stylesBuilder.setSpan(myURLSpan, spannable.getSpanStart(url), spannable.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mContent.setText(stylesBuilder);
    }

    @SuppressLint("StringFormatMatches")
    private void spannableClick1(){
        mContent1.setText(Html.fromHtml(getString(com.ralsatia.preschoolrobtp2p.R.string.bookpicture_user_agreement_text2, "<a style=\"color:black;text-decoration:none;font-weight:bold\" href='username'>", " </a>")));

        mContent1.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = mContent1.getText();
        int ends = text.length();
        Spannable spannable = (Spannable) mContent1.getText();
        URLSpan[] urlspan = spannable.getSpans(0,ends, URLSpan.class);
        SpannableStringBuilder stylesBuilder = new SpannableStringBuilder(text);
        stylesBuilder.clearSpans(); // should clear old spans
        for (URLSpan url : urlspan) {
            SpannableClick myURLSpan = new SpannableClick();
            stylesBuilder.setSpan(myURLSpan, spannable.getSpanStart(url), spannable.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mContent1.setText(stylesBuilder);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the analytics page and session for this screen are keyed by the
        // class's simple name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    private void initView() {
        setFinishOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }


    /**
     * One handler serves all three buttons; the branches compare the view id against the app's own
     * R ids.
     */
    @OnClick({R.id.user_agree_chox, R.id.btn_yes, R.id.user_agree_exit})
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.ralsatia.preschoolrobtp2p.R.id.user_agree_chox) {
            // Toggles the choice: it persists the new value through Account.setUserAgreement and
            // swaps the checkbox image and the confirm button's background and text color between
            // the selected and normal looks.
            if (!isAgree){
                isAgree = true;
                Account.setUserAgreement(isAgree);
                mTitle.setImageResource(com.ralsatia.preschoolrobtp2p.R.drawable.baby_sex_checkbox_seleck);
                mBtnConfirm.setBackgroundResource(com.ralsatia.preschoolrobtp2p.R.drawable.book_useragreement_select);
                mBtnConfirm.setTextColor(getResources().getColor(com.ralsatia.preschoolrobtp2p.R.color.white));
            }else{
                isAgree = false;
                Account.setUserAgreement(isAgree);
                mTitle.setImageResource(com.ralsatia.preschoolrobtp2p.R.drawable.baby_sex_checkbox_normal);
                mBtnConfirm.setBackgroundResource(com.ralsatia.preschoolrobtp2p.R.drawable.book_useragreement_normal);
                mBtnConfirm.setTextColor(getResources().getColor(com.ralsatia.preschoolrobtp2p.R.color.video_text_color_gray));
            }
        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.btn_yes) {
            // While not agreed, confirm does nothing. Once agreed, it opens BookRecordActivity
            // with CLEAR_TOP, which drops activities above an existing instance of it, and closes
            // this dialog.
            if (isAgree){
                Intent intent = new Intent(this, BookRecordActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.user_agree_exit) {
            finish();
        }
    }

    /**
     * Link span drawn in a fixed color with no underline; a tap starts PrivacyPolicyActivity.
     */
    private class SpannableClick extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(com.ralsatia.preschoolrobtp2p.R.color.parent_sport_action_control_color));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            startActivity(new Intent(getBaseContext(), PrivacyPolicyActivity.class));
        }
    }
}
