/*
 * Drives the playback screen for audio on a remote device. Each control button sends a request
 * through ResourceManager (play, stop, previous, next, add or remove a favorite), and most
 * successful requests then call initData to ask the device for its play state. That state callback
 * fills the shared fields (id, fid, title, cover, length, STATUS) and calls initView, which
 * redraws the play button, the spinning cover and the texts from those fields. onCreate binds
 * views, registers for EventBus messages and creates the ResourceManager before initLoad sends the
 * first request. A Handler timer and EventBus messages also trigger refreshes, so the screen
 * follows changes made elsewhere.
 */
package com.elreria.loye.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.info.PlayResourceEntity;
import com.elreria.loye.info.PlayStatusIInfo;
import com.elreria.loye.other.GlideRoundTransform;
import com.elreria.loye.other.MessageEvent;
import com.elreria.loye.utils.MyLog;
import com.elreria.loye.windows.VolumePopup;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.GsonUtils;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayAudioActivity extends BaseActivity {
    private final String TAG = "PlayAudio";

    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.play_back)
    ImageView playBack;
    @BindView(R.id.play_title)
    TextView playTitle;
    @BindView(R.id.play_name)
    TextView playName;
    @BindView(R.id.play_volume)
    ImageView playVolume;
    @BindView(R.id.play_like)
    ImageView playLike;
    @BindView(R.id.last_paly)
    ImageView lastPaly;
    @BindView(R.id.next_play)
    ImageView nextPlay;
    @BindView(R.id.big_icon)
    ImageView bigIcon;
    @BindView(R.id.big_icon_root)
    RelativeLayout bigIconRoot;
    /**
     * Built lazily by rotate() and set back to null whenever the player leaves PLAY, so the next
     * PLAY builds and starts a fresh animation.
     */
    private RotateAnimation rotate;
    /**
     * Raw state text from the device; initData maps "start", "pause", "reading" and "stop" onto
     * STATUS and leaves STATUS unchanged for any other text.
     */
    private String status = "pause";
    private final int PLAY = 1;
    private final int STOR = 2;
    private final int PAUSE = 3;
    private final int READING = 4;
    /**
     * Local playback state, one of the four constants above; it starts at STOR, so the first press
     * of the play button starts playback rather than stopping it.
     */
    private int STATUS = STOR;
    private PlayStatusIInfo.PlayinfoBean playinfo;
    /**
     * Gates both playResource overloads: it is false until initLoad sets it for an online launch
     * or initData copies it from the device state, so a play press before either shows a toast and
     * sends nothing.
     */
    private boolean online;
    private int length;
    private String title;
    private String img_large;
    private String cname;
    private PlayResourceEntity detail;
    /**
     * Static, so a cover URL taken from one launch's intent stays in use as the fallback for later
     * instances whose intent carries none.
     */
    private static String album_img;

    private ResourceManager mResourceManager;
    /**
     * Id of the track the device reports as current, filled by initData; the pause branch resumes
     * it, stopResource stops it and a new favorite is added for it.
     */
    private int id;
    private int rid;
    private int mCid;
    private int fromtype;
    /**
     * Length seen at the last timer scheduling, so the refresh timer is only rescheduled when the
     * reported length changes.
     */
    private int lastlength;
    private int ft;
    private int fid;
    private Handler handler = new Handler();
    /**
     * Posted by initData to re-read device state after the current track should have finished;
     * removed in onDestroy.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            initData(0);
        }
    };

    @OnClick({R.id.play_back, R.id.play_volume, R.id.play_like, R.id.last_paly, R.id.play, R.id.next_play, R.id.play_title})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.play_back:
                finish();
                break;
            case R.id.play_volume:
                VolumePopup volumePopup = new VolumePopup(this, handler);
                volumePopup.showPopupWindow();
                break;
            case R.id.play_like:
                // fid comes from the last state read: 0 means the current track has no favorite,
                // so a press adds one for collection mCid and resource id; otherwise it deletes by
                // fid. fid only changes after the follow-up initData returns, so a second press
                // before then sends the same kind of request again.
                if (fid == 0) {
                    MyLog.i("PlayAudioActivity:play_like，添加收藏,cid=" + id + ",rid=" + mCid);
                    ArrayList<CollectionResourceReq> lists = new ArrayList<>();
                    CollectionResourceReq req = new CollectionResourceReq();
                    req.setCid(mCid);
                    req.setRid(id);

                    lists.add(req);
                    addFavorite(lists);


                } else {
                    MyLog.i("PlayAudioActivity:play_like，删除收藏,fid=" + fid);
                    ArrayList<Integer> list = new ArrayList<>();
                    list.add(fid);
                    delFavorite(list);
                }
                break;
            case R.id.play_title:
                finish();
                break;
            case R.id.last_paly:
                last();
                break;
            case R.id.play:

                // STATUS decides the action: PLAY stops, PAUSE resumes the current id, READING
                // ignores the press, and STOR starts the launch resource, preferring the intent's
                // detail entity over rid.
                if (STATUS == PLAY) {
                    stopResource();
                } else if (STATUS == PAUSE) {
                    playResource(0, id);
                } else if (STATUS == READING) {
                    // the device is reading; do nothing
                } else {
                    if (detail != null) {
                        playResource(0, detail);
                    } else {
                        playResource(0, rid);
                    }
                }
                break;
            case R.id.next_play:
                next();
                break;
            default:
                break;
        }
    }

    private void next() {
        MyLog.i("PlayAudioActivity:play-》playResource -next 开始播放1:下一首,type=2,aid=0,rID=0,STATUS=" + STATUS);
        // Type 2 with album and resource id 0 asks the device for the next track; STATUS is set to
        // PLAY on success, and initData then reads the real state, which can overwrite it.
        mResourceManager.playResource(2, 0, 0, "device", "", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                STATUS = PLAY;
                MyLog.i("PlayAudioActivity:play-》playResource -next 开始播放2完成");
                initData(1);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.d(TAG, "code = " + errorCode + "；message = " + errorMessage);
                mwToaster.show("切换下一首失败" + errorMessage);
            }
        });
    }

    private void last() {
        MyLog.i("PlayAudioActivity:play-》playResource -last:开始播放1 上一首,type=1,aid=" + mCid + ",rID=0,STATUS=" + STATUS);
        // Same request as next() but with type 1, for the previous track.
        mResourceManager.playResource(1, 0, 0, "device", "", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                STATUS = PLAY;
                MyLog.i("PlayAudioActivity:play-》playResource -last 上一首 开始播放2完成");
                initData(1);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.d(TAG, "code = " + errorCode + "；message = " + errorMessage);
                mwToaster.show("切换上一首失败" + errorMessage);
            }
        });

    }

    private void stopResource() {
        MyLog.i("PlayAudioActivity:play-》stopResource:停止播放开始,id=" + id + ", rID=" + mCid + ",STATUS=" + STATUS);
        // On success STATUS becomes PAUSE and initView(0) redraws only the button and animation,
        // leaving title and cover as they were.
        mResourceManager.stopResource(id, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                STATUS = PAUSE;
                MyLog.i("PlayAudioActivity:play-》stopResource:停止播放完成,rID=" + id + ",STATUS=" + STATUS);
                initView(0);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.d(TAG, "code = " + errorCode + "；message = " + errorMessage);
                mwToaster.show("停止播放失败");
            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // Binding comes first because the click handler and every callback write to the bound
        // views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mResourceManager = new ResourceManager(this);
        // ft defaults to 1, so an intent without it takes the path that only reads the device
        // state; rid defaults to -1 and mCid to 0 when absent.
        ft = getIntent().getIntExtra("ft", 1);//如果=0是在线音频，如果=1是本地音频
        rid = getIntent().getIntExtra("rid", -1);//资源ID
        mCid = getIntent().getIntExtra("mCid", 0);
        fromtype = getIntent().getIntExtra("fromtype", 0);
        detail = (PlayResourceEntity) getIntent().getSerializableExtra("detail");
        MyLog.i("PlayAudioActivity:onCreate,ft=" + ft + ",rid=" + rid + ",mCid=" + mCid + ",fromtype=" + fromtype);//ft:1:本地
        initLoad(ft);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.i("PlayAudioActivity:onResume");
    }

    private void initLoad(int ft) {
        // For ft 0, online is set first because playResource refuses to send while it is false;
        // the launch resource is then played with the intent's fromtype. Any other ft only reads
        // the current state.
        if (ft == 0) {
            online = true;
            if (detail != null) {
                playResource(fromtype, detail);
            } else {
                playResource(fromtype, rid);
            }
        } else {
            initData(1);
        }
    }

    private void initData(final int type) {
        mResourceManager.getPlayState("device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                MyLog.i("PlayAudioActivity:initgetPlayState：getPlayState获取当前播放资源,返回，data=" + resultSupport.getModel("data").toString());
                try {
                    // A null data, playinfo or content throws NullPointerException, caught below;
                    // the fields then keep their previous values and initView(1) still redraws
                    // from them.
                    PlayStatusIInfo data = GsonUtils.getGson().fromJson(resultSupport.getModel("data").toString(), PlayStatusIInfo.class);
                    playinfo = data.getPlayinfo();
                    online = data.isOnline();
                    PlayStatusIInfo.PlayinfoBean.ExtrasBean extras = playinfo.getExtras();
                    if (extras != null) {
                        PlayStatusIInfo.PlayinfoBean.ExtrasBean.ContentBean content = extras.getContent();
                        length = content.getLength();
                        id = content.getId();
                        fid = content.getFid();
                        // The favorite icon follows fid here, so it matches the device after every
                        // refresh and not only after a like press.
                        playLike.setImageResource(fid != 0 ? R.drawable.icon_collection_play_page_select : R.drawable.icon_collection_play_page_normal);
                        title = content.getTitle();
                        img_large = content.getImg_large();
                        cname = content.getCname();
                        status = playinfo.getStatus();
                        MyLog.i("PlayAudioActivity:getPlayState获取当前播放资源,有内容，id=" + id + ",title=" + title + ",length=" + length);
                        switch (status) {
                            case "start":
                                STATUS = PLAY;
                                break;
                            case "pause":
                                STATUS = PAUSE;
                                break;
                            case "reading":
                                STATUS = READING;
                                break;
                            case "stop":
                                STATUS = STOR;
                                break;
                        }
                        // refresh the state again shortly after the current track should have ended
                        if (length != lastlength) {
                            handler.removeCallbacks(runnable);
                            // length is in seconds: a 180-second track schedules the refresh at
                            // 180 * 1000 + 5000 = 185000 ms. Two consecutive tracks of equal
                            // length keep the earlier timer, since it is only replaced when the
                            // length changes.
                            handler.postDelayed(runnable, length * 1000 + 5000);
                            lastlength = length;
                        }
                    } else {
                        MyLog.i("PlayAudioActivity:getPlayState获取当前播放资源：没有播放的资源");
                    }
                } catch (NullPointerException e) {
                    MyLog.i("PlayAudioActivity:getPlayState获取当前播放资源错误：" + e.getMessage());
                }

                initView(1);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

                // A failed state read only logs, so the screen keeps its last drawn state and no
                // timer is scheduled.
                Log.d(TAG, "code = " + errorCode + "；message = " + errorMessage);
            }

        });

    }

    private void initView(int type) {
        MyLog.i("PlayAudioActivity:显示播放状态 initView：title=" + title + ",STATUS=" + STATUS + ",type=" + type);
        // Only PLAY selects the button, starts the rotation and sets the shared
        // MyApplication.isAudio flag; the other three states deselect, stop the spin and clear the
        // flag.
        switch (STATUS) {
            case PLAY:
                play.setSelected(true);
                rotate();
                MyApplication.isAudio = true;
                break;
            case STOR:
                play.setSelected(false);
                rotate = null;
                bigIconRoot.clearAnimation();
                MyApplication.isAudio = false;
                break;
            case PAUSE:
                play.setSelected(false);
                rotate = null;
                bigIconRoot.clearAnimation();
                MyApplication.isAudio = false;
                break;
            case READING:
                play.setSelected(false);
                rotate = null;
                bigIconRoot.clearAnimation();
                MyApplication.isAudio = false;
                break;
        }

        // type 0, used after a stop, skips the text and cover refresh; any other value redraws
        // track title, album name and cover.
        switch (type) {
            case 0:

                break;
            default:
                playName.setText(title);
                playTitle.setText(cname);
                // With no img_large from the device, the cover falls back to the intent's
                // album_img, held in the static field; both loads crop and round the image with
                // radius 120 and show avatar_member on error.
                if (TextUtils.isEmpty(img_large)) {
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("album_img"))) {
                        album_img = getIntent().getStringExtra("album_img");
                    }
                    Glide.with(this).load(album_img).transform(new CenterCrop(this), new GlideRoundTransform(this, 120)).error(R.drawable.avatar_member).into(bigIcon);
                } else {

                    Glide.with(this).load(img_large).transform(new CenterCrop(this), new GlideRoundTransform(this, 120)).error(R.drawable.avatar_member).into(bigIcon);
                }

                break;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        MyLog.i("PlayAudioActivity:onStop");
    }

    private void playResource(int fromtype, final PlayResourceEntity detail) {
        // Nothing is sent while the device is offline or while already playing; in both cases
        // STATUS stays as it is.
        if (!online) {
            mwToaster.show("设备网络未连接");
            return;
        }
        if (STATUS != PLAY) {
            MyLog.i("PlayAudioActivity:playResource (detail)开始播放1:PlayResourceEntity，type=0,aID=" + mCid + ",rid=" + detail.getId() + ",fromtype=" + fromtype);

            // Plays detail's id within album mCid; on success initData(1) re-reads state so the
            // screen shows what the device actually plays.
            mResourceManager.playResource(fromtype, mCid, detail.getId(), "device", "", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    STATUS = PLAY;
                    initData(1);
                    MyLog.i("PlayAudioActivity:playResource (detail)播放成功2:，type=" + 0 + ",aID=" + mCid + ",rid=" + detail.getId());
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    mwToaster.show("播放资源失败");
                }
            });
        }
    }

    /**
     * Same as the entity overload but with an explicit resource id, which shadows the id field
     * inside this method.
     */
    private void playResource(int fromtype, final int id) {
        if (!online) {
            mwToaster.show("设备网络未连接");
            return;
        }
        if (STATUS != PLAY) {
            MyLog.i("PlayAudioActivity:playResource:（id）开始播放1  STATUS=" + STATUS + ",PLAY=" + PLAY + ",mCid=" + mCid + ",id=" + id + ",title=" + title + ",fromtype=" + fromtype);
            mResourceManager.playResource(fromtype, mCid, id, "device", "", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    STATUS = PLAY;
                    initData(1);
                    Log.i("hjh>playResource", "" + STATUS);
                    Log.i("hjh>playResource", "" + title);
                    MyLog.i("PlayAudioActivity:playResource(id):播放成功 2 type=0,STATUS=" + STATUS + ",PLAY=" + PLAY + ",mCid=" + mCid + ",title=" + title);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    Log.d(TAG, "code = " + errorCode + "；message = " + errorMessage);
                    mwToaster.show("播放资源失败");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending refresh stops initData from running against a destroyed activity.
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler may touch views directly; being sticky, the
     * last posted MessageEvent also arrives right at registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onMessageEvent(MessageEvent event) {

        switch (event.getMsg()) {
            // Message "8" triggers a full state refresh; "6001" shows a toast and stops playback.
            case "8":
                MyLog.i("PlayAudioActivity:接收到消息播放，有资源播放");
                initData(1);
                break;
            case "6001":
                mwToaster.show("设备正在通话，暂不能播放资源");
                stopResource();
                break;
        }
    }

    private void rotate() {
        // The null check keeps repeated PLAY redraws from restarting the spin; one turn takes 6000
        // ms, repeats without end (-1) and begins after 10 ms.
        if (rotate == null) {
            rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator lin = new LinearInterpolator();
            rotate.setInterpolator(lin);
            rotate.setDuration(6000);//设置动画持续时间
            rotate.setRepeatCount(-1);//设置重复次数
            rotate.setFillAfter(true);
            rotate.setStartOffset(10);//执行前的等待时间
            bigIconRoot.clearAnimation();
            bigIconRoot.setAnimation(rotate);
            bigIconRoot.startAnimation(rotate);
        }
    }

    /**
     * On success the icon switches at once and initData re-reads fid, which the next like press
     * relies on to choose between add and delete.
     */
    private void addFavorite(ArrayList<CollectionResourceReq> lists) {
        mResourceManager.addCollection(lists, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                mwToaster.show("收藏成功");
                playLike.setImageResource(R.drawable.icon_collection_play_page_select);
                initData(1);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.d(TAG, "code = " + errorCode + "；message = " + errorMessage);
                mwToaster.show("收藏失败");
            }
        });
    }

    /**
     * Mirrors addFavorite: the icon returns to normal at once, and the refresh resets fid so the
     * next press adds again.
     */
    private void delFavorite(ArrayList<Integer> lists) {
        mResourceManager.deleteCollection(lists, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                mwToaster.show("取消成功");
                playLike.setImageResource(R.drawable.icon_collection_play_page_normal);
                initData(1);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.d(TAG, "code = " + errorCode + "；message = " + errorMessage);
                mwToaster.show("取消失败");
            }
        });
    }
}
