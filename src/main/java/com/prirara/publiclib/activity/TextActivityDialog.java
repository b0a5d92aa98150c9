/*
 * Shows a prompt with a title, a message and confirm / cancel buttons, launched through the static
 * startThis overloads, which pass the texts as intent extras and put the caller's callback in a
 * static field. onCreate loads default labels from resources, overrides them with any extras, and
 * binds the views; onNewIntent repeats the same parsing on a running instance. Confirm and cancel
 * call the shared listener and close the activity. A tap outside the content box closes it
 * silently, using bounds that dispatchTouchEvent records on each press.
 */
package com.prirara.publiclib.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.publiclib.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

/**
 * Activity shown as a dialog with a title, a text and confirm / cancel buttons.
 */
public class TextActivityDialog extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Extra keys; the label extras replace the resource button texts, and CANCEL_ABLE false would
     * stop outside taps from closing the dialog.
     */
    public static final String CONFIRM_TEXT = "confirm_text";
    public static final String CANCEL_TEXT = "cancel_text";
    public static final String TEXT = "text";
    public static final String TITLE = "title";
    public static final String CANCEL_ABLE = "cancel_able";
    private String mText = "";
    private String mTitle = "";
    private String mConfirmText = "";
    private String mCancelText = "";
    /**
     * Outside taps close the dialog unless an intent carries CANCEL_ABLE false; none of the shown
     * launchers sends false.
     */
    private boolean cancelAble = true;
    private ImmersionTopView mTopView;
    private TextView mTextView;
    private TextView mTitleView;
    private TextView mConfirmView;
    private TextView mCancelView;
    private LinearLayout mContentLl;
    /**
     * Null until the first press reaches dispatchTouchEvent.
     */
    private Rect contentRect;
    private RelativeLayout mContainerRl;



    public interface DialogClickListener{
        void onConfirm();
        void onCancel();
    }

    /**
     * Static, so only one listener exists at a time: each startThis call replaces the previous
     * one, and onDestroy clears it unless a newer dialog set it or this one is being recreated.
     */
    public static DialogClickListener mListener;
    /**
     * Takes whatever listener is in the static field when this instance is constructed, so
     * onDestroy can tell whether a later startThis has installed a different one.
     */
    private final DialogClickListener mOwnListener = mListener;
    public static void startThis(Context context,String text,DialogClickListener listener){
        startThis(context,context.getString(R.string.public_reminder), text,listener);
    }
    public static void startThis(Context context,String title,String text,DialogClickListener listener){
        // Set before startActivity so the new instance copies this listener into mOwnListener.
        mListener = listener;
        Intent intent = new Intent(context, TextActivityDialog.class);
                intent.putExtra(TEXT,text);
                intent.putExtra(TITLE,title);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
    }
    public static void startThis(Context context,String title,String text,String confirm_text,String cancel_text,DialogClickListener listener){
        mListener = listener;
        Intent intent = new Intent(context, TextActivityDialog.class);
        intent.putExtra(TEXT,text);
        intent.putExtra(TITLE,title);
        intent.putExtra(CONFIRM_TEXT,confirm_text);
        intent.putExtra(CANCEL_TEXT,cancel_text);
        intent.putExtra(CANCEL_ABLE,true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);

        mTopView =(ImmersionTopView) findViewById(R.id.top_view);
        mTopView.setVisibility(View.GONE);
        // These resource labels stay in place when the intent has no button-label extras.
        mConfirmText = getResources().getString(R.string.public_confirm);
        mCancelText = getResources().getString(R.string.public_cancell);

        Intent intent = getIntent();
       if(intent != null){
           // The title is read only when a text extra exists; every shown launcher sends both.
           if(intent.hasExtra(TEXT)){
               mText = intent.getStringExtra(TEXT);
               mTitle = intent.getStringExtra(TITLE);
           }
           if(intent.hasExtra(CONFIRM_TEXT)){
               mConfirmText = intent.getStringExtra(CONFIRM_TEXT);
           }
           if(intent.hasExtra(CANCEL_TEXT)){
               mCancelText = intent.getStringExtra(CANCEL_TEXT);
           }
           if(intent.hasExtra(CANCEL_ABLE)){
               cancelAble = intent.getBooleanExtra(CANCEL_ABLE,true);
           }
       }
        mTextView = (TextView) findViewById(R.id.text);
        mTextView.setText(mText);
        mTitleView = (TextView) findViewById(R.id.title);
        mTitleView.setText(mTitle);
        mConfirmView = (TextView) findViewById(R.id.confirm);
        mConfirmView.setOnClickListener(this);
        mConfirmView.setText(mConfirmText);
        mCancelView =(TextView) findViewById(R.id.cancel);
        mCancelView.setOnClickListener(this);
        mCancelView.setText(mCancelText);
        mContentLl = (LinearLayout)findViewById(R.id.content_ll) ;
        mContainerRl = (RelativeLayout) findViewById(R.id.container_rl);
        // Touches inside the content (or when not cancelable) are consumed, so only outside taps close the dialog
        mContainerRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the click listener below never fires. For
                // example, with the content spanning x 0..720 and y 300..900, a press at (50, 400)
                // is consumed, while one at (50, 100) falls through to onClick and finishes. The
                // check relies on dispatchTouchEvent having set contentRect for this same press.
                return contentRect.contains((int) event.getX(), (int) event.getY()) || !cancelAble;
            }
        });
        mContainerRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the listener, so an outside tap counts as neither confirm
                // nor cancel.
                finish();
            }
        });
    }

    //获取点击位置
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Runs before the view tree handles the touch, so the container's onTouch compares
                // against bounds taken at this same press.
                contentRect = new Rect(mContentLl.getLeft(), mContentLl.getTop(), mContentLl.getRight(), mContentLl.getBottom());
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Current values act as the defaults here instead of resource strings. cancelAble needs no
        // view refresh, because the touch listener reads the field on each touch.
        if(intent != null){
            if(intent.hasExtra(TEXT)){
                mText = intent.getStringExtra(TEXT);
                mTitle = intent.getStringExtra(TITLE);
            }
            if(intent.hasExtra(CONFIRM_TEXT)){
                mConfirmText = intent.getStringExtra(CONFIRM_TEXT);
            }
            if(intent.hasExtra(CANCEL_TEXT)){
                mCancelText = intent.getStringExtra(CANCEL_TEXT);
            }
            if(intent.hasExtra(CANCEL_ABLE)){
                cancelAble = intent.getBooleanExtra(CANCEL_ABLE,true);
            }
            mTextView.setText(mText);
            mTitleView.setText(mTitle);
            mConfirmView.setText(mConfirmText);
            mCancelView.setText(mCancelText);
        }


    }

    @Override
    protected void onDestroy() {
        // Drops the reference to the caller's listener once the dialog is gone for good.
        if (!isChangingConfigurations() && mListener == mOwnListener) {
            mListener = null;
        }
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.confirm){
            if(mListener!= null){
                // The listener runs while this activity still exists; with no listener, the button
                // only closes it.
                mListener.onConfirm();
            }
            finish();
        }else if(v.getId() == R.id.cancel){
            if(mListener!= null){
                mListener.onCancel();
            }
            finish();

        }
    }
}
