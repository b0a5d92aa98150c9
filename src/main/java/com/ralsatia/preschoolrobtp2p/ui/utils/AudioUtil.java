/*
 * Reads music entries from the shared media store into SongBean objects sorted by title, and
 * returns an empty or partial list rather than failing.
 */
package com.ralsatia.preschoolrobtp2p.ui.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.SongBean;

import java.util.ArrayList;
import java.util.List;

public class AudioUtil {
    /** The music files on the phone, from the media store. */
    public static List<SongBean> getAllSongs(Context context) {
        List<SongBean> songs = new ArrayList<>();
        String[] cols = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA};
        // Only rows flagged as music are kept; try-with-resources closes the cursor even when
        // reading stops early.
        try (Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cols,
                MediaStore.Audio.Media.IS_MUSIC + "!=0", null, MediaStore.Audio.Media.TITLE)) {
            // query can return null, which leaves the list empty; column indexes 0 to 2 follow the
            // order of cols.
            while (c != null && c.moveToNext()) {
                SongBean song = new SongBean();
                song.setId(c.getInt(0));
                song.setMusicName(c.getString(1));
                song.setUrl(c.getString(2));
                songs.add(song);
            }
        } catch (RuntimeException ignored) {
        }
        // A RuntimeException during the query or reading, such as a missing storage permission, is
        // swallowed, so the rows read so far are returned.
        return songs;
    }
}
