/*
 * Dial pad screen in which each key button appends its character to the end of the number field, a
 * back key removes the last character, and a call key starts a voice call activity for the typed
 * number. Views are looked up in initView and then bound to this fragment's single onClick, which
 * branches on the view id. For that reason initView must run before initListener.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.AudioConverseActivity;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.IMMessageActivity;

/**
 * 拨号盘界面
 *
 */
public class DialpadFragment2 extends Fragment implements View.OnClickListener {

    /**
     * The only input source for the call; it is cleared after a call is started.
     */
    private EditText et_direct_phone;//直接拨打电话号码编辑框
    private TextView tv_direct_back;
    private ImageButton ib_direct_call;
    private ImageButton ib_digit0;
    private ImageButton ib_digit1;
    private ImageButton ib_digit2;
    private ImageButton ib_digit3;
    private ImageButton ib_digit4;
    private ImageButton ib_digit5;
    private ImageButton ib_digit6;
    private ImageButton ib_digit7;
    private ImageButton ib_digit8;
    private ImageButton ib_digit9;
    private ImageButton ib_digit_star;
    private ImageButton ib_digit_husa;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_dialpad2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Order matters here, because initListener uses the fields that initView assigns.
        initListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void initView(View view) {
        et_direct_phone = (EditText) view.findViewById(R.id.et_direct_phone);
        tv_direct_back = (TextView) view.findViewById(R.id.tv_direct_back);
        ib_direct_call = (ImageButton) view.findViewById(R.id.ib_direct_call);
        ib_digit0 = (ImageButton) view.findViewById(R.id.digit0);
        ib_digit1 = (ImageButton) view.findViewById(R.id.digit1);
        ib_digit2 = (ImageButton) view.findViewById(R.id.digit2);
        ib_digit3 = (ImageButton) view.findViewById(R.id.digit3);
        ib_digit4 = (ImageButton) view.findViewById(R.id.digit4);
        ib_digit5 = (ImageButton) view.findViewById(R.id.digit5);
        ib_digit6 = (ImageButton) view.findViewById(R.id.digit6);
        ib_digit7 = (ImageButton) view.findViewById(R.id.digit7);
        ib_digit8 = (ImageButton) view.findViewById(R.id.digit8);
        ib_digit9 = (ImageButton) view.findViewById(R.id.digit9);
        ib_digit_star = (ImageButton) view.findViewById(R.id.digit_star);
        ib_digit_husa = (ImageButton) view.findViewById(R.id.digit_husa);
    }

    /**
     * Every key shares this fragment as its click listener, and onClick tells them apart by view
     * id.
     */
    private void initListener() {
        tv_direct_back.setOnClickListener(this);
        ib_direct_call.setOnClickListener(this);
        ib_digit0.setOnClickListener(this);
        ib_digit1.setOnClickListener(this);
        ib_digit2.setOnClickListener(this);
        ib_digit3.setOnClickListener(this);
        ib_digit4.setOnClickListener(this);
        ib_digit5.setOnClickListener(this);
        ib_digit6.setOnClickListener(this);
        ib_digit7.setOnClickListener(this);
        ib_digit8.setOnClickListener(this);
        ib_digit9.setOnClickListener(this);
        ib_digit_star.setOnClickListener(this);
        ib_digit_husa.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_direct_back) {
            String number = et_direct_phone.getText().toString();
            // On an empty field the back key does nothing, which also keeps substring from being
            // given an end index of -1.
            if (!TextUtils.isEmpty(number)) {
                et_direct_phone.setText(number.substring(0, number.length() - 1));
            }
        } else if (id == R.id.ib_direct_call) {
            // The call is attempted only when IMMessageActivity.checkNetwork reports a usable
            // connection.
            if (IMMessageActivity.checkNetwork(getActivity(), false)) {
                if (TextUtils.isEmpty(et_direct_phone.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    String phone = et_direct_phone.getText().toString();
                    Intent intentVoice = new Intent(getActivity(),
                            AudioConverseActivity.class);
                    // Reuses an existing AudioConverseActivity by moving it to the front instead
                    // of stacking a new one.
                    intentVoice.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    // The typed text is sent both as the user id and as the phone number.
                    intentVoice.putExtra("userId", phone);
                    intentVoice.putExtra("call_phone", phone);
                    // Numbers starting with 0 or 1 get call type 2 and all others get type 1. For
                    // example, "13800000000" gives 2 and "8001" gives 1.
                    if (phone.startsWith("0") || phone.startsWith("1")) {
                        intentVoice.putExtra("call_type", 2);
                    } else {
                        intentVoice.putExtra("call_type", 1);
                    }
                    startActivity(intentVoice);
                    // Clears the field so the next call starts from an empty number.
                    et_direct_phone.setText("");
                }
            }
        } else if (id == R.id.digit0) {
            // Each key inserts at the text length, so characters always go to the end whatever the
            // cursor position. For example, "12" followed by digit3 gives "123".
            et_direct_phone.getEditableText().insert(et_direct_phone.getText().length(), "0");
        } else if (id == R.id.digit1) {
            et_direct_phone.getEditableText().insert(et_direct_phone.getText().length(), "1");
        } else if (id == R.id.digit2) {
            et_direct_phone.getEditableText().insert(et_direct_phone.getText().length(), "2");
        } else if (id == R.id.digit3) {
            et_direct_phone.getEditableText().insert(et_direct_phone.getText().length(), "3");
        } else if (id == R.id.digit4) {
            et_direct_phone.getEditableText().insert(et_direct_phone.getText().length(), "4");
        } else if (id == R.id.digit5) {
            et_direct_phone.getEditableText().insert(et_direct_phone.getText().length(), "5");
        } else if (id == R.id.digit6) {
            et_direct_phone.getEditableText().insert(et_direct_phone.getText().length(), "6");
        } else if (id == R.id.digit7) {
            et_direct_phone.getEditableText().insert(et_direct_phone.getText().length(), "7");
        } else if (id == R.id.digit8) {
            et_direct_phone.getEditableText().insert(et_direct_phone.getText().length(), "8");
        } else if (id == R.id.digit9) {
            et_direct_phone.getEditableText().insert(et_direct_phone.getText().length(), "9");
        } else if (id == R.id.digit_star) {
            et_direct_phone.getEditableText().insert(et_direct_phone.getText().length(), "*");
        } else if (id == R.id.digit_husa) {
            // Together with the star key this lets "*" and "#" into the number, and the call
            // branch passes the text on exactly as typed, without filtering.
            et_direct_phone.getEditableText().insert(et_direct_phone.getText().length(), "#");
        }
    }

}
