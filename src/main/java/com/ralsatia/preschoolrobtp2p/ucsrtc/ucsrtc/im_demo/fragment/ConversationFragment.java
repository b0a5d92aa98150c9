/*
 * Supplies an empty TextView as the list view and declares the listener contract that owners of
 * the list implement.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ucsrtcim.data.db.ChatMessage;

import java.util.List;

/** The IM conversation list (the IM service keeps no conversations here, so it is empty). */
public class ConversationFragment extends Fragment {

    /** Told when the unread count of the conversations changes. */
    public interface refreshUnReadMessageListener {
        void onRefreshUnReadMessage();

        /**
         * Receives new messages as a list, so several can arrive in one call.
         */
        void onReceiveMessage(List<ChatMessage> msgs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built from the inflater's context, so it takes the hosting activity's theme.
        return new TextView(inflater.getContext());
    }
}
