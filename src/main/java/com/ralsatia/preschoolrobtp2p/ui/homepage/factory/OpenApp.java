/*
 * Shows a short " is null!" toast when the clicked model is null and otherwise does nothing.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.factory;

import android.content.Context;
import android.widget.Toast;

public class OpenApp<T> implements JumpPage<T> {
    @Override
    public void PerformClick(Context context,T model) {
        if (model==null){
            Toast.makeText(context," is null!",Toast.LENGTH_SHORT).show();
        }
    }
}
