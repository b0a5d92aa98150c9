/*
 * Drives the album player screen: a two-page pager holding a cover page and a playlist page, a
 * seek bar with elapsed and total time, transport and mode buttons, and a blurred copy of the
 * cover as background. onCreateView inflates the layout, initView wires every control, and
 * initData copies the current state of the AlbumPlayerManager singleton onto it. Button taps go to
 * the injected presenter, which forwards them to the manager. Manager callbacks come back through
 * the presenter's view state into the PlayerView methods, and each of those posts its UI work to
 * the activity's UI thread. Seek bar releases go to the manager directly.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.model.Metadata;
import com.ralsatia.preschoolrobtp2p.ui.customview.CirclePageIndicator;
import com.ralsatia.preschoolrobtp2p.ui.homepage.album.AlbumActivity;
import com.prirara.publiclib.imageloader.glide.BackgroudColorTransformation;
import com.prirara.publiclib.imageloader.glide.ScaledTransformation;
import com.prirara.publiclib.pub_utils.TimeUtils;

import java.lang.ref.WeakReference;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

public class PlayerFragment extends MvpAppCompatFragment implements PlayerView, View.OnClickListener {

    /**
     * Written by the generated binder, so it has to stay visible to it. onCreateView calls
     * onTakeView on it, so it must be set by then.
     */
    @InjectPresenter
    public PlayerPresenter presenter;
    private View vBottom;
    private ViewPager mViewPager;
    private CirclePageIndicator indicator;
    private SeekBar mSeekBar;
    private TextView mTxtStartTime, mTxtEndTime;
    private ImageView mIvPlayPause, backGroundIv, mIvPrevious, mIvNext, ivVolume, ivPlaymode, ivLike, ivAddminelist, ivPlaylist;
    private AlbumPlayerCoverFragment coverFragment;
    private AlbumPlayerListFragment listFragment;
    private VolumePopWindow mVolumePopWindow;
    /**
     * Holds the inflated root only weakly. While it is still reachable, later onCreateView calls
     * return the same view instead of inflating again; once it is collected, the layout is rebuilt
     * from scratch.
     */
    private WeakReference<View> reference;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, control wiring, listener registration through onTakeView and the initial
        // state copy all happen only on this branch, so returning a kept view skips every one of
        // them.
        if (reference == null || reference.get() == null) {
            View view = inflater.inflate(R.layout.fragment_album_player, container, false);
            initView(view);
            presenter.onTakeView();
            reference = new WeakReference<>(view);
        }
        return reference.get();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Looks up every control, routes all eight clickable image buttons to onClick, builds the
     * pager and ends with initData, so the views are found before any state is applied to them.
     */
    private void initView(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.viewPager);
        mSeekBar = (SeekBar) view.findViewById(R.id.seekBar);
        mTxtStartTime = (TextView) view.findViewById(R.id.txt_start_time);
        mTxtEndTime = (TextView) view.findViewById(R.id.txt_end_time);
        mIvPlayPause = (ImageView) view.findViewById(R.id.iv_play_pause);
        backGroundIv = (ImageView) view.findViewById(R.id.background_iv);
        mIvPrevious = (ImageView) view.findViewById(R.id.iv_previous);
        mIvNext = (ImageView) view.findViewById(R.id.iv_next);
        indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        ivVolume = (ImageView) view.findViewById(R.id.iv_volume);
        ivPlaymode = (ImageView) view.findViewById(R.id.iv_playmode);
        ivLike = (ImageView) view.findViewById(R.id.iv_like);
        ivAddminelist = (ImageView) view.findViewById(R.id.iv_addminelist);
        ivPlaylist = (ImageView) view.findViewById(R.id.iv_playlist);
        vBottom = view.findViewById(R.id.vBottom);
        mIvPlayPause.setOnClickListener(this);
        mIvPrevious.setOnClickListener(this);
        mIvNext.setOnClickListener(this);
        ivVolume.setOnClickListener(this);
        ivPlaymode.setOnClickListener(this);
        ivLike.setOnClickListener(this);
        ivAddminelist.setOnClickListener(this);
        ivPlaylist.setOnClickListener(this);
        // Both pages are created once per inflation and handed back by the adapter; the fields
        // then follow the pages the adapter actually attaches, including restored ones. updateUI,
        // showPlay and showPause null-check them before use.
        coverFragment = new AlbumPlayerCoverFragment();
        listFragment = new AlbumPlayerListFragment();
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            // The pager asks only for positions below getCount, which is 2, so position 0 yields
            // the cover page and 1 the playlist page.
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                if (position == 0)
                    fragment = coverFragment;
                else if (position == 1)
                    fragment = listFragment;
                return fragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Reuses a page the child fragment manager already holds when there is one. A
                // field is replaced only when the returned page has the type expected for its
                // position.
                Object item = super.instantiateItem(container, position);
                if (position == 0 && item instanceof AlbumPlayerCoverFragment)
                    coverFragment = (AlbumPlayerCoverFragment) item;
                else if (position == 1 && item instanceof AlbumPlayerListFragment)
                    listFragment = (AlbumPlayerListFragment) item;
                return item;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // With two pages, a limit of 2 keeps both attached, so the page not on screen still
        // receives cover, play-state and playlist updates.
        mViewPager.setOffscreenPageLimit(2);
        indicator.setViewPager(mViewPager);
        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        initData();
    }

    /**
     * Copies the manager's current state onto freshly inflated controls: cover and total time from
     * the playing metadata, the seek bar and time labels (hidden for radio and shown otherwise),
     * the play or pause icon, and the play-mode icon.
     */
    private void initData() {
        Metadata metadata = AlbumPlayerManager.getInstance().getPlayingMetadata();
        updateUI(metadata);
        if (AlbumPlayerManager.getInstance().isRadio()) {
            mTxtStartTime.setText("");
            mTxtEndTime.setText("");
            mSeekBar.setVisibility(View.GONE);
            mTxtStartTime.setVisibility(View.GONE);
            mTxtEndTime.setVisibility(View.GONE);
        } else {
            mSeekBar.setVisibility(View.VISIBLE);
            mTxtStartTime.setVisibility(View.VISIBLE);
            mTxtEndTime.setVisibility(View.VISIBLE);
        }
        if (AlbumPlayerManager.getInstance().isPlaying()) {
            showPlay();
        } else {
            showPause();
        }
        showPlayMode(AlbumPlayerManager.getInstance().getPlayMode());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_play_pause) {
            clickPlaypause();
        } else if (v.getId() == R.id.iv_previous) {
            clickPrevious();
        } else if (v.getId() == R.id.iv_next) {
            clickNext();
        } else if (v.getId() == R.id.iv_volume) {
            showVolumePopu();
        } else if (v.getId() == R.id.iv_playmode) {
            clickPlayMode();
        } else if (v.getId() == R.id.iv_like) {

        } else if (v.getId() == R.id.iv_addminelist) {

        } else if (v.getId() == R.id.iv_playlist) {
            showPlaylist();
        }
    }

    /**
     * A null metadata leaves the screen unchanged. The work is posted to the UI thread because
     * this also runs from manager callbacks via updatePlayInfo. The duration sets both the
     * total-time label and the seek bar maximum, so seek progress uses the same unit as the
     * duration.
     */
    private void updateUI(Metadata metadata) {
        if (metadata != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setTitle(metadata.getTitle());
                    if (coverFragment != null)
                        coverFragment.updateCover(metadata.getLargerCover());
                    mTxtEndTime
                            .setText(TimeUtils.secondFormat((int) metadata.getDuration()));
                    mSeekBar.setMax((int) metadata.getDuration());
                    // Background chain: black while loading or on error. The cover is then passed
                    // through BackgroudColorTransformation with alpha-180 black,
                    // ScaledTransformation at a factor of 1/3, a blur of radius 19, and a
                    // ColorFilterTransformation with the same alpha-180 black.
                    Glide.with(getContext())
                            .load(metadata.getLargerCover())
                            .dontAnimate()
                            .placeholder(R.color.public_color_black)
                            .error(R.color.public_color_black)
                            .bitmapTransform(
                                    new BackgroudColorTransformation(getContext(), Color.argb(180, 0, 0, 0)), new ScaledTransformation(getContext(), 1 / 3.0f),
                                    new BlurTransformation(getContext(), 19),
                                    new ColorFilterTransformation(getContext(), Color.argb(180, 0, 0, 0)))
                            .into(backGroundIv);
                }
            });
        }

    }

    /**
     * Titles over 14 characters are cut to their first 14 plus an ellipsis, so a 20-character
     * title shows as 17 characters. The host must be an AlbumActivity, whose top bar is also made
     * transparent here.
     */
    private void setTitle(String title) {
        ((AlbumActivity) getActivity()).setTitle(title.length() > 14 ? title.substring(0, 14).concat("...") : title);
        ((AlbumActivity) getActivity()).getTopView().setBackgGround(R.color.public_color_transparent);
    }

    public void showPlaylist() {
        mViewPager.setCurrentItem(1, true);
    }

    /**
     * The popup is built on first use and then kept; it reads the current level from the manager
     * through getCurrentVolume and needs the context to be an Activity. It is anchored to vBottom
     * and opened only when not already showing, so repeated taps do not stack popups.
     */
    public void showVolumePopu() {
        if (mVolumePopWindow == null) {
            mVolumePopWindow = new VolumePopWindow((Activity) getContext(), new VolumePopWindow.VolumeChangeListener() {
                @Override
                public void onTouchEnd(int persentVolume) {
                }

                @Override
                public void onTouchChange(int persentVolume) {
                }

                @Override
                public int getCurrentVolume() {
                    return AlbumPlayerManager.getInstance().getVolume();
                }
            });
            mVolumePopWindow.setBackground(getResources().getColor(R.color.black));
        }

        if (!mVolumePopWindow.isShowing()) {
            mVolumePopWindow.showPopupWindow(vBottom);
        }

    }

    /**
     * Seeks once, when the finger lifts, using the bar's final progress, so dragging does not send
     * a seek for every step. It calls the manager directly rather than going through the
     * presenter.
     */
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            AlbumPlayerManager.getInstance().seek(seekBar.getProgress());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }
    };

    /**
     * The click methods below implement PlayerView and only forward to the presenter, which in
     * turn forwards to the manager.
     */
    @Override
    public void clickPlaypause() {
        presenter.playpause();
    }

    @Override
    public void clickNext() {
        // 下一首
        presenter.next();
    }

    @Override
    public void clickPrevious() {
        presenter.previous();
    }

    @Override
    public void clickPlayMode() {
        presenter.playMode();
    }

    @Override
    public void volumeChange(int persentVolume) {
        presenter.setVolume(persentVolume);
    }

    /**
     * Paused state: the button shows the play icon, and the cover page, if attached, is told to
     * pause.
     */
    @Override
    public void showPause() {
        getActivity().runOnUiThread(() -> {
            mIvPlayPause.setImageResource(R.drawable.robot_play_icon);
            if (coverFragment != null) {
                coverFragment.pause();
            }
        });
    }

    /**
     * Playing state: the button shows the pause icon, and the cover page, if attached, is resumed.
     */
    @Override
    public void showPlay() {
        getActivity().runOnUiThread(() -> {
            mIvPlayPause.setImageResource(R.drawable.robot_pause_icon);
            if (coverFragment != null) {
                coverFragment.resume();
            }
        });
    }

    @Override
    public void showPlayMode(int playMode) {
        getActivity().runOnUiThread(() -> {
            int id;
            // 0: random, 1: cycle, 2: single
            switch (playMode) {
                case 0:
                    id = R.drawable.album_random_play_icon;
                    break;
                case 1:
                    id = R.drawable.album_cycle_play_icon;
                    break;
                case 2:
                    id = R.drawable.album_single_play_icon;
                    break;
                // Any other mode returns from the runnable before setImageResource, leaving the
                // current icon in place.
                default:
                    return;
            }
            ivPlaymode.setImageResource(id);
        });
    }

    /**
     * updateUI queues its own UI-thread work first, so the header, cover and times are refreshed
     * before the playlist is reloaded from the manager and the playing row is set to mQueueIndex.
     * With null metadata, only the playlist part runs.
     */
    @Override
    public void updatePlayInfo(Metadata mPlayingMetadata, int mQueueIndex) {
        updateUI(mPlayingMetadata);
        getActivity().runOnUiThread(() -> {
            if (listFragment != null) {
                listFragment.updatePlaylist(AlbumPlayerManager.getInstance().getPlayList());
                listFragment.updatePlaying(mQueueIndex);
            }
        });

    }

    /**
     * Radio streams only blank the time labels. Otherwise, a positive duration resets the maximum
     * and the total label, while zero or less keeps the maximum taken from the metadata. The
     * position is clamped to the maximum, so with a maximum of 200 a position of 205 shows as 200.
     */
    @Override
    public void updatePosition(int position, int duration) {
        getActivity().runOnUiThread(() -> {
            int setPosition = position;
            if (AlbumPlayerManager.getInstance().isRadio()) {
                mTxtStartTime.setText("");
                mTxtEndTime.setText("");
            } else {
                if (duration > 0) {
                    mSeekBar.setMax(duration);
                    mTxtEndTime.setText(TimeUtils.secondFormat(duration));
                }
                if (position > mSeekBar.getMax()) {
                    setPosition = mSeekBar.getMax();
                }
                mSeekBar.setProgress(setPosition);
                mTxtStartTime.setText(TimeUtils.secondFormat(setPosition));
            }
        });
    }

    /**
     * Forwards to the presenter, unlike the seek bar listener, which calls the manager itself.
     */
    @Override
    public void seek(int progress) {
        presenter.seek(progress);
    }
}
