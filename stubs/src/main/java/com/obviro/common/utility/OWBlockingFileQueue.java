/*
 * Stand-in for the host platform: the spool queue of a mediation server. Bounded and blocking;
 * it keeps its elements in memory (the file name is kept for its callers, no file is written).
 */
package com.obviro.common.utility;

import java.util.concurrent.LinkedBlockingQueue;

public class OWBlockingFileQueue<T>
{
    private final LinkedBlockingQueue<Object> queue;
    private final String fileName;
    private volatile boolean stopped = false;

    public OWBlockingFileQueue(int pMaxSize, int pInitialFileSize, String pFileName)
    {
        queue = new LinkedBlockingQueue<Object>(Math.max(1, pMaxSize));
        fileName = pFileName;
    }

    public void enqueue(T pElement) throws InterruptedException
    {
        if (stopped)
        {
            throw new IllegalStateException("Queue " + fileName + " is stopped");
        }
        queue.put(pElement);
    }

    /** Waits for the next element; throws IllegalStateException once the queue is stopped. */
    public Object dequeue() throws InterruptedException
    {
        while (!stopped)
        {
            Object _next = queue.poll(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (_next != null)
            {
                return _next;
            }
        }
        throw new IllegalStateException("Queue " + fileName + " is stopped");
    }

    public void stop()
    {
        stopped = true;
    }

    public int getRelativeElementCount()
    {
        return queue.size();
    }

    public boolean isFileQueueEmpty()
    {
        return queue.isEmpty();
    }
}
