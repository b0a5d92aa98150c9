/*
 * A camera-and-microphone permission callback whose two outcomes both fall through to
 * PermissionVerify's empty bodies.
 */
package com.elreria.loye.permission;

public class RequestCameraAndMicrophonePermission extends PermissionVerify {

    @Override
    public void onPermissionGet() {
        super.onPermissionGet();
    }

    @Override
    public void onPermissionLost() {
        super.onPermissionLost();
    }
}
