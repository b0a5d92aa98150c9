/*
 * Shows a password prompt for a named network and, on confirm, opens WifiCodeActivity with the
 * name and the typed password, then closes. onCreate builds the views and a text watcher that
 * enables the connect button only once the trimmed password reaches eight characters. onClick
 * handles both the cancel and the connect button.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.wifi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.R;

public class WifiConnectDialog extends Dialog implements View.OnClickListener {

    private String wifiName;
    private ScanResult sResult;

    private TextView tvConnect;
    private EditText etPassword;

    public WifiConnectDialog(@NonNull Context context, @StyleRes int themeResId, String name) {
        super(context, themeResId);
        // Must be set here, before onCreate, because onCreate formats it into the title and
        // onClick sends it as the ssid extra.
        wifiName = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_wifi_connect);

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvConnect = (TextView) findViewById(R.id.tvConnect);
        etPassword = (EditText) findViewById(R.id.etPassword);

        tvCancel.setOnClickListener(this);

        // The title asks for the password of wifiName.
        tvTitle.setText(String.format("请输入%s的密码", wifiName));

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on every edit: the trimmed text must be at least 8 characters, so "
                // abc1234 " (7 after trimming) leaves connect grey with no listener. Until the
                // first edit, this class attaches no listener to tvConnect.
                if (etPassword.getText().toString().trim().length() >= 8) {
                    tvConnect.setTextColor(Color.parseColor("#54afe5"));
                    tvConnect.setClickable(true);
                    tvConnect.setOnClickListener(WifiConnectDialog.this);
                } else {
                    tvConnect.setTextColor(Color.parseColor("#aaaaaa"));
                    tvConnect.setClickable(false);
                    tvConnect.setOnClickListener(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel) {
            dismiss();
        } else if (v.getId() == R.id.tvConnect) {

            Intent intent = new Intent(getContext(), WifiCodeActivity.class);
            intent.putExtra("ssid", wifiName);
            // The password is sent untrimmed, exactly as typed, even though the length check above
            // trims it.
            intent.putExtra("psw", etPassword.getText().toString());
            getContext().startActivity(intent);

            dismiss();
        }
    }

}
