/*
 * Base listener with empty hooks for task start, cancel, success with a result, and failure, so
 * subclasses override only what they need.
 */
package com.minonix.appcommon.task;

/**
 * 异步任务监听器
 * 
 */
public abstract class OnTaskExecuteListener {
    public OnTaskExecuteListener() {

    }

    /**
     * 执行任务之前触发
     */
    public void onPreExecute() {

    }
    
    public void onCancelled() {
        
    }
    
    /**
     * 任务执行成功时候触发
     * @param data 任务执行所得的结果
     */
    public void onSucceed(Object data) {
        
    }
    
    /**
     * 任务执行失败触发
     * @param e 任务执行中抛出的异常
     */
    public void onFailed(Throwable e) {
        
    }
    
    /**
     * A failure variant that also carries data alongside the exception.
     */
    public void onFailed(Throwable e, Object data) {
        
    }
}
