/*
 * Shows a chat input bar that switches between a text field with a send button and a press-to-talk
 * label. The constructor inflates the layout, starts in keyboard mode and wires the toggle and
 * send clicks to onClick and voice-label touches to the listener. switchInputType flips
 * currentInputType and swaps which of the field and the label is visible, hiding or showing the
 * soft keyboard as it goes. Each keyboard change is reported to the listener as 1 (shown) or 0
 * (hidden). The context passed in must be an Activity, because the constructor casts it.
 */
package com.elreria.loye.custom_view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovan.www.loye.R;

public class ChatInputMenu extends RelativeLayout implements View.OnClickListener{
	
	private ImageView ivInputType;
	private ImageView ivSend;
	private EditText editText;
	private TextView tvVoice;
	private InputMethodManager inputManager;
	/**
	 * Used by hideKeyboard to find the view that has focus. It comes from casting the
	 * constructor's context, so a context that is not an Activity throws ClassCastException.
	 */
	private final Activity activity;
	
	/**
	 * May be null, since it is set only through setListener. Every callback site checks it first.
	 */
	protected ChatMenuListener listener;
	
	private final static int INPUT_TYPE_KEYBOARD = 0;
	private final static int INPUT_TYPE_VOICE = 1;
	/**
	 * Starts as keyboard to match the setModeKeyboard call in the constructor. Sending text only
	 * works while it holds INPUT_TYPE_KEYBOARD.
	 */
	private int currentInputType = 0;
	
	public interface ChatMenuListener {

        void onSendBtnClicked(String content);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
        
        /**
         * Receives 1 when the keyboard is shown and 0 when it is hidden.
         */
        void onIsShowOrHideKeyboard(int isKeyboard);
    }
	
	public void setListener(ChatMenuListener listener) {
        this.listener = listener;
    }

	public ChatInputMenu(Context context) {
        this(context, null);
    }
	
	public ChatInputMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
	
	@SuppressWarnings("deprecation")
	public ChatInputMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (Activity) context;
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        
        LayoutInflater.from(context).inflate(R.layout.widget_chat_primary_menu, this);
        
        ivInputType = (ImageView) findViewById(R.id.iv_input_type);
        ivSend = (ImageView) findViewById(R.id.iv_send);
        editText = (EditText) findViewById(R.id.et_sendmessage);
        tvVoice = (TextView) findViewById(R.id.tv_voice);
		
        // Runs before any listener can be set, so the keyboard-shown notification from
        // showKeyboard reaches no one at construction.
        setModeKeyboard();
        
        ivInputType.setOnClickListener(this);
        ivSend.setOnClickListener(this);
		
		editText.requestFocus();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.subSequence(start, start + count);
                editText.getText().toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        
        tvVoice.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	Log.i("ChatInputMenu", event.getAction() + "MotionEvent");
                // With no listener the touch is still consumed by returning true, so the label
                // keeps receiving the rest of the gesture.
                return (listener != null) ? listener.onPressToSpeakBtnTouch(v, event) : true;
            }
        });
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_send:  //发送文字消息
			// Clicks are ignored in voice mode or without a listener. The text is read into s
			// before the field is cleared, and empty text is neither cleared nor sent.
			if (listener != null && currentInputType == INPUT_TYPE_KEYBOARD) {
                String s = editText.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                	editText.setText("");
                    listener.onSendBtnClicked(s);
                }
            }
			break;
			
		case R.id.iv_input_type: //切换输入模式
			switchInputType();
			break;
		}
		
	}
	
	/**
	 * Each call toggles the mode. The view changes run before the flag is updated.
	 */
	private void switchInputType() {
		if (currentInputType == INPUT_TYPE_KEYBOARD) { // Keyboard -> Voice
			setModeVoice();
			currentInputType = INPUT_TYPE_VOICE;
		}
		else{  // Voice -> Keyboard
			setModeKeyboard();
			currentInputType = INPUT_TYPE_KEYBOARD;
		}
	}
	
	// 切换成语音模式
	protected void setModeVoice() {
		hideKeyboard();
        editText.setVisibility(View.GONE);
        tvVoice.setVisibility(View.VISIBLE);
        ivInputType.setImageResource(R.drawable.sel_chat_input_keyboard);
    }
	
	// 切换成键盘模式
	protected void setModeKeyboard() {
        editText.setVisibility(View.VISIBLE);
        tvVoice.setVisibility(View.GONE);
        editText.requestFocus();
        ivInputType.setImageResource(R.drawable.sel_chat_input_voice);
        showKeyboard();
    }
	
	/**
	 * Sets the text of the voice label, not the edit field.
	 */
	public void setText(String content) {
        this.tvVoice.setText(content);
    }
	
	// 隐藏键盘
	public void hideKeyboard() {
        // Closes the keyboard using the window token of whichever view in the activity has focus.
        // When nothing has focus it closes nothing, but the listener is still told 0.
        if (activity.getCurrentFocus() != null)
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        if (listener != null ) {
        	listener.onIsShowOrHideKeyboard(0);  // 表示隐藏键盘
        }
    }
	
	// 显示键盘
    private void showKeyboard() {
        // SHOW_FORCED asks the input method to show even when the request is not tied to a user
        // action.
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        
        if (listener != null) {
        	listener.onIsShowOrHideKeyboard(1); // 表示显示键盘
        }
    }
}
