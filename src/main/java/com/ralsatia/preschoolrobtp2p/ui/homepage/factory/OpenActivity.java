/*
 * Starts AlbumActivity, passing the model as a Serializable extra keyed by the ximalaya_key string
 * resource.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.factory;

import android.content.Context;
import android.content.Intent;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.homepage.album.AlbumActivity;

import java.io.Serializable;

public class OpenActivity<T> implements JumpPage<T> {
    @Override
    public void PerformClick(Context context,T model) {
        Intent intent=new Intent(context, AlbumActivity.class );
        // The cast throws ClassCastException unless the model implements Serializable; a null
        // model passes through.
        intent.putExtra(context.getString(R.string.ximalaya_key), (Serializable)model);
        context.startActivity(intent);
    }
}
