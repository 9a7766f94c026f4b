package com.obviro.polling;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the host platform: the host's thread pool, a plain ThreadPoolExecutor.
 */
public class OWThreadPoolExecutor extends ThreadPoolExecutor {

    public OWThreadPoolExecutor(int pCorePoolSize, int pMaxPoolSize, long pKeepAlive, TimeUnit pUnit,
            BlockingQueue<Runnable> pQueue) {
        super(pCorePoolSize, pMaxPoolSize, pKeepAlive, pUnit, pQueue);
    }

    public OWThreadPoolExecutor(int pCorePoolSize, int pMaxPoolSize, long pKeepAlive, TimeUnit pUnit,
            BlockingQueue<Runnable> pQueue, RejectedExecutionHandler pHandler) {
        super(pCorePoolSize, pMaxPoolSize, pKeepAlive, pUnit, pQueue, pHandler);
    }
}
