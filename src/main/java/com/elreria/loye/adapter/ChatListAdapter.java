/*
 * Turns chat messages into RecyclerView rows and plays voice messages. Messages sit in msgs.
 * cheakData rebuilds newMsgs from them, inserting time rows and writing each entry's view type
 * into type2, and RecyclerView reads newMsgs through getItemViewType and onBindViewHolder. Tapping
 * a voice row's holder calls loadAudio, which streams .mp3 links with MediaPlayer, plays
 * /mnt/sdcard/ paths as raw PCM with AudioTrack, or downloads other links first. Play state lives
 * in isPlay, playIndex and each entry's isPlaying flag, and cheakPlayStatus reports every change
 * to the Handler.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telderia.cms.config.MWAccessConfig;
import com.evvovan.www.loye.R;
import com.velnerex.sdk.AppConfig;
import com.elreria.loye.info.ImLogInfo;
import com.elreria.loye.other.DateTimeUtil;
import com.elreria.loye.other.DownloadUtil;
import com.elreria.loye.utils.ChatHistoryDBUtils;
import com.elreria.loye.utils.MyLog;
import com.elreria.loye.utils.TimeFormatUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息列表
 */
public class ChatListAdapter extends RecyclerView.Adapter {
    /**
     * getItemViewType returns type2 unchanged, so these codes must equal what cheakData and
     * setData(ListBean) write: 0 and 1 for text and audio with sendtype other than 1, 2 and 3 for
     * text and audio with sendtype 1, and 4 for a time row.
     */
    private final int LIFT_TXT = 0;
    private final int LIFT_AUDIO = 1;

    private final int RIGHT_TXT = 2;
    private final int RIGHT_AUDIO = 3;
    private final int MSG_TIME = 4;
    private Context context;
    /**
     * msgs holds the messages in display order. newMsgs is what is shown, with time rows mixed in,
     * and every position in this adapter indexes newMsgs.
     */
    List<ImLogInfo.ListBean> msgs = new ArrayList<>();
    List<ImLogInfo.ListBean> newMsgs = new ArrayList<>();
    /**
     * Receives what=0 for each newly stored message and what=1 from cheakPlayStatus. It stays null
     * when the ImLogInfo constructor is used.
     */
    private Handler handler;


    private ImLogInfo imLogInfo;
    /**
     * Current PCM track. A click or a new playAudio call replaces or nulls it, which also makes a
     * running playAudio loop exit.
     */
    private AudioTrack player;
    /**
     * Set true when a tap starts playback from idle, and again when MediaPlayer or AudioTrack
     * actually starts. Cleared on stop, on completion or when the file is missing. The click
     * handlers use it to choose between stopping and starting.
     */
    private boolean isPlay = false;
    private int playIndex = -1;//当前播放的语音id
    private int clickIndex = -1;//当前被点击的语音id
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Raised only by setData(ImLogInfo), once per message newly written to the database. Nothing
     * in this class lowers it.
     */
    public int livewords_num_no_read = 0;//留言未读数量

