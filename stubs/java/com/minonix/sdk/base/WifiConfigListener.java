// Stand-in for the cloud SDK's sound-wave provisioning listener (device SDK, not served).
package com.minonix.sdk.base;

public interface WifiConfigListener {
    void onSuccess(String json);

    void onError(int code, String message);
}
