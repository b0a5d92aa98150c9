/*
 * Starts the music screen or the dance editor from a given context; the editor receives its
 * new-or-edit mode as an int extra.
 */
package com.ralsatia.preschoolrobtp2p.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.music.MusicActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.programing.ProgramingActivity;

public class PageJumpUtil {

    public static void startMusicActivity(Context context) {
        context.startActivity(new Intent(context, MusicActivity.class));
    }

    /** Opens the dance editor: 1 for a new dance, 2 to edit the one held by MusicalManager. */
    public static void startProgramingActivity(Context context, int newOrEdit) {
        // The mode travels under the extra key "newOrEdit"; no new-task flag is added, so the
        // context should be an Activity.
        context.startActivity(new Intent(context, ProgramingActivity.class).putExtra("newOrEdit", newOrEdit));
    }
}
