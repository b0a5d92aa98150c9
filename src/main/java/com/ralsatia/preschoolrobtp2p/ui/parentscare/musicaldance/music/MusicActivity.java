/*
 * Lists the songs returned by AudioUtil, plays a song when its row is checked, and selects a song
 * when its row is tapped. The title's right button then hands the selection to the presenter for
 * syncing. onCreate asks for songs only after the adapter exists, because the presenter answers
 * synchronously through onUpdateList, which writes into the list and the adapter. A connection
 * error closes the screen, and onDestroy releases the presenter's player and clients.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.music;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.ui.customview.TitleLayout;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.adapter.SongAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.SongBean;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.pub_utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicActivity extends MvpAppCompatActivity implements IMusicContract.IView {

    @BindView(R.id.getback_pwd)
    ListView lvChooseMusicList;
    @BindView(R.id.L2R)
    TitleLayout tlTitle;

    private MusicPresenterImpl presenter;
    /**
     * Song picked by the last row tap; it stays null until a row is tapped, and while it is null
     * the confirm button only shows a toast.
     */
    private SongBean music;
    private List<SongBean> list;
    private SongAdapter songAdapter;

    protected MusicPresenterImpl initPresenter() {
        return new MusicPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralsatia.preschoolrobtp2p.R.layout.activity_choose_music);
        ButterKnife.bind(this);
        presenter = initPresenter();
        initTitle();
        initView();
        initItem();
    }

    @Override
    protected void onDestroy() {
        // Frees the player, the UDP manager and the client observer, after which the presenter can
        // no longer be used.
        presenter.requestRelease();
        super.onDestroy();
    }

    @Override
    public void onUpdateList(List<SongBean> list) {
        // Each call appends to both the activity's list and the adapter, so repeated results add
        // up instead of replacing each other.
        this.list.addAll(list);
        songAdapter.addList(list);
    }

    @Override
    public void onUpdateEndOfPlay(SongBean song) {
        // Called from the presenter's completion callback with the song that just finished.
        songAdapter.map.delete(song.getId());
        songAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateFinisActivity() {        // 更新完成结束该Activity
        finish();
    }

    protected void initTitle() {
        tlTitle.setLeftBack(this);
        tlTitle.setTitle("导入音乐");
        tlTitle.setRight("确定");
        tlTitle.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (music == null) {
                    ToastUtils.showToast(MusicActivity.this,"亲，你还没选择要导入的音乐呢！");
                } else {
                    presenter.requestSyncMusic(music);
                }
            }
        });
    }

    private void initView() {
        list = new ArrayList<>();
        songAdapter = new SongAdapter(this);
        songAdapter.setList(list);
        lvChooseMusicList.setDividerHeight(0);
        lvChooseMusicList.setAdapter(songAdapter);

        // 选择音乐
        lvChooseMusicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's own list, so the selection follows whatever the
                // adapter currently holds.
                music = songAdapter.getList().get(position);
                songAdapter.setSelected(music.getMusicName());
            }
        });

        // 播放与停止
        songAdapter.setOnItemCheckChangeListener(new SongAdapter.OnItemCheckChangeListener() {
            @Override
            public void onItemChecked(boolean isChecked, SongBean song) {
                // Checking a row starts that song and replaces any song already playing;
                // unchecking any row stops playback.
                if (isChecked) {
                    presenter.requestPlayMusic(song);
                } else {
                    presenter.requestStopMusic();
                }
            }
        });
    }

    private void initItem() {
        presenter.requestSongList(this);
    }


}
