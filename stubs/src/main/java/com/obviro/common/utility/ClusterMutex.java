/*
 * Stand-in for the host platform: a named lock with an owner and a lease. This process is the
 * whole cluster, so the locks live in memory.
 */
package com.obviro.common.utility;

import java.util.HashMap;
import java.util.Map;

public class ClusterMutex
{
    private static final Map<String, Object[]> holders = new HashMap<String, Object[]>();

    private final String name;

    public ClusterMutex(String pName)
    {
        name = pName;
    }

    /** Waits until the lock is free (or its lease ran out) and takes it for pOwner. */
    public boolean acquire(String pOwner, long pLease) throws InterruptedException
    {
        return acquire(pOwner, pLease, -1);
    }

    /** As above, but waits at most pWaitMillis (0: no wait, negative: no limit). */
    public boolean acquire(String pOwner, long pLease, long pWaitMillis) throws InterruptedException
    {
        long _deadline = System.currentTimeMillis() + pWaitMillis;
        synchronized (holders)
        {
            while (true)
            {
                Object[] _holder = holders.get(name);
                long _now = System.currentTimeMillis();
                if (_holder == null || _holder[0].equals(pOwner) || (Long) _holder[1] < _now)
                {
                    holders.put(name, new Object[] { pOwner, Long.valueOf(_now + pLease) });
                    return true;
                }
                long _wait = Math.min((Long) _holder[1] - _now, pWaitMillis < 0 ? Long.MAX_VALUE : _deadline - _now);
                if (_wait <= 0)
                {
                    return false;
                }
                holders.wait(_wait);
            }
        }
    }

    public void release(String pOwner)
    {
        synchronized (holders)
        {
            Object[] _holder = holders.get(name);
            if (_holder != null && _holder[0].equals(pOwner))
            {
                holders.remove(name);
                holders.notifyAll();
            }
        }
    }
}
