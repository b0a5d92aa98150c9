/*
 * Withdrawal form with name, zhifubao account and amount fields, plus a link to the withdrawal
 * records screen. initView is called directly from loadLayout once the layout is set, so the views
 * exist before the listeners are attached. The submit button checks the three fields in order and
 * names the first empty one in a toast.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;

public class IncarnateActivity extends BaseActivity {

    private TextView mbtn_incarnate_money;
    private RelativeLayout mbutton_incarnate;
    private EditText mname, mreal_zhifubao, mincarnate_money;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_incarnate);
        setTitleBar(R.string.title_incarnate,true);
        initView();
    }

    @Override
    protected void initView() {
        mbutton_incarnate = (RelativeLayout) findViewById(R.id.button_incarnate);
        mname = (EditText) findViewById(R.id.real_name);
        mreal_zhifubao = (EditText) findViewById(R.id.real_zhifubao);
        mincarnate_money = (EditText) findViewById(R.id.incarnate_money);
        mbtn_incarnate_money = (TextView) findViewById(R.id.btn_incarnate_money);
        // The money text works as a link that opens WithdrawalsRecordActivity.
        mbtn_incarnate_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(IncarnateActivity.this,WithdrawalsRecordActivity.class);
                startActivity(intent);

            }
        });
        mbutton_incarnate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one toast is shown, for the first empty field, in the order name, account,
                // amount. Filling in all three skips this block.
                if (TextUtils.isEmpty(mname.getText())||TextUtils.isEmpty(mreal_zhifubao.getText())
                        ||TextUtils.isEmpty(mincarnate_money.getText())){
                    if (TextUtils.isEmpty(mname.getText())){
                        Toast.makeText(getApplicationContext(),"姓名不能为空",Toast.LENGTH_SHORT).show();
                    }else   if (TextUtils.isEmpty(mreal_zhifubao.getText())){
                        Toast.makeText(getApplicationContext(),"支付宝账号不能为空",Toast.LENGTH_SHORT).show();
                    }else   if (TextUtils.isEmpty(mincarnate_money.getText())){
                        Toast.makeText(getApplicationContext(),"提现金额不能为空",Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

    }
}