    public ChatListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // Mode 0 turns the speakerphone on and sets the normal audio mode before any playback.
        setAudioMode(context, 0);

    }

    /**
     * The given list is reversed before rows are built, so its last item becomes the first message
     * row. The database is not touched.
     */
    public ChatListAdapter(Context context, ImLogInfo imLogInfo) {
        this.context = context;
        this.imLogInfo = imLogInfo;
        msgs.clear();
        msgs.addAll(imLogInfo.getList());
        Collections.reverse(msgs);
        cheakData();
    }

    /**
     * Stores unseen messages, then shows the whole stored history. The list is walked from last to
     * first. An item is new when its created_at is absent from queryAlltime for the current
     * account and device; each new item is inserted, raises livewords_num_no_read and sends
     * what=0. The rows then come from queryAll, not from the given list.
     */
    public void setData(ImLogInfo imLogInfo) {

        this.imLogInfo = imLogInfo;

        msgs.clear();
        for (int i = imLogInfo.getList().size() - 1; i >= 0; i--) {
            if (!ChatHistoryDBUtils.queryAlltime(context, MWAccessConfig.getAccount(), MWAccessConfig.getDevID()).contains(imLogInfo.getList().get(i).getCreated_at())) {
                ChatHistoryDBUtils.insert(context, MWAccessConfig.getAccount(), MWAccessConfig.getDevID(), imLogInfo.getList().get(i));
                livewords_num_no_read++;
                handler.sendEmptyMessage(0);
                MyLog.e(imLogInfo.getList().get(i).getCreated_at());
            }
        }
        msgs.addAll(ChatHistoryDBUtils.queryAll(context, MWAccessConfig.getAccount(), MWAccessConfig.getDevID()));


        Collections.reverse(msgs);
        cheakData();
    }

    /**
     * Replaces the messages with the given list in reverse order and rebuilds the rows.
     */
    public void setData(ArrayList<ImLogInfo.ListBean> msgs) {
        this.msgs.clear();
        this.msgs.addAll(msgs);
        Log.i("hjh>msgs", "" + this.msgs.size());
        Collections.reverse(this.msgs);
        cheakData();
    }

    /**
     * Appends one message to both lists without rebuilding and without notifying RecyclerView, and
     * newMsgs must already hold an entry. A time row with the raw created_at goes first only when
     * the parsed gap to the last newMsgs entry exceeds 2 * 60 * 1000 = 120000. A gap of 121000
     * adds a row; a gap of exactly 120000 does not. A null message is ignored.
     */
    public void setData(ImLogInfo.ListBean msg) {

        if (msg != null) {
            if (DateTimeUtil.stringParserLong(msg.getCreated_at()) - DateTimeUtil.stringParserLong(newMsgs.get(newMsgs.size() - 1).getCreated_at()) > 2 * 60 * 1000) {
                ImLogInfo.ListBean time = new ImLogInfo.ListBean();
                time.setCreated_at(msg.getCreated_at());

                time.setType2(4);
                newMsgs.add(time);
                // Type 1 counts as text and any other type as audio. sendtype 1 picks code 2 or 3,
                // and any other sendtype picks 0 or 1.
                if (msg.getType() == 1) {//文字
                    if (msg.getSendtype() == 1) {//右边
                        msg.setType2(2);
                        newMsgs.add(msg);

                    } else {//左边
                        msg.setType2(0);
                        newMsgs.add(msg);
                    }

                } else {//语音
                    if (msg.getSendtype() == 1) {//右边
                        msg.setType2(3);
                        newMsgs.add(msg);
                    } else {//左边
                        msg.setType2(1);
                        newMsgs.add(msg);
                    }

                }

            } else {
                if (msg.getType() == 1) {//文字
                    if (msg.getSendtype() == 1) {//右边
                        msg.setType2(2);
                        newMsgs.add(msg);

                    } else {//左边
                        msg.setType2(0);
                        newMsgs.add(msg);
                    }

                } else {//语音
                    if (msg.getSendtype() == 1) {//右边
                        msg.setType2(3);
                        newMsgs.add(msg);
                    } else {//左边
                        msg.setType2(1);
                        newMsgs.add(msg);
                    }

                }
            }
            msgs.add(msg);

        }


    }

    /**
     * Rebuilds newMsgs with a time row before every message, not only at gaps, so n messages give
     * 2n rows. For 3 messages the rows run time, msg, time, msg, time, msg. The first time row
     * shows the raw created_at. Later ones show friendlyFormat of this message's time against the
     * previous one's. type2 is written onto the message objects themselves.
     */
    private void cheakData() {
        newMsgs.clear();
        for (int i = 0; i < msgs.size(); i++) {
            ImLogInfo.ListBean item = msgs.get(i);
            if (i == 0) {
                ImLogInfo.ListBean time = new ImLogInfo.ListBean();
                time.setCreated_at(item.getCreated_at());

                time.setType2(4);
                newMsgs.add(time);
                if (item.getType() == 1) {//文字
                    if (item.getSendtype() == 1) {//右边
                        item.setType2(2);
                        newMsgs.add(item);

                    } else {//左边
                        item.setType2(0);
                        newMsgs.add(item);
                    }

                } else {//语音
                    if (item.getSendtype() == 1) {//右边
                        item.setType2(3);
                        newMsgs.add(item);
                    } else {//左边
                        item.setType2(1);
                        newMsgs.add(item);
                    }

                }
            } else {
                String time1 = msgs.get(i - 1).getCreated_at();
                String time2 = item.getCreated_at();
                ImLogInfo.ListBean time = new ImLogInfo.ListBean();
                time.setCreated_at(TimeFormatUtils.friendlyFormat(DateTimeUtil.stringParserLong(time2), DateTimeUtil.stringParserLong(time1)));

                time.setType2(4);
                newMsgs.add(time);
                if (item.getType() == 1) {//文字
                    if (item.getSendtype() == 1) {//右边
                        item.setType2(2);
                        newMsgs.add(item);

                    } else {//左边
                        item.setType2(0);
                        newMsgs.add(item);
                    }

                } else {//语音
                    if (item.getSendtype() == 1) {//右边
                        item.setType2(3);
                        newMsgs.add(item);
                    } else {//左边
                        item.setType2(1);
                        newMsgs.add(item);
                    }

                }
            }
        }

    }

    /**
     * viewType is an entry's type2. Each code inflates its own layout, and any other value yields
     * a null holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case LIFT_TXT:
                View contentView1 = LayoutInflater.from(context).inflate(R.layout.chat_lift_msg_txt, parent, false);
                holder = new ViewHolder_lift_txt(contentView1);
                break;
            case RIGHT_TXT:
                View contentView2 = LayoutInflater.from(context).inflate(R.layout.chat_msg_right_txt, parent, false);
                holder = new ViewHolder_right_txt(contentView2);
                break;
            case LIFT_AUDIO:
                View contentView3 = LayoutInflater.from(context).inflate(R.layout.chat_lift_msg_audio, parent, false);
                holder = new ViewHolder_lift_audio(contentView3);
                break;
            case RIGHT_AUDIO:
                View contentView4 = LayoutInflater.from(context).inflate(R.layout.chat_msg_right_audio, parent, false);
                holder = new ViewHolder_right_audio(contentView4);
                break;
            case MSG_TIME:
                View contentView5 = LayoutInflater.from(context).inflate(R.layout.chat_msg_time, parent, false);
                holder = new ViewHolder_time(contentView5);
                break;
            default:
                holder = null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Marking the holder non-recyclable keeps RecyclerView from reusing it for another
        // position, so the index set below keeps matching this row.
        holder.setIsRecyclable(false);
        switch (getItemViewType(position)) {
            case LIFT_TXT:
                ((ViewHolder_lift_txt) holder).msgLiftTxt.setText(newMsgs.get(position).getContent());
                ((ViewHolder_lift_txt) holder).msg_lift_name.setText(MWAccessConfig.getCurMWDevModel().getName());
                break;
            // Appending "" turns a null content into the text "null" rather than passing null to
            // setText.
            case RIGHT_TXT:
                ((ViewHolder_right_txt) holder).msgRightTxt.setText(newMsgs.get(position).getContent() + "");
                break;
            // The holder keeps the position so its click can find the entry. A played entry hides
            // the duration text, and isPlaying decides whether the voice animation runs or rests
            // on frame 0.
            case LIFT_AUDIO:
                ((ViewHolder_lift_audio) holder).setIndex(position);
                ((ViewHolder_lift_audio) holder).msgLiftAudioname.setText(MWAccessConfig.getCurMWDevModel().getName());

                if (newMsgs.get(position).getisPlayed()) {
                    ((ViewHolder_lift_audio) holder).msgLiftAudiotime.setVisibility(View.GONE);
                } else {
                    ((ViewHolder_lift_audio) holder).msgLiftAudiotime.setVisibility(View.VISIBLE);
                }
                if (newMsgs.get(position).getisPlaying()) {
                    MyLog.e("当前：" + position);
                    ((ViewHolder_lift_audio) holder).drawable.start();
                } else {
                    ((ViewHolder_lift_audio) holder).drawable.selectDrawable(0);
                    ((ViewHolder_lift_audio) holder).drawable.stop();
                }

                break;
            case RIGHT_AUDIO:
                ((ViewHolder_right_audio) holder).setIndex(position);
                if (newMsgs.get(position).getisPlaying()) {
                    ((ViewHolder_right_audio) holder).drawable.start();
                } else {
                    ((ViewHolder_right_audio) holder).drawable.selectDrawable(0);
                    ((ViewHolder_right_audio) holder).drawable.stop();
                }

                break;
            case MSG_TIME:
                ((ViewHolder_time) holder).msgListTime.setText(newMsgs.get(position).getCreated_at());
                break;

        }

    }


    @Override
    public int getItemViewType(int position) {
        ImLogInfo.ListBean item = newMsgs.get(position);

        return item != null ? item.getType2() : position;
    }

    @Override
    public int getItemCount() {
        return newMsgs != null && newMsgs.size() > 0 ? newMsgs.size() : 0;
    }


    /**
     * Picks a route by the url text. Anything containing .mp3 streams through MediaPlayer,
     * anything else containing /mnt/sdcard/ plays from disk on a new thread, and the rest is
     * downloaded to getLocalReceiveAACRoot() and played from the saved path. A failed download
     * only logs, leaving the play flags as the caller set them.
     */
    private void loadAudio(final String url) {
        Log.i("hjh", "audio" + url.toString());

        if (url.contains(".mp3")) {


            // A playing MediaPlayer is stopped and reset so setDataSource can be called again.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                Log.i("hjh", "mediaPlayer.stop();");

            }
            try {
                // Playback starts only once preparation finishes, so isPlay becomes true here
                // rather than when prepareAsync is called.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {

                        mediaPlayer.start();
                        isPlay = true;
                        cheakPlayStatus(playIndex, isPlay);
                        Log.i("hjh", "mediaPlayer.start();");
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        Log.i("hjh", "onCompletion");
                        mediaPlayer.reset();
                        isPlay = false;
                        cheakPlayStatus(playIndex, isPlay);
                    }
                });
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();//播放
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (url.contains("/mnt/sdcard/")) {
            // AudioTrack writes block, so local playback runs on its own thread, and
            // cheakPlayStatus is then called from that thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    playAudio(url.toString());

                }

            }).start();
            Log.i("hjh", "本地音频直接播");

        } else {
            Log.i("hjh", "开始去下载");

            DownloadUtil.get().download(url.toString(), AppConfig.getLocalReceiveAACRoot(), null, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String filepath) {
                    Log.i("hjh", "下载成功" + filepath);
                    playAudio(filepath.toString());


                }

                @Override
                public void onDownloading(int progress) {
                    Log.i("hjh", "下载中" + progress);
                }

                @Override
                public void onDownloadFailed() {
                    Log.i("hjh", "网络错误onDownloadFailed");

                }
            });
        }


    }

    /**
     * Plays a file as bare 16 kHz mono 16-bit PCM through a streaming AudioTrack; the bytes are
     * not parsed. Any earlier track is stopped and released first. A missing file clears isPlay,
     * reports it and returns.
     */
    private void playAudio(String audio_filepath) {
        Log.i("hjh", "playAudio执行");
        if (player != null) {
            try {
                player.stop();
                player.release();
                player = null;
            } catch (Exception e) {
            }
        }
        DataInputStream dis = null;

        try {
            dis = new DataInputStream(new BufferedInputStream(new FileInputStream(audio_filepath)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            isPlay = false;
            cheakPlayStatus(playIndex, isPlay);
            return;
        }

        int minBufferSize = AudioTrack.getMinBufferSize(16000,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        player = new AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, minBufferSize,
                AudioTrack.MODE_STREAM);
        // track keeps this call's AudioTrack. Once a click or another call replaces or nulls
        // player, track != player and the loop returns without touching the newer track.
        AudioTrack track = player;
        byte[] data = new byte[minBufferSize];
        player.play();
        Log.i("hjh", "开始播放play");
        isPlay = true;
        cheakPlayStatus(playIndex, isPlay);
        int readSize = 0;
        // 逐块读取PCM数据写入AudioTrack，读满一块才继续
        do {
            // If minBufferSize were 1280, a 3000-byte file would be read as 1280, 1280 and 440
            // bytes, and the loop would end after the third write.
            readSize = 0;
            try {
                while (dis.available() > 0 && readSize < data.length) {
                    data[readSize++] = dis.readByte();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (track != player) {
                return;
            }
            track.write(data, 0, data.length);
        } while (readSize == minBufferSize);
        // At the normal end the track is released and the stop is reported. Exceptions here are
        // dropped.
        try {
            player.stop();
            player.release();
            player = null;
            isPlay = false;
            Log.i("hjh", "播放完毕0.5");

            cheakPlayStatus(playIndex, isPlay);


        } catch (Exception e) {

        }
    }

    //       <!-- AUDIO_MODE_NORMAL = 0
    //            AUDIO_MODE_RINGTONE = 1
    //            AUDIO_MODE_IN_CALL = 2
    //            AUDIO_MODE_IN_COMMUNICATION = 3 -->
    public void setAudioMode(Context ctx, int mode) {
        // Only modes 0 and 3 take effect: 0 turns the speakerphone on and 3 turns it off. Any
        // other value changes nothing.
        if (mode == 0 || mode == 3) {
            AudioManager audiomanage = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
            if (mode == 0) {
                audiomanage.setSpeakerphoneOn(true);
            } else if (mode == 3) {
                audiomanage.setSpeakerphoneOn(false);
            }

            audiomanage.setMode(mode);
        }
    }


    class ViewHolder_lift_txt extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_lift_icon)
        ImageView msgLiftIcon;
        @BindView(R.id.msg_lift_txt)
        TextView msgLiftTxt;
        @BindView(R.id.msg_lift_name)
        TextView msg_lift_name;

        ViewHolder_lift_txt(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * index is set on every bind and is the newMsgs position a click acts on. drawable is the
     * voice animation loaded from anim_voice_gray.
     */
    class ViewHolder_lift_audio extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_lift_audioicon)
        ImageView msgLiftAudioicon;
        @BindView(R.id.msg_lift_audioname)
        TextView msgLiftAudioname;
        @BindView(R.id.msg_lift_bg)
        TextView msgLiftBg;
        @BindView(R.id.msg_lift_anim)
        ImageView msgLiftAnim;
        @BindView(R.id.msg_lift_audiotime)
        TextView msgLiftAudiotime;
        private int index;
        AnimationDrawable drawable;

        public void setIndex(int index) {
            this.index = index;
        }

        ViewHolder_lift_audio(View view) {
            super(view);
            ButterKnife.bind(this, view);
            msgLiftAnim.setBackgroundResource(R.drawable.anim_voice_gray);
            drawable = (AnimationDrawable) msgLiftAnim.getBackground();
        }

        /**
         * Marks the entry played and saves it by created_at first. While audio plays, a tap stops
         * everything (flag, download, AudioTrack, MediaPlayer), then starts this row only if it is
         * not the one playing, so tapping the playing row stops it. From idle, the row starts at
         * once and its isPlaying flag is set before loading finishes.
         */
        @OnClick({R.id.msg_lift_bg, R.id.msg_lift_anim})
        public void OnClick(View view) {
            clickIndex = index;

            ImLogInfo.ListBean item = newMsgs.get(index);
            item.setisPlayed(true);
            //保存到数据库
            String time = item.getCreated_at();
            String[] times = {time};
            ChatHistoryDBUtils.updata(context, MWAccessConfig.getAccount(), MWAccessConfig.getDevID(), item, times);
            if (isPlay) {//播放状态下
                Log.i("hjh", isPlay + "播放");
                isPlay = false;
                cheakPlayStatus(playIndex, isPlay);
                DownloadUtil.get().stortDownload();
                try {
                    player.stop();
                    player.release();
                    player = null;
                } catch (Exception e) {

                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }

                // When switching rows, isPlay stays false here until MediaPlayer or playAudio sets
                // it on start.
                if (playIndex != index) {
                    Log.i("hjh", "playIndex=" + playIndex + ";index=" + index);
                    playIndex = index;

                    loadAudio(newMsgs.get(playIndex).getContent());
                } else {
                    Log.i("hjh", "点击是自己");
                }

            } else {//未播放
                isPlay = true;
                playIndex = index;
                loadAudio(newMsgs.get(playIndex).getContent());
                cheakPlayStatus(playIndex, isPlay);

            }
        }
    }

    class ViewHolder_right_txt extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_right_txt)
        TextView msgRightTxt;
        @BindView(R.id.msg_right_txtprogressBar)
        ProgressBar msgRightTxtprogressBar;

        ViewHolder_right_txt(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Its click follows the lift holder's steps, except that it neither marks the entry played nor
     * writes to the database.
     */
    class ViewHolder_right_audio extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_right_bg)
        TextView msgRightBg;
        @BindView(R.id.msg_right_anim)
        ImageView msgRightAnim;
        @BindView(R.id.msg_right_audiotime)
        TextView msgRightAudiotime;
        AnimationDrawable drawable;

        private int index;

        public void setIndex(int index) {
            this.index = index;
        }

        ViewHolder_right_audio(View view) {
            super(view);
            ButterKnife.bind(this, view);
            msgRightAnim.setBackgroundResource(R.drawable.anim_voice_purple);
            drawable = (AnimationDrawable) msgRightAnim.getBackground();
        }

        @OnClick({R.id.msg_right_bg, R.id.msg_right_anim})
        public void OnClick(View view) {
            clickIndex = index;
            Log.i("hjh", "播放" + isPlay);


            if (isPlay) {//播放状态下
                Log.i("hjh", isPlay + "播放");
                isPlay = false;
                cheakPlayStatus(playIndex, isPlay);
                DownloadUtil.get().stortDownload();
                try {
                    player.stop();
                    player.release();
                    player = null;
                } catch (Exception e) {

                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }

                if (playIndex != index) {
                    Log.i("hjh", "playIndex=" + playIndex + ";index=" + index);
                    playIndex = index;

                    loadAudio(newMsgs.get(playIndex).getContent());
                } else {
                    Log.i("hjh", "点击是自己");
                }

            } else {//未播放
                isPlay = true;
                playIndex = index;
                loadAudio(newMsgs.get(playIndex).getContent());
                cheakPlayStatus(playIndex, isPlay);
            }
        }
    }

    class ViewHolder_time extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_list_time)
        TextView msgListTime;

        ViewHolder_time(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Writes the play state onto the entry at index and sends what=1 with the index as obj when a
     * handler exists. The adapter does not redraw the row itself. Handler delivers the message on
     * its Looper's thread, so updates made during playAudio reach that thread.
     */
    private void cheakPlayStatus(final int index, boolean isPlay) {
        Log.i("hjh", index + ",执行," + isPlay);
        newMsgs.get(index).setisPlaying(isPlay);


        Message msg = new Message();
        msg.what = 1;
        msg.obj = index;
        if (handler != null) {
            handler.sendMessage(msg);
        }

    }
}
