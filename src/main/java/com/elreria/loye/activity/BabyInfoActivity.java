/*
 * Shows a form for a baby's name, birthday text and gender, and sends it to the account service
 * either as a new baby or as an edit. Callers go through launch, which packs an int type and, for
 * type 1, the existing baby's fields into the intent. onCreate reads these back under the same
 * keys and pre-fills the form. The save button calls saveInfo, which chooses add or edit from that
 * type and closes the screen only when the service reports success.
 */
package com.elreria.loye.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.info.BabyInfoData;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;

public class BabyInfoActivity extends BaseActivity {

    private static final String TAG = "BabyInfoActivity";

    /**
     * Intent extra keys shared by launch and onCreate; both sides must use the same keys, or the
     * pre-filled values come back null.
     */
    private static final String MSG_TYPE = "type";
    private static final String MSG_BABY_NAME = "name";
    private static final String MSG_BABY_BIRTHDAY = "birthday";
    private static final String MSG_BABY_GENDER = "gender";
    private static final String MSG_BABY_ID = "id";

    private BabyInfoActivity context;
    private EditText et_baby_name;
    private EditText et_baby_old;
    private RadioButton rb_boy;
    private RadioButton rb_gril;
    private Button btn_save;

    private BabyInfoData mCurrentBabyInfo;
    private int mType;
    private String mBabyID;//对当前宝宝操作，需要传递宝宝ID

    private Handler handler=new Handler();

    private AccountManager mAccountManager;


    /**
     * Only type 1 copies babyInfoData into the intent, so for any other type the argument is not
     * read.
     */
    public static void launch(Context context, int type, BabyInfoData babyInfoData) {
        Intent intent = new Intent(context, BabyInfoActivity.class);
        intent.putExtra(MSG_TYPE, type);
        if (type == 1) {
            intent.putExtra(MSG_BABY_NAME, babyInfoData.getNickname());
            intent.putExtra(MSG_BABY_ID, babyInfoData.getBabyId());
            intent.putExtra(MSG_BABY_BIRTHDAY, babyInfoData.getBirthday());
            intent.putExtra(MSG_BABY_GENDER, babyInfoData.getSex());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_info);
        mAccountManager=new AccountManager(this);
        setTitle("宝宝信息");
        context = this;
        initView();

        // A missing type extra reads as 0, which saveInfo treats as adding a new baby.
        mType=getIntent().getIntExtra(MSG_TYPE,0);
        if(mType==1){
            et_baby_name.setText(getIntent().getStringExtra(MSG_BABY_NAME));
            et_baby_old.setText(getIntent().getStringExtra(MSG_BABY_BIRTHDAY));
            mBabyID=getIntent().getStringExtra(MSG_BABY_ID);
            // Gender travels as the words boy or girl; any value other than boy checks the girl
            // button.
            if(getIntent().getStringExtra(MSG_BABY_GENDER).equals("boy")){
                rb_boy.setChecked(true);
            }else {
                rb_gril.setChecked(true);
            }
        }
    }

    private void initView() {
        et_baby_name = (EditText) findViewById(R.id.et_baby_name);
        et_baby_old = (EditText) findViewById(R.id.et_baby_old);
        rb_boy = (RadioButton) findViewById(R.id.rb_boy);
        rb_gril = (RadioButton) findViewById(R.id.rb_gril);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
    }

    private void saveInfo() {
        AccountManager.BabyMessage info=new AccountManager.BabyMessage();

        info.birthday=et_baby_old.getText().toString();
        info.nickName=et_baby_name.getText().toString();
        // When neither radio button is checked, the gender is sent as girl.
        info.gender=rb_boy.isChecked()?"boy":"girl";

        // Type 0 adds a new baby; any other type edits, and the edit call carries the ID read in
        // onCreate.
        if(mType==0){
            mAccountManager.addBabyInfo(info, new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    mwToaster.show("添加宝宝信息成功");
                    // The screen stays open on error, so the user can retry with the same input.
                    finish();
                }

                @Override
                public void onError(int code, String message) {
                    Log.d(TAG, "code = " + code + "；message = " + message);
                    mwToaster.show("添加宝宝信息失败");
                }
            });
        }else {
            //修改当前宝宝信息，需要传递宝宝ID
            info.babyID=mBabyID;
            mAccountManager.editBabyInfo(info, new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    mwToaster.show("修改宝宝信息成功");
                    finish();
                }

                @Override
                public void onError(int code, String message) {
                    Log.d(TAG, "code = " + code + "；message = " + message);
                    mwToaster.show("修改宝宝信息失败");

                }
            });

        }

    }


    /**
     * 设置默认值
     */
    private void setDefault(){
        et_baby_name.setText(mCurrentBabyInfo.getNickname());
        et_baby_old.setText(mCurrentBabyInfo.getBirthday());
        // Comparing from the literal side means a null sex checks the girl button instead of
        // throwing.
        if("boy".equals(mCurrentBabyInfo.getSex())){
            rb_boy.setChecked(true);
        }else {
            rb_gril.setChecked(true);
        }
    }
}
