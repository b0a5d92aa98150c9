// Stand-in for the Ximalaya open SDK (IDataCallBack): result of a content request.
package com.ximalaya.ting.android.opensdk.datatrasfer;

public interface IDataCallBack<T> {
    void onSuccess(T object);

    void onError(int code, String message);
}
