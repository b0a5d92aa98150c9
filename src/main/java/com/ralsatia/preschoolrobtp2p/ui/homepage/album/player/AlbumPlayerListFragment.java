/*
 * Lists the player's queue in a swipe-menu RecyclerView. It switches the adapter's playing
 * indicator between an animated and a static image as playback events arrive. It registers one
 * AlbumPlayerStateListener with the AlbumPlayerManager singleton when its view is built or reused,
 * and removes it in onDestroyView. Icon changes and delayed refreshes go through a Handler, so
 * they run on that handler's thread rather than on the thread that delivered the event; onDestroy
 * drops any posts still pending. The owning screen pushes queue and position changes in through
 * updatePlaylist and updatePlaying.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.player;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.model.Metadata;
import com.ralsatia.preschoolrobtp2p.ui.adapter.AlbumPlayerAdapter;
import com.ralsatia.preschoolrobtp2p.ui.adapter.RecyclerArrayAdapter;
import com.ralsatia.preschoolrobtp2p.ui.customview.DividerItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class AlbumPlayerListFragment extends Fragment {

    private SwipeMenuRecyclerView mRecyclerView;
    AlbumPlayerAdapter mMetadataCommonAdapter;
    private WeakReference<View> reference;
    private List<Metadata> metadataList = new ArrayList<>();

    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it.
     */
    Handler mRefreshHandler = new Handler();

    /**
     * play, playAll and resume all show the animated indicator; only pause shows the static icon.
     */
    private AlbumPlayerStateListener mAlbumPlayerStateListener = new AlbumPlayerStateListener() {
        @Override
        public void playAll(List<Metadata> metadatas, int index) {
            showPlayingAnimation();
        }

        @Override
        public void play(Metadata metadata) {
            showPlayingAnimation();
        }

        @Override
        public void pause() {
            showPauseView();
        }

        @Override
        public void resume() {
            showPlayingAnimation();
        }

    };

    @SuppressWarnings("Convert2MethodRef")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse the previously inflated view while it is still alive
        if (reference == null || reference.get() == null) {
            View view = inflater.inflate(R.layout.fragment_album_player_list, container, false);
            initView(view);
            reference = new WeakReference<>(view);
        } else {
            // The listener was removed in onDestroyView, so a reused view must register again; the
            // manager ignores duplicates.
            AlbumPlayerManager.getInstance().addPlayerStateListener(mAlbumPlayerStateListener);
        }

        return reference.get();
    }

    private void initView(View view) {
        // In radio mode the local list stays empty instead of taking the manager's queue.
        if (!AlbumPlayerManager.getInstance().isRadio()) {
            metadataList = AlbumPlayerManager.getInstance().getPlayList();
        }
        mMetadataCommonAdapter = new AlbumPlayerAdapter(getContext());
        mMetadataCommonAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Metadata metadata = mMetadataCommonAdapter.getItem(position);
                // Items of type radio_program do nothing on click. Other items ask the manager to
                // play that position, then the whole list is redrawn one second later.
                if (!"radio_program".equals(metadata.getType())) {
                    AlbumPlayerManager.getInstance().playIndex(position, metadata);
                    mRefreshHandler.postDelayed(() -> {
                        mMetadataCommonAdapter.notifyDataSetChanged();
                    }, 1000);
                }
            }
        });

        mRecyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        mRecyclerView.setAdapter(mMetadataCommonAdapter);
        // Starts scrolled to the index the manager last recorded through updatePlayInfo.
        mRecyclerView.scrollToPosition(AlbumPlayerManager.getInstance().getPlayIndex());
        AlbumPlayerManager.getInstance().addPlayerStateListener(mAlbumPlayerStateListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void showPlayingAnimation() {
        mRefreshHandler.post(() -> {
            // The adapter may return no toggle view, and in that case nothing changes.
            if (mMetadataCommonAdapter.getmToggleFlag() != null) {
                mMetadataCommonAdapter.getmToggleFlag().setImageResource(R.drawable.album_playing_animation);
            }
        });
    }

    public void showPauseView() {
        mRefreshHandler.post(() -> {
            if (mMetadataCommonAdapter.getmToggleFlag() != null) {
                mMetadataCommonAdapter.getmToggleFlag().setImageResource(R.drawable.album_playing_icon);
            }
        });
    }

    @Override
    public void onDestroyView() {
        AlbumPlayerManager.getInstance().removePlayerStateListener(mAlbumPlayerStateListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Removes the delayed refresh from item clicks and any pending icon changes so they don't
        // run after the fragment is gone.
        mRefreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Ignored in radio mode. Otherwise it replaces the local list contents, redraws, and scrolls
     * toward the current play index; any error from the scroll is printed and swallowed.
     */
    public void updatePlaylist(List<Metadata> metadatas) {
        if (!AlbumPlayerManager.getInstance().isRadio()) {
            metadataList.clear();
            metadataList.addAll(metadatas);
            mMetadataCommonAdapter.notifyDataSetChanged();
            try {
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(AlbumPlayerManager.getInstance().getPlayIndex());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Redraws only the given row and scrolls to it; does nothing in radio mode.
     */
    public void updatePlaying(int position) {
        if (!AlbumPlayerManager.getInstance().isRadio()) {
            mMetadataCommonAdapter.notifyItemChanged(position);
            try {
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

}
