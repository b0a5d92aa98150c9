/*
 * Gives both permission outcomes empty bodies so that subclasses override only what they need.
 */
package com.elreria.loye.permission;

public class PermissionVerify implements PermissionAdapter.PermissionVerifyCallBack {
    @Override
    public void onPermissionGet() {

    }

    @Override
    public void onPermissionLost() {
    }
}
