/*
 * Lets the user pick up to nine photos from the camera or the gallery, then uploads them to QINIU
 * cloud storage and reports the result to the host activity. mList holds the chosen file paths,
 * and while there is room it ends with an empty string that the adapter shows as the add tile.
 * Publishing runs in this order: a config request, the EventBus config reply that starts the list
 * upload, one progress event per file, a final imageUpload call, and onCallback. Progress and
 * dismissal are pushed to the UI thread because several of these steps arrive on other threads.
 */
package com.ralsatia.preschoolrobtp2p.ui.gallery.photoeditor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.evvovan.www.loye.R;
import com.prirara.photoviewlib.adapter.AddPhotoAdapter;
import com.prirara.photoviewlib.config.ComConfigure;
import com.prirara.photoviewlib.customView.PhotoEditDialog;
import com.prirara.photoviewlib.entity.QINIUConfigEntity;
import com.prirara.photoviewlib.entity.event.QINIUUploadEvent;
import com.prirara.photoviewlib.listener.CallbackInfo;
import com.prirara.photoviewlib.listener.ImageRequestListener;
import com.prirara.photoviewlib.manager.ImageRequest;
import com.prirara.photoviewlib.manager.QINIUImageManager;
import com.prirara.photoviewlib.utils.FileUtils;
import com.prirara.publiclib.base.BaseFragment;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.pub_utils.DateUtils;
import com.prirara.publiclib.pub_utils.UIUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoSelectorFragment extends BaseFragment implements CallbackInfo {
    /**
     * Camera and gallery results are told apart by these codes in onActivityResult; any other code
     * is ignored there.
     */
    private static final int CAMERA_REQUEST_CODE = 22;
    private static final int IMAGE_REQUEST_CODE = 23;
    private static final int CAMERA_DISPOSE_CODE = 25;
    /**
     * Passed to the host activity's setResult once the server accepts the upload.
     */
    public static final int COMPLETE_RESULT_CODE = 21;

    @BindView(R.id.text_step3)
    RecyclerView mRecycleView;
    @BindView(R.id.img_conntect3)
    TextView mNumTv;

    private AddPhotoAdapter mPhotoAdapter;
    private List<String> mList;
    /**
     * Access URL from the QINIU config, kept so the final path list can be built after every file
     * has uploaded.
     */
    private String QINIU_PATH = "";
    /**
     * Set before the camera launches and read back in onActivityResult, because the camera result
     * carries no path.
     */
    private String photo_path = "";
    private ProgressDialog mProgressDialog;
    /**
     * Holds the inflated root so a later onCreateView can return the same view instead of
     * inflating again.
     */
    private WeakReference<View> reference;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding, EventBus registration and list setup happen only when no cached view survives,
        // so they are not repeated on each view re-creation.
        if (reference == null || reference.get() == null) {
            View view = inflater.inflate(com.ralsatia.preschoolrobtp2p.R.layout.fragment_photoselectot_home, container, false);
            ButterKnife.bind(this, view);
            EventBus.getDefault().register(this);
            initRecyclerView();
            reference = new WeakReference<>(view);
        }
        return reference.get();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CommonActivity) getActivity()).getImmersionTopView().setTitle(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.home_photo_cloud_photos));
        ((CommonActivity) getActivity()).getImmersionTopView().setRightText(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.home_photo_publish));
        ((CommonActivity) getActivity()).getImmersionTopView().setRightTextViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = Account.getUserId();
                String token = Account.getLoginToken();
                if (!TextUtils.isEmpty(userId)) {
                    // A size above one means at least one real photo besides the trailing add
                    // slot.
                    if (mList != null && mList.size() > 1) {
                        showProgressMessage(getString(com.ralsatia.preschoolrobtp2p.R.string.uploading));
                        // Starts the publish chain; upload begins in the
                        // CallbackInfo<QINIUConfigEntity> subscriber when its code is "0".
                        ImageRequestListener requestListener = new ImageRequest();
                        requestListener.requestQINIUConfig(userId, token, 1);
                    } else {
                        Toast.makeText(getContext(), getString(com.ralsatia.preschoolrobtp2p.R.string.please_add_photo), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getString(com.ralsatia.preschoolrobtp2p.R.string.please_login), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri fileUri;
        String path = "";
        // Each accepted branch leaves photo_path holding the new file, and any other request code
        // returns before the list is touched.
        if (requestCode == CAMERA_REQUEST_CODE) {
            System.out.println("path: " + photo_path);
            if (resultCode != getActivity().RESULT_OK) {
                return;
            }
        } else if (requestCode == IMAGE_REQUEST_CODE) {
            if (data == null) return;
            if (resultCode != getActivity().RESULT_OK) {
                return;
            }
            Uri selectedImage = data.getData();
            // The gallery returns a content URI, which is turned into a file path here.
            photo_path = FileUtils.getPathFromCursor(selectedImage, getContext());
        } else if (requestCode == CAMERA_DISPOSE_CODE) {
            if (TextUtils.isEmpty(path)) {
                path = photo_path;
            }
        } else {
            return;
        }
        if (!TextUtils.isEmpty(photo_path)) {
            fileUri = Uri.parse("file://" + path);
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fileUri);
            getActivity().sendBroadcast(scanIntent);
            // Inserting at size-1 keeps the add slot last, e.g. ["a",""] plus "b" becomes
            // ["a","b",""] and the label shows 10-3=7.
            mList.add(mList.size() - 1, photo_path);
            mNumTv.setText(getString(com.ralsatia.preschoolrobtp2p.R.string.string_canadd) + (9 - mList.size() + 1) + getString(com.ralsatia.preschoolrobtp2p.R.string.string_piece));
            // Ten entries means nine photos plus the add slot, so the slot is dropped and no
            // further photo can be added.
            if (mList.size() == 10) {
                mList.remove(mList.size() - 1);
            }
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        // Adds a 15dp gap below every grid cell.
        mRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = UIUtils.dip2px(15.0F);
            }
        });
        mPhotoAdapter = new AddPhotoAdapter(getContext());
        mRecycleView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemClickListener(new AddPhotoAdapter.OnLocationClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the trailing empty entry is the add tile; tapping any real photo offers
                // deletion.
                if (position == mList.size() - 1 && TextUtils.isEmpty(mList.get(position))) {
                    addSelectDialog();
                } else {
                    deleteDialog(position);
                }
            }
        });
        getPhotoData();
    }

    private void getPhotoData() {
        if (getArguments() != null)
            mList = getArguments().getStringArrayList("imgList");
        if (mList == null) mList = new ArrayList<>();
        // The empty string is the add slot that the click handler and the count label depend on.
        mList.add("");
        mPhotoAdapter.setList(mList);
        mNumTv.setText(getString(com.ralsatia.preschoolrobtp2p.R.string.string_canadd) + (9 - mList.size() + 1) + getString(com.ralsatia.preschoolrobtp2p.R.string.string_piece));
    }

    private void addSelectDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(getContext());
        ab.setItems(new String[]{
                getString(com.ralsatia.preschoolrobtp2p.R.string.string_takephoto),
                getString(com.ralsatia.preschoolrobtp2p.R.string.string_selectfromphoto)
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is take photo and item 1 is choose from the gallery, in the order of the
                // array above.
                if (which == 0) {
                    photograph();
                } else {
                    getImageFromStorage();
                }
            }
        });
        ab.create().show();
    }

    //拍照
    private void photograph() {
        // The file name comes from the current time to the second, and the file is created before
        // the camera writes to it.
        photo_path = ComConfigure.TAKEPHOTO_PATH + DateUtils.getCurrentTime("yyyyMMddHHmmss") + ".jpg";
        File file = FileUtils.createFile(photo_path);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    //从手机中选择
    private void getImageFromStorage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    //删除图片提示
    private void deleteDialog(final int position) {
        PhotoEditDialog dialog = new PhotoEditDialog();
        dialog.deleteDialog(getContext(), new PhotoEditDialog.OnDialogClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, String text, boolean bool) {
                dialog.dismiss();
                // The size guard keeps the delete from emptying the list.
                if (mList != null && mList.size() > 1) {
                    mList.remove(position);
                    // The add slot comes back once a full list shrinks, e.g. nine photos minus one
                    // leaves eight with a path last, so "" is appended and the label shows 1.
                    if (!TextUtils.isEmpty(mList.get(mList.size() - 1))) {
                        mList.add("");
                    }
                    mPhotoAdapter.notifyDataSetChanged();
                    mNumTv.setText(getString(com.ralsatia.preschoolrobtp2p.R.string.string_canadd) + (9 - mList.size() + 1) + getString(com.ralsatia.preschoolrobtp2p.R.string.string_piece));
                }
            }
        });
    }

    //########云存储操作#########

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(com.prirara.photoviewlib.entity.CallbackInfo<QINIUConfigEntity> event) {
        if (event == null) {
            dismiss();
            return;
        }
        // The size check also stops the upload if every photo was removed while the config request
        // was pending.
        if (event.getCode().equals("0") && mList.size() > 1) {
            QINIUConfigEntity entity = event.getData();
            if (entity != null) {
                upLoad(entity);
            } else {
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    /**
     * With no thread mode this runs on the posting thread, which is why the progress and dismiss
     * helpers post to the UI thread.
     */
    @Subscribe
    public void onEventMainThread(final QINIUUploadEvent event) {
        showProgressMessage(getString(com.ralsatia.preschoolrobtp2p.R.string.uploading) + event.currentPosition + "\\" + event.total);
        // After the last file uploads without a failure code, the path list is built from mList
        // and QINIU_PATH and sent to the server. The reply comes back through onCallback.
        if (event.currentPosition == event.total && (event.code == 200 || event.code == 614)) {
            dismiss();
            List<String> tempList = FileUtils.getDisposeList(mList, QINIU_PATH);
            new ImageRequest().imageUpload(Account.getUserId(), tempList, "", this);
        }
        // Any other code ends the flow here by closing the dialog, so no later event sends the
        // list to the server.
        if (event.code != 200 && event.code != 614) {
            dismiss();
        }
    }

    @Override
    public void onCallback(final com.prirara.photoviewlib.entity.CallbackInfo info) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String message;
                    // Only "0" is reported as success; any other code shows the server's own
                    // message and stays on this screen. On success, the activity gets
                    // COMPLETE_RESULT_CODE and leaves this screen.
                    if (!info.getCode().equals("0")) {
                        message = info.getMessage();
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        message = getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.upload_success);
                    }
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    getActivity().setResult(COMPLETE_RESULT_CODE, new Intent());
                    getActivity().onBackPressed();
                }
            });
        }
    }

    private void upLoad(QINIUConfigEntity entity) {
        if (entity != null) {
            // The total shown leaves out the add slot, e.g. ["a","b",""] gives 1\2.
            showProgressMessage(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.uploading) + "1\\" + (mList.size() - 1));
            QINIU_PATH = entity.getAccessUrl();
            System.out.println("path--------------:" + QINIU_PATH);
            // Sends the whole list, the add slot included, with the token from the config reply;
            // progress comes back as QINIUUploadEvent.
            QINIUImageManager.getInstance().upLoadImageList(mList, entity.getToken());
        }
    }

    /**
     * Creates the dialog once and reuses it with a new message on later calls.
     */
    private void showProgressMessage(final String message) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mProgressDialog == null) {
                        mProgressDialog = ProgressDialog.show(getContext(), "", message);
                    } else {
                        mProgressDialog.setMessage(message);
                        mProgressDialog.show();
                    }
                }
            });
        }
    }

    private void dismiss() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismiss();
        // Balances the registration made when the view was first inflated.
        EventBus.getDefault().unregister(this);
    }
}
