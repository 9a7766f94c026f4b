/*
 * Stand-in for the host platform's provisioning thread pool: runs submitted jobs on a bounded
 * pool of daemon threads; a full queue rejects with RejectedExecutionException. Sizes come from
 * the settings {@code oware.provision.pool.size} (4) and {@code oware.provision.queue.size} (1000).
 */
package com.obviro.mbeans;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ProvisionThreadPoolMBean {
    private static ProvisionThreadPoolMBean instance;

    private final ThreadPoolExecutor pool;

    private ProvisionThreadPoolMBean() {
        int _size = Integer.getInteger("oware.provision.pool.size", 4);
        int _queue = Integer.getInteger("oware.provision.queue.size", 1000);
        ThreadFactory _factory = new ThreadFactory() {
            public Thread newThread(Runnable pRunnable) {
                Thread _t = new Thread(pRunnable, "ProvisionThreadPool");
                _t.setDaemon(true);
                return _t;
            }
        };
        pool = new ThreadPoolExecutor(_size, _size, 60, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(_queue), _factory, new ThreadPoolExecutor.AbortPolicy());
    }

    public static synchronized ProvisionThreadPoolMBean getInstance() {
        if (instance == null) {
            instance = new ProvisionThreadPoolMBean();
        }
        return instance;
    }

    /**
     * Queues a task of a job.
     */
    public void submit(String pJobID, Runnable pTask) {
        pool.execute(pTask);
    }
}
