/*
 * Stand-in for the host platform's local cache service: values kept in this process by
 * category and key.
 */
package com.obviro.mbeans;

import java.util.HashMap;
import java.util.Map;

public class OWLocalCacheMBean {
    private static final OWLocalCacheMBean INSTANCE = new OWLocalCacheMBean();

    private final Map<String, Map<String, Object>> categories = new HashMap<String, Map<String, Object>>();

    public static OWLocalCacheMBean getInstance() {
        return INSTANCE;
    }

    public synchronized Object get(String pCategory, String pKey) {
        Map<String, Object> _cat = categories.get(pCategory);
        return (_cat == null) ? null : _cat.get(pKey);
    }

    /**
     * Stores a value. The flag asks the host to replicate it to the cluster; a cluster of one
     * has nothing to replicate to.
     */
    public synchronized void put(String pCategory, String pKey, Object pValue, boolean pReplicate) {
        Map<String, Object> _cat = categories.get(pCategory);
        if (_cat == null) {
            _cat = new HashMap<String, Object>();
            categories.put(pCategory, _cat);
        }
        _cat.put(pKey, pValue);
    }
}
