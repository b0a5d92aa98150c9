/*
 * A storage permission callback whose two outcomes both fall through to PermissionVerify's empty
 * bodies.
 */
package com.elreria.loye.permission;

public class RequestStoragePermission extends PermissionVerify {
    @Override
    public void onPermissionLost() {
        super.onPermissionLost();
    }

    @Override
    public void onPermissionGet() {
        super.onPermissionGet();
    }
}
