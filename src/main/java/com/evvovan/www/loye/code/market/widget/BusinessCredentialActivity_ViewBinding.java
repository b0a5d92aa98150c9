/*
 * Binds and releases the credential activity's ImageView in ButterKnife's style. The constructor
 * finds business_credential_image under the given root and assigns it to the activity field;
 * unbind clears that field again.
 */
package com.evvovan.www.loye.code.market.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class BusinessCredentialActivity_ViewBinding implements Unbinder{

    private BusinessCredentialActivity target;

    @UiThread
    public BusinessCredentialActivity_ViewBinding(BusinessCredentialActivity target){
        // The one-argument form uses the window's decor view as the root, so the content view must
        // already be set.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessCredentialActivity_ViewBinding(BusinessCredentialActivity target, View source){
        this.target=target;

        target.mImgCredential= Utils.findRequiredViewAsType(source,R.id.business_credential_image,"field 'mImgCredential'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        BusinessCredentialActivity target=this.target;
        // A second unbind throws, because the first one set target to null. The local copy keeps
        // the activity reachable so its view field can be cleared afterwards.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;

        target.mImgCredential=null;
    }
}
