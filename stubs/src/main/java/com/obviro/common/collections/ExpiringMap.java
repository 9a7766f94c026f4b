/*
 * Stand-in for the host platform: a map whose entries expire a set time after they were created
 * or last read. Hands on to net.jodah's expiringmap.
 */
package com.obviro.common.collections;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ExpiringMap<K, V> extends AbstractMap<K, V>
{
    public enum ExpirationPolicy
    {
        CREATED, ACCESSED
    }

    private final net.jodah.expiringmap.ExpiringMap<K, V> map;

    private ExpiringMap(net.jodah.expiringmap.ExpiringMap<K, V> pMap)
    {
        map = pMap;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    public V get(Object pKey)
    {
        return map.get(pKey);
    }

    public V put(K pKey, V pValue)
    {
        return map.put(pKey, pValue);
    }

    public V remove(Object pKey)
    {
        return map.remove(pKey);
    }

    public boolean containsKey(Object pKey)
    {
        return map.containsKey(pKey);
    }

    public void clear()
    {
        map.clear();
    }

    public Set<Map.Entry<K, V>> entrySet()
    {
        return map.entrySet();
    }

    public static class Builder
    {
        private long duration = 60;
        private TimeUnit unit = TimeUnit.SECONDS;
        private ExpirationPolicy policy = ExpirationPolicy.CREATED;

        public Builder expiration(long pDuration, TimeUnit pUnit)
        {
            duration = pDuration;
            unit = pUnit;
            return this;
        }

        public Builder expirationPolicy(ExpirationPolicy pPolicy)
        {
            policy = pPolicy;
            return this;
        }

        public <K, V> ExpiringMap<K, V> build()
        {
            return new ExpiringMap<K, V>(net.jodah.expiringmap.ExpiringMap.builder().expiration(duration, unit)
                .expirationPolicy(policy == ExpirationPolicy.ACCESSED ? net.jodah.expiringmap.ExpirationPolicy.ACCESSED
                    : net.jodah.expiringmap.ExpirationPolicy.CREATED).<K, V>build());
        }
    }
}
