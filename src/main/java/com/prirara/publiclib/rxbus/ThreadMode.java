package com.prirara.publiclib.rxbus;

/**
 * Choice of thread kind; each constant names one scheduler option.
 */
public enum ThreadMode
{
    /**
     * single 单一线程
     */
    SINGLE,
    /**
     * computation cpu运算的线程个数
     */
    COMPUTATION,
    /**
     * 此调度程序由一个不受限制的线程池支持，该线程池在线程本身的队列中排队工作。
     * 如果需要执行网络访问任务，需要将stream置为此调度者
     */
    IO,
    /**
     * TRAMPOLINE 蹦床
     * <p>
     * 将 Runnable 添加到当前线程，并阻塞其他队列项的执行
     */
    TRAMPOLINE,
    NEW_THREAD,
    /**
     * 主线程
     */
    MAIN


}
