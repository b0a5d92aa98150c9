/*
 * Shows baby profiles in a RecyclerView, one row per BabyInfoData, with buttons to delete the
 * profile, open it for editing, upload an avatar and add tags. setItems copies the items into a
 * private list, and binding reads them back by position. Each button handler captures its row's
 * data object and calls AccountManager. Only a successful delete reports back to the host, by
 * sending an empty message with what 0 to the handler given at construction. Upload and tag
 * results are shown as toasts or only logged.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.BabyInfoActivity;
import com.elreria.loye.info.BabyInfoData;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class BabyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = "BabyListAdapter";
    /**
     * Used both to inflate rows and to launch BabyInfoActivity from the edit button.
     */
    private Context mContext;
    private List<BabyInfoData> mItems;
    private AccountManager mAccountManager;
    private LayoutInflater mLayoutInflater;
    /**
     * Gets message 0 after each successful delete. The adapter does not remove the row itself, so
     * the host must reload the list.
     */
    private Handler mHandler;

    public BabyListAdapter(Context context , Handler handler) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mAccountManager = new AccountManager(context);
        mHandler = handler;
    }

    /**
     * Copies into a fresh list, so later changes to the caller's list do not show until setItems
     * runs again. Passing null throws from addAll.
     */
    public void setItems(List<BabyInfoData> items) {
        mItems = new ArrayList<>();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Before the first setItems the list is null, so nothing is cleared and no refresh is posted.
     */
    public void cleanItems() {
        if (mItems != null) {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * There is no bounds check, so position must lie in 0..getItemCount()-1.
     */
    public BabyInfoData getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.baby_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so that the click listeners below keep this row's own data. The listeners are
        // replaced on every bind, so a recycled row acts on its current item.
        final BabyInfoData detail = getItem(position);
        ViewHolder mainViewHolder = (ViewHolder) holder;
        mainViewHolder.mName.setText(detail.getNickname());
        // Sex and birthday are joined with no separator between them.
        mainViewHolder.mGender.setText(detail.getSex() + detail.getBirthday());
        mainViewHolder.mBabyTag.setText(detail.getTags());
        mainViewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteBabyInfo takes a list of ids; this single-element list deletes only this
                // row's baby.
                ArrayList<String> idList = new ArrayList<String>();
                idList.add(detail.getBabyId());
                mAccountManager.deleteBabyInfo(idList, new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport result) {
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure the error is only logged: the row stays and no message is
                        // shown.
                        Log.d(TAG, "code = " + code + "；message = " + msg);
                    }
                });
            }
        });
        mainViewHolder.mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with this row's data object; how the 1 is used is up to
                // BabyInfoActivity.
                BabyInfoActivity.launch(mContext, 1, detail);
            }
        });
        mainViewHolder.mUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mwToaster.show("内置sdcard下存放test.jpg");

                // The file is always test.jpg at the root of external storage, whichever row is
                // tapped. Only the baby id changes per row.
                String fileOJSON = Environment.getExternalStorageDirectory().getPath() +"/test.jpg";
                //上传
                mAccountManager.uploadBabyAvatar(detail.getBabyId(), fileOJSON, new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport result) {
                        mwToaster.show("上传成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.d(TAG, "code = " + code + "；message = " + msg);
                    }
                });

            }
        });

        mainViewHolder.mEditTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row sends this same fixed tag string.
                String tags = "托尔斯泰/对方答复";
                mAccountManager.addBabyTags(detail.getBabyId(), tags, new ResultListener() {

                    @Override
                    public void onSuccess(ResultSupport result) {
                        mwToaster.show("添加TAG成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.d(TAG, "code = " + code + "；message = " + msg);
                        mwToaster.show("添加TAG失败");
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until the first setItems, because mItems starts out null.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Looks up the row's seven child views once per inflated row, so binding repeats no
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private TextView mBabyTag;
        private TextView mGender;
        private Button mDelete;
        private Button mEdit;
        private Button mUpload;
        private Button mEditTag;
        public ViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.title_name);
            mGender = (TextView) itemView.findViewById(R.id.baby_gender);
            mBabyTag = (TextView) itemView.findViewById(R.id.baby_tag);
            mDelete = (Button) itemView.findViewById(R.id.btn_delete);
            mEdit = (Button) itemView.findViewById(R.id.btn_edit);
            mEditTag = (Button) itemView.findViewById(R.id.btn_add_tag);
            mUpload = (Button) itemView.findViewById(R.id.btn_up_image);
        }
    }

}
