/*
 * Shows a list of LiveWords messages. Each message is drawn as a text bubble or a voice bubble, on
 * the right when isSend is true and on the left otherwise, with a time label worked out from the
 * message and the one before it. The constructor's list is used as given, not copied, so the
 * caller's changes to it appear after the next notify call. Taps on a voice bubble go to
 * BuddleOnclickListener. It plays the clip through a single ElreRiaAudioDecoder kept by the
 * adapter, marks the message read in the list and in the database, and redraws every row so the
 * not-read label hides.
 */
package com.elreria.loye.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.velnerex.basic.bean.LiveWords;
import com.velnerex.sdk.audio.ElreRiaAudioDecoder;
import com.velnerex.sdk.db.ElreriaDBUtils;
import com.elreria.loye.custom_view.BubbleLayout;
import com.elreria.loye.utils.TimeFormatUtils;

import java.util.List;

public class LiveWordsRecyclerAdapter extends RecyclerView.Adapter<LiveWordsRecyclerAdapter.LiveWordViewHolder> {
    private List<LiveWords> liveWordsList;
    private Context context;
    /**
     * Created by the first voice tap and then shared by every listener, so the adapter holds at
     * most one decoder.
     */
    private ElreRiaAudioDecoder sharedAudioDecoder;

    public LiveWordsRecyclerAdapter(List<LiveWords> liveWordsList, Activity maincontext) {
        this.liveWordsList = liveWordsList;
        // Kept for the database update in the click listener, while the inflater uses the parent's
        // context instead.
        this.context = maincontext;
    }

    @Override
    public LiveWordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.livewords_item, parent, false);
        LiveWordViewHolder viewHolder = new LiveWordViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LiveWordViewHolder holder, int position) {
        LiveWords liveWords = liveWordsList.get(position);
        LiveWords preliveWords;
        // The first row is compared with itself because it has no predecessor; for row 3, the
        // times of rows 2 and 3 go to friendlyFormat.
        if (position != 0) {
            preliveWords = liveWordsList.get(position - 1);
        } else {
            preliveWords = liveWordsList.get(position);
        }
        holder.txt_create_time.setText(TimeFormatUtils.friendlyFormat(liveWords.getTime(), preliveWords.getTime()));
        if (!liveWords.isAudio()) {//不是音频，需要展示内容，隐藏音频
            // Each branch sets the visibility of all four bubble containers because holders are
            // recycled; a holder last used for a voice message would otherwise keep its voice
            // bubble showing.
            holder.rl_bubbleVoiceLayoutLeft.setVisibility(View.GONE);
            holder.rl_bubbleVoiceLayoutRight.setVisibility(View.GONE);
            if (liveWords.isSend()) {//如果是send  发往龙椅的

                holder.rl_bubbleLayout.setVisibility(View.GONE);
                holder.rl_bubbleLayoutRight.setVisibility(View.VISIBLE);
                holder.talkContentRight.setText(liveWords.getContent());
            } else {
                holder.rl_bubbleLayout.setVisibility(View.VISIBLE);
                holder.rl_bubbleLayoutRight.setVisibility(View.GONE);
                holder.talkContent.setText(liveWords.getContent());
            }
        } else {
            // For a voice message the content is the clip path handed to the listener, not text
            // that is displayed.
            holder.rl_bubbleLayout.setVisibility(View.GONE);
            holder.rl_bubbleLayoutRight.setVisibility(View.GONE);
            if (liveWords.isSend()) {
                holder.rl_bubbleVoiceLayoutRight.setVisibility(View.VISIBLE);
                holder.rl_bubbleVoiceLayoutLeft.setVisibility(View.GONE);
                // A new listener is made on each bind, carrying this row's clip path and position.
                holder.rl_bubbleVoiceLayoutRight.setOnClickListener(new BuddleOnclickListener(liveWords.getContent(), position));
            } else {
                holder.rl_bubbleVoiceLayoutRight.setVisibility(View.GONE);
                holder.rl_bubbleVoiceLayoutLeft.setVisibility(View.VISIBLE);
                holder.rl_bubbleVoiceLayoutLeft.setOnClickListener(new BuddleOnclickListener(liveWords.getContent(), position));
                // A received clip that is not yet read shows the not-read label until a tap marks
                // it read.
                if (!liveWords.isRead()) {
                    holder.txt_not_read.setVisibility(View.VISIBLE);
                } else {
                    holder.txt_not_read.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == liveWordsList ? 0 : liveWordsList.size();
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter;
     * ButterKnife.bind in the constructor fills the fields.
     */
    public class LiveWordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.talkContent)
        public TextView talkContent;
        @BindView(R.id.talkContentRight)
        public TextView talkContentRight;
        @BindView(R.id.bubbleLayout)
        public BubbleLayout bubbleLayout;
        @BindView(R.id.bubbleLayoutRight)
        public BubbleLayout bubbleLayoutRight;
        @BindView(R.id.bubbleVoiceLayoutRight)
        public BubbleLayout bubbleVoiceLayoutRight;
        @BindView(R.id.bubbleVoiceLayoutLeft)
        public BubbleLayout bubbleVoiceLayoutLeft;
        @BindView(R.id.rl_bubbleLayout)
        public RelativeLayout rl_bubbleLayout;
        @BindView(R.id.rl_bubbleVoiceLayoutLeft)
        public RelativeLayout rl_bubbleVoiceLayoutLeft;
        @BindView(R.id.rl_bubbleLayoutRight)
        public RelativeLayout rl_bubbleLayoutRight;
        @BindView(R.id.rl_bubbleVoiceLayoutRight)
        public RelativeLayout rl_bubbleVoiceLayoutRight;
        @BindView(R.id.txt_create_time)
        public TextView txt_create_time;
        @BindView(R.id.txt_not_read)
        public TextView txt_not_read;

        public LiveWordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Plays an audio item's clip and marks the item read. All listeners use the adapter's one
     * decoder, so the stop below ends any playback started from this list.
     */
    public class BuddleOnclickListener implements View.OnClickListener {
        /**
         * Taken from the message content, and a null path makes the tap do nothing at all.
         */
        private String aacPath;
        /**
         * The row's position at bind time, used to find the message to mark read.
         */
        private int curposition;
        /**
         * Set from the adapter's shared decoder on the first tap, so every listener plays through
         * the same instance.
         */
        private ElreRiaAudioDecoder elreRiaAudioDecoder;

        public BuddleOnclickListener(String path, int position) {
            aacPath = path;
            curposition = position;
        }

        @Override
        public void onClick(View view) {
            if (aacPath != null) {
                if (elreRiaAudioDecoder == null) {
                    if (sharedAudioDecoder == null) {
                        sharedAudioDecoder = new ElreRiaAudioDecoder();
                    }
                    elreRiaAudioDecoder = sharedAudioDecoder;
                }
                // Stopping first ends whatever clip the shared decoder is playing, from this row
                // or another, before the new one starts.
                if (elreRiaAudioDecoder.isPlaying()) {
                    elreRiaAudioDecoder.stopDecodeAndPlay();
                }
                elreRiaAudioDecoder.startDecodeAndPlay(aacPath);
                // The read flag is changed on the list's own object, so the rebind triggered below
                // hides the not-read label.
                liveWordsList.get(curposition).setRead(true);
                long time = liveWordsList.get(curposition).getTime();
                // The message's time, as text, is the only element of the argument array passed
                // with the update.
                String[] times = new String[1];
                times[0] = Long.toString(time);
                ElreriaDBUtils.updata(context, liveWordsList.get(curposition), times);
                // Redraws every row, not only this one.
                notifyDataSetChanged();
            }
        }
    }

}
