/*
 * Lets the user create or edit one baby profile and change its avatar. Each time the screen
 * resumes, getBabyList loads the account's babies and fills the form from the first one, recording
 * its ID and that a baby exists. The finish button then validates the name and birthday and edits
 * that baby or adds a new one. The birthday comes only from a date picker whose listener writes
 * zero-padded year-month-day text, which the validation relies on. Avatar changes need a saved
 * baby: the picture returns through onActivityResult from camera or gallery, and postHead uploads
 * it under the baby's ID.
 */
package com.elreria.loye.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.telderia.cms.common.util.mwToaster;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.info.BabyInfoData;
import com.elreria.loye.other.FileUtil;
import com.elreria.loye.other.GlideRoundTransform;
import com.elreria.loye.utils.MyLog;
import com.elreria.loye.windows.PostHeadPopup;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.GsonUtils;
import com.minonix.sdk.account.AccountManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BabyListActivity extends BaseActivity {
   /**
    * Views are bound by ButterKnife.bind in onCreate, after setContentView, so they are null
    * before that call.
    */
   @BindView(R.id.iv_baby_avatar)
    ImageView ivBabyAvatar;
    @BindView(R.id.tv_update_avatar)
    TextView tvUpdateAvatar;
    @BindView(R.id.baby_name)
    EditText babyName;
    @BindView(R.id.id_radio_group_gender)
    RadioGroup idRadioGroupGender;
    @BindView(R.id.rad_boy)
    RadioButton radBoy;
    @BindView(R.id.rad_girl)
    RadioButton radGirl;
    @BindView(R.id.baby_birthday)
    TextView babyBirthday;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;

    /**
     * Year, month and day the date picker opens on; the month is zero-based as in Calendar and
     * DatePicker. They start at today in onCreate and follow each pick, so the dialog reopens on
     * the last chosen date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Set true once a fetched list has a first entry; it decides whether the finish button edits
     * or adds.
     */
    private boolean isBabyExist = false;
    /**
     * babyId is the first fetched baby's ID and stays null until a list with a baby arrives, which
     * is what the avatar click checks.
     */
    private String babyId, imgPath;
    private AccountManager mAccountManager;
    /**
     * Last parsed baby list; only its first element is used.
     */
    private List<BabyInfoData> mtList;
    private String path;

    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            String days;
            // Builds yyyy-MM-dd text by adding one to the zero-based month and padding month and
            // day below 10 with a zero; for example, month index 2 and day 5 give -03-05. The
            // padding keeps the text eight digits long once dashes are removed, which the birthday
            // check in OnClick needs.
            if (mMonth + 1 < 10) {
                if (mDay < 10) {
                    days = new StringBuffer().append(mYear).append("-").append("0").append(mMonth + 1).append("-").append("0").append(mDay).append("").toString();
                } else {
                    days = new StringBuffer().append(mYear).append("-").append("0").append(mMonth + 1).append("-").append(mDay).append("").toString();
                }
            } else {
                if (mDay < 10) {
                    days = new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append("0").append(mDay).append("").toString();
                } else {
                    days = new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay).append("").toString();
                }
            }
            babyBirthday.setText(days);
        }
    };


    @OnClick({R.id.btn_finish, R.id.baby_birthday, R.id.iv_baby_avatar})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.btn_finish:
                String babyname = babyName.getText().toString().trim();
                String babybirthday = babyBirthday.getText().toString().trim();
                //检查名称和生日
                if(TextUtils.isEmpty(babyname)||TextUtils.isEmpty(babybirthday)){
                    mwToaster.show("请输入宝宝姓名,年龄");
                    return;
                }
                //出生年份不能早于2000年
                int year=Integer.parseInt(babybirthday.split("-")[0]);
                if(year<2000){
                    mwToaster.show("年龄太大啦，请设置2000年以上");
                    return;
                }
                //生日必须在今天之前
                SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
                String currentDate=sdf.format(new Date());
                String babybirday = babybirthday.replace("-", "");
                // Removing dashes turns padded yyyy-MM-dd text into a number in the same yyyyMMdd
                // form as today's date, so a later day always compares larger. A birthday equal to
                // today is rejected as well.
                if(Integer.parseInt(babybirday)>=Integer.parseInt(currentDate)){
                    mwToaster.show("生日必须在今天之前");
                    return;
                }

                //设置保存
                AccountManager.BabyMessage babyMessage = new AccountManager.BabyMessage();
                // babyId comes from the fetched list, and it is replaced with an empty string
                // below when a new baby is being added.
                babyMessage.babyID = babyId;
                babyMessage.nickName = babyname;
                babyMessage.birthday = babybirthday;
                babyMessage.gender = radBoy.isChecked() ? "boy" : "girl";
                MyLog.i("设置宝宝信息:" + babyMessage.birthday);

                // On edit the screen closes at once; on error the service message is shown and the
                // form stays open.
                if (isBabyExist) {//宝宝存在，更换信息
                    mAccountManager.editBabyInfo(babyMessage, new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport resultSupport) {
                            mwToaster.show("编辑成功");
                            finish();
                        }

                        @Override
                        public void onError(int code, String message) {
                            mwToaster.show("" + message);
                        }
                    });
                } else {
                    //宝宝不存在，新建宝宝
                    babyMessage.babyID = "";
                    // A new baby is sent with an empty ID. One second after success, a Handler on
                    // the main thread closes the screen; errors are only logged.
                    mAccountManager.addBabyInfo(babyMessage, new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport resultSupport) {
                            mwToaster.show("创建宝宝成功");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        }

                        @Override
                        public void onError(int code, String message) {
                            MyLog.d("code = " + code + "；message = " + message);
                        }
                    });
                }
                break;

            case R.id.baby_birthday:
                // Opens on the stored year, month and day; the chosen date is written back by
                // onDateSetListener.
                new DatePickerDialog(this, onDateSetListener, mYear, mMonth, mDay).show();
                break;

            case R.id.iv_baby_avatar:
                // The avatar is uploaded against the baby's ID, which only a saved baby has.
                if (babyId == null) {
                    mwToaster.show("请先保存宝宝信息");
                    break;
                }
                PostHeadPopup postHeadPopup = new PostHeadPopup(this);
                postHeadPopup.showPopupWindow();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby);
        ButterKnife.bind(this);
        mAccountManager = new AccountManager(this);
        // Seeds the picker with today's date; Calendar.MONTH is zero-based, the same convention
        // DatePickerDialog uses.
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("宝宝信息");
        // Any non-null type extra, whatever its value, changes the toolbar: back is hidden, and a
        // skip action opens MainActivity and closes this screen.
        String type = getIntent().getStringExtra("type");
        if (type != null) {
            toolbar_back.setVisibility(View.GONE);
            mQiehuan_zhanghao.setVisibility(View.VISIBLE);
            mQiehuan_zhanghao.setText("跳过");
            mQiehuan_zhanghao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BabyListActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the form whenever the user comes back to this screen.
        getBabyList();
    }


    /**
     * 获取宝宝信息
     */
    private void getBabyList() {
        mAccountManager.getBabyList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                MyLog.d("获取宝宝信息=" + resultSupport.getModel("data").toString());
                Gson gson = GsonUtils.getGson();
                String json = resultSupport.getModel("data").toString();
                // The data model is turned back into JSON text and parsed as a list of
                // BabyInfoData.
                mtList = gson.fromJson(json, new TypeToken<List<BabyInfoData>>() {
                }.getType());

                //还没有宝宝
                if (mtList == null || mtList.isEmpty()) {
                    // With no baby, isBabyExist stays false and babyId keeps its previous value,
                    // so finish adds a new baby.
                    return;
                }
                // Only the first baby in the list is shown and edited; later entries are ignored.
                BabyInfoData babyInfoData = mtList.get(0);
                if (babyInfoData != null) {
                    isBabyExist = true;
                }
                String img = babyInfoData.getImg();
                String nickname = babyInfoData.getNickname();
                String age = babyInfoData.getBirthday();
                String sex = babyInfoData.getSex();
                babyId = babyInfoData.getBabyId();

                // Glide loads the avatar URL, center-crops it and applies GlideRoundTransform
                // before showing it.
                Glide.with(BabyListActivity.this).load(img).transform(new CenterCrop(BabyListActivity.this), new GlideRoundTransform(BabyListActivity.this, 100)).into(ivBabyAvatar);
                babyName.setText(nickname);
                babyBirthday.setText(age);
                // Only the exact value girl checks the girl button; anything else checks boy.
                if (sex.equals("girl")) {
                    radGirl.setChecked(true);
                    radBoy.setChecked(false);
                } else {
                    radGirl.setChecked(false);
                    radBoy.setChecked(true);
                }
            }

            @Override
            public void onError(int code, String message) {
                MyLog.d("获取宝宝信息失败，code = " + code + "；message = " + message);
            }
        });
    }


    /**
     * Request codes for the two picture sources handled in onActivityResult: 0 for a camera result
     * carrying a bitmap, 1 for a gallery pick carrying a content URI.
     */
    private int REQUEST_CODE = 0;
    private static final int IMAGE = 1;
    public static final int MSG_DELETE = 0;

    /**
     * Posting MSG_DELETE to this main-thread handler reloads the baby list.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DELETE:
                    getBabyList();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need RESULT_OK, so a cancelled pick uploads nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                // The camera returns a bitmap under the extras key data; FileUtil.saveImage writes
                // it out, and the path it returns is uploaded.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                path = FileUtil.saveImage(bitmap);
                postHead(path);
            }

            if (requestCode == IMAGE && resultCode == RESULT_OK && data != null) {
                Uri selectedImage = data.getData();
                // The gallery gives a content URI, so the file path is looked up from its
                // MediaStore DATA column. The cursor is closed in finally even if reading fails,
                // and the upload happens only when a path was found.
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                String picked = null;
                try {
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(filePathColumns[0]);
                        if (columnIndex >= 0) {
                            picked = c.getString(columnIndex);
                        }
                    }
                } finally {
                    c.close();
                }
                if (picked != null) {
                    path = picked;
                    postHead(path);
                }
            }

        }
    }


    private void postHead(String path) {
        // Uploads under the current babyId; the avatar click refuses to open the picker while that
        // ID is null.
        mAccountManager.uploadBabyAvatar(babyId, path, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // Success only shows a toast and does not reload the list.
                mwToaster.show("上传成功");
            }

            @Override
            public void onError(int code, String message) {
                MyLog.d("code = " + code + "；message = " + message);
                mwToaster.show(""+message);
            }
        });
    }
}
