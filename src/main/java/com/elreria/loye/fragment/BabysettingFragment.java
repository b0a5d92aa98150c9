/*
 * Shows and edits one baby profile, the first entry of the account's baby list, in a form with
 * avatar, name, birthday and gender. Each time the fragment resumes or becomes visible again,
 * getBabyList fetches the list through AccountManager and fills the form; that fetch is also the
 * only place that sets babyId and isBabyExist. The finish button checks the name and birthday,
 * then edits the existing baby or creates a new one, and a create is followed by a refetch that
 * turns later saves into edits. Tapping the avatar opens an image popup only once a babyId is
 * known, and the image result arrives in onActivityResult, is uploaded by postHead, and is
 * followed by another refetch.
 */
package com.elreria.loye.fragment;

import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class BabysettingFragment extends BaseFragment {

    @BindView(R.id.iv_baby_avatar)
    ImageView ivBabyAvatar;
    @BindView(R.id.baby_name)
    EditText babyName;
    @BindView(R.id.baby_birthday)
    TextView babyBirthday;
    @BindView(R.id.rad_boy)
    RadioButton radBoy;
    @BindView(R.id.rad_girl)
    RadioButton radGirl;
    @BindView(R.id.id_radio_group_gender)
    RadioGroup idRadioGroupGender;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    @BindView(R.id.tv_update_avatar)
    TextView tvUpdateAvatar;
    /**
     * This holds the last parsed baby list; only its first element is ever shown or edited.
     */
    private List<BabyInfoData> mtList;
    /**
     * This is null until a fetch returns at least one baby, and both the avatar click and the
     * upload rely on it.
     */
    private String babyId;
    /**
     * This is only ever set to true, by a successful fetch, and it decides whether finish edits or
     * creates.
     */
    private boolean isBabyExist = false;
    /**
     * This is set before a create request and cleared only when that request fails, so a second
     * tap on finish during or after a successful create sends no duplicate.
     */
    private boolean isBabyCreating = false;
    /**
     * This is the request code whose result carries a Bitmap in its extras under "data"; IMAGE is
     * the code whose result carries a content Uri to resolve into a file path.
     */
    private int REQUEST_CODE = 0;
    private String path;
    private AccountManager mAccountManager;
    private final static int IMAGE = 1;
    /**
     * These are the date the picker opens on: today at first, then the last date picked. mMonth is
     * zero-based, as in Calendar.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * This is the only message code handled by mHandler, and it triggers a refetch.
     */
    public static final int MSG_DELETE = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent and bound to this fragment's fields before any of
        // them is used.
        View view = View.inflate(getActivity(), R.layout.activity_baby, null);
        ButterKnife.bind(this, view);

        mAccountManager = new AccountManager(getContext());

        // This seeds the date picker with today's date.
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A refetch runs on every resume, so the form shows the server's current data whenever the
        // screen comes back.
        getBabyList();
    }


    /**
     * 选择生日的回调
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        // The date is built as yyyy-MM-dd with zero padding: for example year 2019, monthOfYear 2
        // and day 5 becomes "2019-03-05", because the zero-based month is shifted by one and both
        // the month and the day are padded. The finish button depends on this shape, since it
        // splits the date on "-" and compares it as digits.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            StringBuffer date;
            if (mMonth + 1 < 10) {
                if (mDay < 10) {
                    date = new StringBuffer().append(mYear).append("-").append("0").append(mMonth + 1).append("-").append("0").append(mDay).append("");
                } else {
                    date = new StringBuffer().append(mYear).append("-").append("0").append(mMonth + 1).append("-").append(mDay).append("");
                }
            } else {
                if (mDay < 10) {
                    date = new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append("0").append(mDay).append("");
                } else {
                    date = new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay).append("");
                }
            }

            babyBirthday.setText(date.toString());
        }
    };

    private void getBabyList() {
        // The "data" model is parsed with Gson into a list; a null or empty list returns early,
        // leaving the form, babyId and isBabyExist unchanged.
        mAccountManager.getBabyList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                MyLog.d("获取宝宝信息=" + resultSupport.getModel("data").toString());
                Gson gson = GsonUtils.getGson();
                String json = resultSupport.getModel("data").toString();
                mtList = gson.fromJson(json, new TypeToken<List<BabyInfoData>>() {
                }.getType());
                //获取第一位宝宝信息
                BabyInfoData babyInfoData = (mtList == null || mtList.isEmpty()) ? null : mtList.get(0);

                if (babyInfoData != null) {
                    isBabyExist = true;
                } else {
                    return;
                }
                String img = babyInfoData.getImg();
                String nickname = babyInfoData.getNickname();
                String age = babyInfoData.getBirthday();
                String sex = babyInfoData.getSex();

                // babyId and isBabyExist are updated before the activity check, so they stay
                // current even if the fragment was detached while the request was pending; only
                // the UI updates are skipped.
                babyId = babyInfoData.getBabyId();

                if (getActivity() == null) {
                    return;
                }
                // The image is center-cropped first and then passed to the round transform, in
                // that order.
                Glide.with(getActivity())
                        .load(img)
                        .transform(new CenterCrop(getActivity()), new GlideRoundTransform(getContext(), 100))
                        .into(ivBabyAvatar);
                babyName.setText(nickname);
                babyBirthday.setText(age);

                // Any sex value other than "girl" shows as boy.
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
     * This uploads the image file at path for the current babyId, then refetches on success so the
     * avatar shows the new image.
     */
    public void postHead(String path) {

        mAccountManager.uploadBabyAvatar(babyId, path, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                mwToaster.show("上传成功");
                getBabyList();
            }

            @Override
            public void onError(int code, String message) {
                MyLog.d("code = " + code + "；message = " + message);
                mwToaster.show("" + message);
            }
        });
    }

    /**
     * Messages with any what other than MSG_DELETE are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DELETE:
                    getBabyList();
                    break;
            }
        }

    };

    @OnClick({R.id.btn_finish, R.id.iv_baby_avatar, R.id.baby_birthday})
    public void OnClick(View view) {
        switch (view.getId()) {
            //完成，提交设置的宝宝信息
            case R.id.btn_finish:
                // The name and birthday are trimmed before the empty check, so input made only of
                // spaces counts as missing.
                String babyname = babyName.getText().toString().trim();
                String babybirthday = babyBirthday.getText().toString().trim();
                if (TextUtils.isEmpty(babyname) || TextUtils.isEmpty(babybirthday)) {
                    mwToaster.show("请输入宝宝姓名,年龄");
                } else {
                    //判断年份不能小于2000
                    String[] arraybirthday = babybirthday.split("-");
                    // The year is the text before the first "-": "1999-12-31" gives 1999, which is
                    // rejected.
                    int babyAge = Integer.parseInt(arraybirthday[0]);
                    if (babyAge < 2000) {
                        mwToaster.show("年龄太大啦，请设置2000年以上");
                        return;
                    }
                    //判断宝宝的生日不能超过今天
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");//格式化对象
                    String currentDate = sdf.format(new Date());
                    // Removing the dashes turns "2019-03-05" into 20190305, which compares
                    // correctly with today's yyyyMMdd only when the month and day are zero-padded.
                    // The >= check rejects today's date as well.
                    String babybirday = babybirthday.replace("-", "");
                    if (Integer.parseInt(babybirday) >= Integer.parseInt(currentDate)) {
                        mwToaster.show("生日必须在今天之前");
                        return;
                    }


                    AccountManager.BabyMessage babyMessage = new AccountManager.BabyMessage();

                    babyMessage.babyID = babyId;
                    babyMessage.nickName = babyname;
                    babyMessage.birthday = babybirthday;
                    // If neither radio button is checked, the gender sent is "girl".
                    babyMessage.gender = radBoy.isChecked() ? "boy" : "girl";
                    MyLog.i("设置宝宝信息:" + babyMessage.birthday);
                    if (isBabyExist) {
                        mAccountManager.editBabyInfo(babyMessage, new ResultListener() {
                            @Override
                            public void onSuccess(ResultSupport resultSupport) {
                                mwToaster.show("编辑成功");
                            }

                            @Override
                            public void onError(int code, String message) {
                                mwToaster.show("" + message);
                            }
                        });
                    } else {
                        //宝宝不存在服务器，创建新的宝宝
                        if (isBabyCreating) {
                            return;
                        }
                        isBabyCreating = true;
                        babyMessage.babyID = "";
                        // Success does not set babyId or isBabyExist. Both change on the
                        // getBabyList that success runs.
                        mAccountManager.addBabyInfo(babyMessage, new ResultListener() {
                            @Override
                            public void onSuccess(ResultSupport resultSupport) {
                                mwToaster.show("创建宝宝成功");
                                getBabyList();
                            }

                            @Override
                            public void onError(int code, String message) {
                                // Clearing the flag only on failure allows a retry; after a
                                // success, the refetch sets isBabyExist, so later saves take the
                                // edit path.
                                isBabyCreating = false;
                                MyLog.d("code = " + code + "；message = " + message);
                            }
                        });
                    }
                }
                break;
            //选择照片
            case R.id.iv_baby_avatar:
                // The avatar is uploaded against the baby's id, which only a saved baby has.
                if (babyId == null) {
                    mwToaster.show("请先保存宝宝信息");
                    break;
                }
                // The host context must be a BaseActivity, or this cast fails.
                PostHeadPopup postHeadPopup = new PostHeadPopup((BaseActivity) getContext());
                postHeadPopup.showPopupWindow();
                MyLog.d("修改头像");
                break;
            //选择生日
            case R.id.baby_birthday:
                // The picker opens on the last picked date or on today's date, not on a birthday
                // loaded from the server, because loading only sets the text.
                new DatePickerDialog(getActivity(), onDateSetListener, mYear, mMonth, mDay).show();
                MyLog.d("选择生日");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK are ignored; each of the two request codes yields a file
        // path that is then uploaded.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                // The Bitmap in the extras is first written to a file, because postHead uploads
                // from a path.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                path = FileUtil.saveImage(bitmap);
                postHead(path);
            }

            if (requestCode == IMAGE && resultCode == Activity.RESULT_OK && null != data) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // The MediaStore DATA column turns the returned content Uri into a file path;
                // moveToFirst positions the cursor on the row before it is read.
                Cursor c = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                c.moveToFirst();

                int columnIndex = c.getColumnIndex(filePathColumn[0]);

                String picturePath = c.getString(columnIndex);
                path = picturePath;
                c.close();
                postHead(path);
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getBabyList();
        }
    }
}
