/*
 * Shows play-history entries in a RecyclerView and turns taps on each row into actions. setItems
 * copies the given list and redraws. onBindViewHolder then fills a row and attaches four handlers:
 * a long press confirms and then deletes the entry's history record through ResourceManager; a tap
 * opens PlayAudioActivity; shoucan_ll hands an add or remove favourite request to the registered
 * HistoryListenner; the add icon opens AddAlbumPopup. A successful delete does not remove the row
 * here; it only posts MSG_DELETE_HISTORY to the Handler given to the constructor, and any refresh
 * is left to whoever handles that message.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.HistoryActivity;
import com.elreria.loye.activity.PlayAudioActivity;
import com.elreria.loye.info.HistoryDetail;
import com.elreria.loye.utils.DialogUtil;
import com.elreria.loye.windows.AddAlbumPopup;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;
import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "HistoryListAdapter";
    /**
     * Created once per adapter in the constructor, and used only for deletePlayHistory calls.
     */
    private ResourceManager mResourceModule;
    /**
     * Supplied by the caller, and the only message sent to it is MSG_DELETE_HISTORY after a
     * successful delete.
     */
    private Handler mHandler;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.song_item_number)
        TextView songItemNumber;
        @BindView(R.id.song_item_name)
        TextView songItemName;
        @BindView(R.id.song_item_like)
        ImageView songItemLike;
        @BindView(R.id.song_item_add)
        ImageView songItemAdd;
        @BindView(R.id.song_item_root)
        LinearLayout songItemRoot;
        @BindView(R.id.shoucan_ll)
        LinearLayout shoucan_ll;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until the first setItems call. getItemCount treats null as an empty list, so getItem is
     * not reached before then.
     */
    private List<HistoryDetail.HistoryInfo> mItems;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public HistoryListAdapter(Context context, Handler handler) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mResourceModule = new ResourceManager(context);
        mHandler = handler;
    }

    public void setItems(List<HistoryDetail.HistoryInfo> items) {
        // A fresh copy is made, so later changes to the caller's list reach the adapter only
        // through another setItems call, and a null argument throws from addAll.
        mItems = new ArrayList<>();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Does nothing before the first setItems because there is no list yet; otherwise it empties
     * the adapter's own copy and redraws.
     */
    public void cleanItems() {
        if (mItems != null) {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    public HistoryDetail.HistoryInfo getItem(int position) {
        // position must lie in [0, getItemCount()), or List.get throws IndexOutOfBoundsException.
        return mItems.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and the parent is still
        // passed so the row's layout params are resolved against it.
        View view = mLayoutInflater.inflate(R.layout.song_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every listener below captures detail and is replaced on each bind, so a recycled row
        // always acts on the entry it currently shows.
        final HistoryDetail.HistoryInfo detail = getItem(position);
        final ViewHolder mainViewHolder = (ViewHolder) holder;

        mainViewHolder.songItemName.setText(detail.getName());
        // The addition runs before the string concatenation, so numbering is 1-based: position 0
        // shows "1" and position 4 shows "5".
        mainViewHolder.songItemNumber.setText(position + 1 + "");

        // add onLongClickListener
        mainViewHolder.songItemRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only onLeft acts, and onRight leaves everything unchanged. Returning true below
                // consumes the long press, so the click listener does not also fire.
                DialogUtil.showBaseDialog(mContext, "提示", "是否删除该收藏", "确定", "取消", new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onLeft() {
                        // The delete call takes a list, which here holds only this entry's id.
                        ArrayList<Integer> idList = new ArrayList<>();
                        idList.add(detail.getId());
                        mResourceModule.deletePlayHistory(idList, new ResultListener() {
                            @Override
                            public void onSuccess(ResultSupport resultSupport) {
                                // The adapter's list is not changed here, so the row stays until
                                // the handler's owner reloads the items.
                                mHandler.sendEmptyMessage(HistoryActivity.MSG_DELETE_HISTORY);
                                mwToaster.show("删除成功");
                            }

                            @Override
                            public void onError(int code, String message) {
                                // On failure the list is left as it is, and the callback's message
                                // is shown after the failure prefix.
                                Log.d(TAG, "code = " + code + "；message = " + message);
                                mwToaster.show("失败" + message);
                            }
                        });
                    }

                    @Override
                    public void onRight() {
                    }
                });
                return true;
            }
        });

        // add itemOnClickListener
        mainViewHolder.songItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlayAudioActivity.class);
                intent.putExtra("rid", detail.getRes_id());
                // The album id arrives as a String, and parseInt throws NumberFormatException
                // unless it holds a decimal int.
                intent.putExtra("mCid", Integer.parseInt(detail.getAlbum_id()));
                intent.putExtra("ft", 0);
                intent.putExtra("album_img", detail.getAlbum_img());
                mContext.startActivity(intent);
            }
        });

        // set if chosen the liked icon
        mainViewHolder.songItemLike.setImageResource(detail.getFavorite_id() != 0 ? R.drawable.collection_list_icon_selected : R.drawable.collection_list_icon_normal);
        // A non-zero favourite id means the entry is already a favourite, which matches the
        // selected icon chosen above. A tap then asks to remove that id; otherwise it asks to add
        // a request built from the album id and res id with an empty third argument. Nothing
        // happens without a registered listener, and the icon is not updated here.
        mainViewHolder.shoucan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail.getFavorite_id() != 0) {
                    ArrayList<Integer> list = new ArrayList<>();
                    list.add(detail.getFavorite_id());
                    if (historyListenner != null) {
                        historyListenner.delFavorite(list);
                    }
                } else {
                    ArrayList<CollectionResourceReq> lists = new ArrayList<>();
                    CollectionResourceReq req = new CollectionResourceReq(Integer.parseInt(detail.getAlbum_id()), detail.getRes_id(), "");
                    lists.add(req);
                    if (historyListenner != null) {
                        historyListenner.addFavorite(lists);
                    }
                }
            }
        });
        // add item add listener
        mainViewHolder.songItemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap for this entry's res id.
                AddAlbumPopup addAlbumPopup = new AddAlbumPopup(mContext, detail.getRes_id());
                addAlbumPopup.showPopupWindow();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows.
        return null == mItems ? 0 : mItems.size();
    }

    /**
     * Implemented by the adapter's owner to carry out favourite changes, while the adapter only
     * builds the request list, with one element per tap.
     */
    public interface HistoryListenner {
        void addFavorite(ArrayList<CollectionResourceReq> arrayList);

        void delFavorite(ArrayList<Integer> arrays);
    }

    /**
     * Null until setHistoryListenner is called, and taps on shoucan_ll do nothing while it is
     * null.
     */
    private HistoryListenner historyListenner;

    public HistoryListenner getHistoryListenner() {
        return historyListenner;
    }

    public void setHistoryListenner(HistoryListenner historyListenner) {
        this.historyListenner = historyListenner;
    }
}
