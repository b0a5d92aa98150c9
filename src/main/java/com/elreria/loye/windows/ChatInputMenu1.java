/*
 * Provides a chat input bar that switches between a text field with a send button and a
 * hold-to-talk voice label, and forwards user actions to a ChatMenuListener. currentInputType
 * tracks the mode; switchInputType flips it and calls setModeVoice or setModeKeyboard. Those
 * methods toggle visibility, swap the toggle icon, and hide or show the soft keyboard. A
 * TextWatcher strips emoji from new input and shows a toast. Send fires only in keyboard mode with
 * non-empty text, and the field is cleared before the text goes to the listener.
 */
package com.elreria.loye.windows;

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

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.elreria.loye.utils.MyLog;

import library.EmojiTools;

public class ChatInputMenu1 extends RelativeLayout implements View.OnClickListener {

  private static final int INPUT_TYPE_KEYBOARD = 0;
  private static final int INPUT_TYPE_VOICE = 1;

  /**
   * The constructor casts the context to Activity, so this view has to be inflated with an
   * Activity context. hideKeyboard uses it to find the focused window.
   */
  private final Activity activity;
  private InputMethodManager inputManager;
  protected ChatMenuListener listener;

  private ImageView ivInputType;
  private ImageView ivSend;
  private EditText editText;
  private TextView tvVoice;

  /**
   * Starts as keyboard to match the setModeKeyboard call in the constructor. The field and the
   * visible mode must stay in step, or the send check and the toggle act inverted.
   */
  private int currentInputType = INPUT_TYPE_KEYBOARD;

  public ChatInputMenu1(Context context) {
    this(context, null);
  }

  public ChatInputMenu1(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChatInputMenu1(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    activity = (Activity) context;
    inputManager = (InputMethodManager) context
        .getSystemService(Context.INPUT_METHOD_SERVICE);

    LayoutInflater.from(context).inflate(R.layout.widget_chat_primary_menu, this);
    ivInputType = (ImageView) findViewById(R.id.iv_input_type);
    ivSend = (ImageView) findViewById(R.id.iv_send);
    editText = (EditText) findViewById(R.id.et_sendmessage);
    tvVoice = (TextView) findViewById(R.id.tv_voice);

    // Runs only after all four views are found, because it touches editText, tvVoice and
    // ivInputType.
    setModeKeyboard();

    ivInputType.setOnClickListener(this);
    ivSend.setOnClickListener(this);

    // Returning false lets the EditText still handle the touch for focus and cursor placement.
    // onEditClicked fires for each motion event of the gesture, such as down and up, not once per
    // tap.
    editText.setOnTouchListener(new OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {

        MyLog.d("输入框");

        if (listener != null) {
          listener.onEditClicked();
        }
        return false;
      }
    });

    editText.requestFocus();

    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // changeText is the newly inserted span from start to start+count. For example, one emoji
        // of two chars typed at position 5 gives subSequence(5, 7).
        CharSequence changeText = s.subSequence(start, start + count);
        String text = editText.getText().toString();
        // 检测到输入了emoji表情，删除
        if (EmojiTools.containsEmoji(changeText.toString())) {

          // replace treats changeText as literal text and removes every occurrence in the
          // whole text. setText then runs this watcher again with the cleaned text.
          text = text.replace(changeText.toString(), "");
          editText.setText(text);
          // Puts the cursor at the end of the cleaned text after setText replaces the content.
          editText.setSelection(text.length());
          mwToaster.show(getContext().getString(R.string.not_support_emoji));
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    tvVoice.setOnTouchListener(new OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        Log.i("hjh", event.getAction() + "MotionEvent");
        // Returning the listener's result lets it consume the press. With no listener, false is
        // returned, so the label does not take the rest of the gesture.
        return listener != null && listener.onPressToSpeakBtnTouch(v, event);
      }
    });
  }

  public void setListener(ChatMenuListener listener) {
    this.listener = listener;
  }

  protected void setModeVoice() {
    hideKeyboard();
    editText.setVisibility(View.GONE);

    tvVoice.setVisibility(View.VISIBLE);
    ivInputType.setImageResource(R.drawable.sel_chat_input_keyboard);
  }

  protected void setModeKeyboard() {
    editText.setVisibility(View.VISIBLE);

    tvVoice.setVisibility(View.GONE);
    editText.requestFocus();
    ivInputType.setImageResource(R.drawable.sel_chat_input_voice);
    showKeyboard();
  }

  /**
   * Hides the keyboard for whichever view currently has focus in the activity, not only editText.
   * Nothing happens when no view is focused.
   */
  public void hideKeyboard() {
    if (activity.getCurrentFocus() != null) {
      inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
  }

  private void showKeyboard() {
    // SHOW_FORCED asks for the keyboard even where it would not open on its own.
    inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
  }

  @Override public void onClick(View v) {
    int id = v.getId();

    if (id == R.id.iv_send) {
      // In voice mode editText is hidden, so a send is ignored there even if text is left in the
      // field.
      if (listener != null && currentInputType == INPUT_TYPE_KEYBOARD) {
        String s = editText.getText().toString();
        if (!TextUtils.isEmpty(s)) {
          // The field is cleared before the callback, so the listener receives s while the field
          // already shows empty.
          editText.setText("");
          listener.onSendBtnClicked(s);
        }
      }
    } else if (id == R.id.iv_input_type) {
      switchInputType();
    }
  }

  private void switchInputType() {
    // The icon always shows the other mode: voice mode gets the keyboard icon and keyboard mode
    // gets the voice icon.
    if (currentInputType == INPUT_TYPE_KEYBOARD) {
      setModeVoice();
      currentInputType = INPUT_TYPE_VOICE;
    } else {
      setModeKeyboard();
      currentInputType = INPUT_TYPE_KEYBOARD;
    }
  }

  /**
   * Receives the three user actions; the touch callback's return value decides whether the voice
   * press is consumed.
   */
  public interface ChatMenuListener {

    void onEditClicked();

    void onSendBtnClicked(String content);

    boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
  }

}
