/*
 * Performs a click action for a model using the given Android context.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.factory;

import android.content.Context;

public interface JumpPage<T> {
     void PerformClick(Context context,T model);
}
