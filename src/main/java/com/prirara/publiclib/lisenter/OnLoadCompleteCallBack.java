/*
 * Generic load callback: success hands over typed data, and failure hands over a message string.
 */
package com.prirara.publiclib.lisenter;

//定义数据回调接口
public interface OnLoadCompleteCallBack<T>{
   void onLoadSussess(T data);

   void onLoadFailed(String error);
}
