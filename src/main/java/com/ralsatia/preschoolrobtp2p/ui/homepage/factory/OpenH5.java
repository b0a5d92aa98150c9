/*
 * Click handler whose PerformClick takes no action for any model.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.factory;

import android.content.Context;

public class OpenH5<T> implements JumpPage<T> {
    @Override
    public void PerformClick(Context context,T model) {
    }
}
