/*
 * Lets the user build a list of photos, pick a location and publish them. Photos come from the
 * launching intent, the camera or the gallery. Publishing is a chain of steps. A tap on publish
 * asks ImageRequest for upload settings, and the answer arrives on EventBus. upLoad then hands the
 * photo list to QINIUImageManager, whose QINIUUploadEvent progress events drive the dialog. After
 * the last image, ImageRequest.imageUpload posts the rewritten paths and calls back onCallback,
 * which finishes this screen and opens FamilyPhotoActivity. mList is shared by every step and
 * always ends with one empty placeholder entry.
 */
package com.prirara.photoviewlib.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.prirara.photoviewlib.R;
import com.prirara.photoviewlib.adapter.AddPhotoAdapter;
import com.prirara.photoviewlib.adapter.SharedLocationListAdapter;
import com.prirara.photoviewlib.config.ComConfigure;
import com.prirara.photoviewlib.customView.PhotoEditDialog;
import com.prirara.photoviewlib.entity.QINIUConfigEntity;
import com.prirara.photoviewlib.entity.event.QINIUUploadEvent;
import com.prirara.photoviewlib.listener.CallbackInfo;
import com.prirara.photoviewlib.manager.ImageRequest;
import com.prirara.photoviewlib.manager.QINIUImageManager;
import com.prirara.photoviewlib.service.LocationService;
import com.prirara.photoviewlib.utils.FileUtils;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.pub_utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SharedPhotoActivity extends BaseActivity implements View.OnClickListener, CallbackInfo {
    private ImageView bt_back;
    private TextView tv_publish;
    private TextView tv_count;
    private TextView tv_location;
    private LinearLayout layout_Location;
    private RecyclerView photoRecyclerView;
    private AddPhotoAdapter mPhotoAdapter;
    /**
     * Photo paths followed by a trailing empty string. The click handler treats the last position
     * as the add entry, and several checks read size() > 1 as "at least one real photo".
     */
    private List<String> mList;

    /**
     * Number of real photos, mList.size() - 1. The label shows 9 - count as the remaining slots.
     */
    private int count = 0;
    /**
     * Read once when the activity is constructed. The publish button re-reads the account for its
     * login check, but the final imageUpload call sends this field.
     */
    private String userId = Account.getUserId();
    private PopupWindow popupWindow;
    private SharedLocationListAdapter locationAdapter;
    private List<String> locationList;
    private String address;
    private LocationService locationService;

    private static final int CAMERA_REQUEST_CODE = 22;
    private static final int IMAGE_REQUEST_CODE = 23;
    private static final int CAMERA_DISPOSE_CODE = 25;


    /**
     * Empty until upLoad stores the access URL from the upload settings. It is later passed to
     * FileUtils.getDisposeList to rewrite the local paths.
     */
    private String QINIU_PATH = "";
    /**
     * Set by photograph() before the camera starts, because the camera result carries no path.
     * Also set from the gallery result. onActivityResult appends it to the list.
     */
    private String photo_path = "";

    /**
     * initLayout must run before initRecyclerView, because getPhotoData writes to tv_count.
     * Registering with EventBus here pairs with the unregister in onDestroy.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharedphoto);
        EventBus.getDefault().register(this);

        initLayout();
        initRecyclerView();
        initPopupWindowView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the destroyed activity and keep
        // delivering upload events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Description:初始化页面
     */
    private void initLayout() {
        bt_back = findViewById(R.id.bt_back);
        tv_publish = findViewById(R.id.tv_publish);
        tv_count = findViewById(R.id.tv_count);
        tv_location = findViewById(R.id.tv_location);
        layout_Location = findViewById(R.id.layout_location);

        tv_publish.setOnClickListener(this);
        bt_back.setOnClickListener(this);
        layout_Location.setOnClickListener(this);
    }

    /**
     * Description:初始化地址列表
     */
    private void initPopupWindowView() {
        // Inflated with no parent because the view becomes the popup's content rather than part of
        // this layout.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_location_list, null);
        ListView listView = view.findViewById(R.id.locationList);
        locationAdapter = new SharedLocationListAdapter();
        listView.setAdapter(locationAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String loc;
                // Position 0 clears the location to an empty string instead of taking an entry
                // from the adapter, so publishing then sends no location text.
                if (position == 0)
                    loc = "";
                else
                    loc = locationAdapter.getItemByPosition(position);
                tv_location.setText(loc);
                popupWindow.dismiss();
            }
        });

        createPopupWindow(view);
    }

    /**
     * Description:创建popupWindow
     */
    private void createPopupWindow(View view) {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A focusable, outside-touchable popup with a background set can be closed by tapping
        // outside it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        ColorDrawable drawable = new ColorDrawable();
        drawable.setColor(Color.WHITE);
        popupWindow.setBackgroundDrawable(drawable);
    }

    /**
     * Description:初始化图片列表
     */
    private void initRecyclerView() {
        photoRecyclerView = findViewById(R.id.photoRecyclerView);
        // Three-column grid of photo tiles.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 3);
        photoRecyclerView.setLayoutManager(manager);
        photoRecyclerView.setItemAnimator(new DefaultItemAnimator());

        photoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives each tile 20 px of spacing on its left and bottom.
                outRect.left = 20;
                outRect.bottom = 20;
            }
        });

        mPhotoAdapter = new AddPhotoAdapter(getApplicationContext());
        photoRecyclerView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemClickListener(new AddPhotoAdapter.OnLocationClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The last position is the placeholder and opens the camera/gallery choice. Every
                // other position asks to delete that photo.
                if (position == mList.size() - 1)
                    addSelectDialog();
                else
                    deleteDialog(position);
            }
        });

        getPhotoData();
    }

    /**
     * Description:获取来至页面的图片数据
     */
    private void getPhotoData() {
        Bundle bundle = getIntent().getExtras();
        // Photos passed in by the caller under "imgList". A missing bundle or key leaves mList
        // null, which the next check replaces with an empty list.
        if (bundle != null)
            mList = bundle.getStringArrayList("imgList");

        if (mList == null)
            mList = new ArrayList<>();

        // Counted before the placeholder is appended. For example, 3 incoming paths give count 3,
        // a list of 4 entries and a label showing 6 remaining.
        count = mList.size();

        mList.add("");
        mPhotoAdapter.setList(mList);
        tv_count.setText(getString(R.string.string_canadd) + (9 - count) + getString(R.string.string_piece));
    }

    /**
     * Description:弹出选择Dialog
     * 拍照 | 相册
     */
    private void addSelectDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        // Item 0 is the camera and item 1 is the gallery, matching the order of the two strings.
        ab.setItems(new String[]{getString(R.string.string_takephoto), getString(R.string.string_selectfromphoto)}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0)
                    photograph();
                else
                    getImageFromStorage();
            }
        });
        ab.create().show();
    }

    /**
     * Description:弹出删除Dialog
     */
    private void deleteDialog(final int position) {
        PhotoEditDialog dialog = new PhotoEditDialog();
        dialog.deleteDialog(this, new PhotoEditDialog.OnDialogClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, String text, boolean compression_state) {
                dialog.dismiss();
                // The size > 1 guard keeps the placeholder from ever being removed. For example,
                // deleting position 0 from [a, b, ""] leaves [b, ""], count 1 and a label showing
                // 8.
                if (mList != null && mList.size() > 1) {
                    mList.remove(position);
                    mPhotoAdapter.notifyDataSetChanged();
                    count = mList.size() - 1;
                    tv_count.setText(getString(R.string.string_canadd) + (9 - count) + getString(R.string.string_piece));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_back) {
            finish();
        } else if (id == R.id.tv_publish) {
            String currentUserId = Account.getUserId();
            String token = Account.getLoginToken();
            // With no user id, a login prompt is shown and nothing is requested.
            if (!TextUtils.isEmpty(currentUserId)) {
                showProgressMessage(getString(R.string.uploading));
                // The result is not returned here. It arrives through EventBus in
                // onEventMainThread with a CallbackInfo<QINIUConfigEntity>.
                new ImageRequest().requestQINIUConfig(currentUserId, token, 1);
            } else
                Toast.makeText(this, getString(R.string.please_login), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.layout_location) {
            locationAdapter.setList(locationList, address);
            // Refreshes the location entries, then shows the popup under the tapped row, shifted
            // 20 px right.
            popupWindow.showAsDropDown(v, 20, 0);
        }
    }

    /**
     * Description:从拍照获取图片
     */
    private void photograph() {
        // The yyyyMMddHHmmss timestamp gives each capture a distinct file name, unless two photos
        // are taken in the same second.
        photo_path = ComConfigure.TAKEPHOTO_PATH
                + DateUtils.getCurrentTime("yyyyMMddHHmmss") + ".jpg";
        File file = FileUtils.createFile(photo_path);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to this file, which is why the path
        // must be stored before the intent starts.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * Description:从相册获取图片
     */
    private void getImageFromStorage() {
        // The gallery returns a content Uri, which onActivityResult resolves to a file path
        // through FileUtils.getPathFromCursor.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }


    /* ===========================================================================================================================================================================================================
                                                                        数据监听
        ===========================================================================================================================================================================================================
         */

    /**
     * Description:上传七牛云配置监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(com.prirara.photoviewlib.entity.CallbackInfo<QINIUConfigEntity> info) {
        // A null event, a code other than "0", missing settings or a list holding only the
        // placeholder each just closes the progress dialog without uploading.
        if (info == null)
            dismiss();
        else {
            if (info.getCode().equals("0") && mList.size() > 1) {
                QINIUConfigEntity qiniuConfigEntity = info.getData();
                if (qiniuConfigEntity != null)
                    upLoad(qiniuConfigEntity);
                else
                    dismiss();
            } else
                dismiss();
        }
    }

    /**
     * Description:七牛云上传图片进度监听
     */
    @Subscribe
    public void onEventMainThread(QINIUUploadEvent event) {
        // Shows progress as current\total, for example "2\3" while the second of three images
        // uploads.
        showProgressMessage(getString(R.string.uploading) + event.currentPosition + "\\" + event.total);
        // After the last image uploads without a failure code, the paths are rewritten against
        // QINIU_PATH and posted with the current location text.
        if (event.currentPosition == event.total && (event.code == 200 || event.code == 614)) {
            dismiss();

            List<String> tempList = FileUtils.getDisposeList(mList, QINIU_PATH);
            // Passes this activity as the CallbackInfo, so onCallback runs once the post finishes.
            new ImageRequest().imageUpload(userId, tempList, tv_location.getText().toString(), this);
        }

        // Codes 200 and 614 keep the dialog open. Any other code closes it.
        if (event.code != 200 && event.code != 614) {
            dismiss();
        }
    }

    @Override
    public void onCallback(final com.prirara.photoviewlib.entity.CallbackInfo info) {
        // The callback may arrive off the main thread, so the toast and the navigation are moved
        // onto the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String result;
                // A "404" code shows the server's message. Any other code counts as success.
                // Either way, this screen closes and FamilyPhotoActivity opens.
                if (info.getCode().equals("404"))
                    result = info.getMessage();
                else
                    result = getResources().getString(R.string.upload_success);
                Toast.makeText(SharedPhotoActivity.this, result, Toast.LENGTH_SHORT).show();
                finish();
                startActivity(new Intent(SharedPhotoActivity.this, FamilyPhotoActivity.class));
            }
        });
    }

    private void upLoad(QINIUConfigEntity info) {
        if (info != null) {
            // The total excludes the placeholder. With 3 photos the dialog first reads "1\3".
            showProgressMessage(getResources().getString(R.string.uploading) + "1\\" + (mList.size() - 1));
            QINIU_PATH = info.getAccessUrl();
            System.out.println("path--------------:" + QINIU_PATH);
            // Hands over mList with its trailing empty entry still in place. Progress is then
            // followed through the QINIUUploadEvent handler above.
            QINIUImageManager.getInstance().upLoadImageList(mList, info.getToken());
        }
    }

    /* ===========================================================================================================================================================================================================
                                                               其他
        ===========================================================================================================================================================================================================
         */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = "";
        // The camera branch needs no data from the intent, since photo_path was set in
        // photograph().
        if (requestCode == CAMERA_REQUEST_CODE) {
            System.out.println("path: " + photo_path);

        } else if (requestCode == IMAGE_REQUEST_CODE && data != null) {
            Uri selectedImage = data.getData();
            photo_path = FileUtils.getPathFromCursor(selectedImage, getApplicationContext());
        } else if (requestCode == CAMERA_DISPOSE_CODE) {
            if (TextUtils.isEmpty(path)) {
                path = photo_path;
            }
        }

        // Asks the media scanner to index the file. The new path is inserted before the
        // placeholder so the empty entry stays last, for example [a, ""] becomes [a, p, ""].
        if (!TextUtils.isEmpty(photo_path)) {
            Uri localUri = Uri.parse("file://" + path);
            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
            sendBroadcast(localIntent);
            mList.add(mList.size() - 1, photo_path);
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    private void imageDispose(String path) {
        File file = new File(path);
        String s = "";
        if (file.exists()) {
            s = file.getParent() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg";
        } else {
            return;
        }
    }

    /**
     * Created lazily on first use, then reused by updating its message.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Posted to the UI thread because the QINIUUploadEvent subscriber uses EventBus's default mode
     * and runs on whichever thread posted the event.
     */
    private void showProgressMessage(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog == null) {
                    mProgressDialog = ProgressDialog.show(SharedPhotoActivity.this, "", msg);
                } else {
                    mProgressDialog.setMessage(msg);
                    mProgressDialog.show();
                }
            }
        });
    }

    /**
     * Also posted to the UI thread. It only closes a dialog that exists and is showing, so it is
     * harmless to call repeatedly from the failure branches.
     */
    private void dismiss() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes any upload progress dialog so it does not outlive the activity.
        dismiss();
        finish();
    }
}
