/*
 * Intro screen of the device binding flow, asking the user to long-press the device to start
 * network setup. onCreate stores the "wifipwd", "srcAction" and "type" extras; onStart uses type
 * to choose between a back arrow and a switch-account entry that opens LoginActivity. The next
 * button passes the stored wifipwd on to DevBindSendShenBoActivity and closes this screen.
 */
package com.elreria.loye.devBind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvovan.www.loye.R;
import com.elreria.loye.activity.LoginActivity;
import com.elreria.loye.base.BaseActivity;

public class DevBindWelcomeActivity extends BaseActivity {

    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.iv_bindicon)
    ImageView ivBindicon;
    String srcAction;
    private Unbinder bind;
    String wifimsg;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_connect);
        bind = ButterKnife.bind(this);
        ivBindicon.setImageResource(R.mipmap.icon_peiwang);
        wifimsg = getIntent().getStringExtra("wifipwd");
        srcAction=getIntent().getStringExtra("srcAction");
        mType=getIntent().getStringExtra("type");
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("长按设备，启动配网");
        // Type "0" hides back navigation, leaving switching account or going forward; a null or
        // other type shows the back arrow.
        if ("0".equals(mType)){
            toolbar_back.setVisibility(View.GONE);
            mQiehuan_zhanghao.setVisibility(View.VISIBLE);
            go_to_Audio.setText("切换账号");
        }else {
            mQiehuan_zhanghao.setVisibility(View.GONE);
            toolbar_back.setVisibility(View.VISIBLE);
        }
        // Set on every onStart, replacing the previous listener; the login screen opens without
        // finishing this one.
        mQiehuan_zhanghao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DevBindWelcomeActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @OnClick({R.id.bt_next})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_next://下一步
                // Only wifipwd is forwarded to the next screen.
                Intent intent=new Intent(this,DevBindSendShenBoActivity.class);
                intent.putExtra("wifipwd",wifimsg);
                startActivity(intent);
                finish();
                break;
        }
    }
}
