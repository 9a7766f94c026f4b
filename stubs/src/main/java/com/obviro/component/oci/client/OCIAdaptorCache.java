/*
 * Stand-in for the host platform: the adaptors of one kind, keyed "owner:id". Lookups are by id;
 * where several owners define the same id, the first one put wins.
 */
package com.obviro.component.oci.client;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class OCIAdaptorCache {

    private final Map<String, OCIAdaptor> adaptors = new LinkedHashMap<String, OCIAdaptor>();

    public void put(String pKey, OCIAdaptor pAdaptor) {
        adaptors.put(pKey, pAdaptor);
    }

    public OCIAdaptor get(Object pEngine, String pId) {
        OCIAdaptor _adaptor = adaptors.get(pId);
        if (_adaptor != null) {
            return _adaptor;
        }
        for (Map.Entry<String, OCIAdaptor> _entry : adaptors.entrySet()) {
            if (idOf(_entry.getKey()).equals(pId)) {
                return _entry.getValue();
            }
        }
        return null;
    }

    public boolean containsKey(String pId) {
        return keySet().contains(pId);
    }

    /**
     * The ids held, without their owners.
     */
    public Set<String> keySet() {
        Set<String> _ids = new LinkedHashSet<String>();
        for (String _key : adaptors.keySet()) {
            _ids.add(idOf(_key));
        }
        return _ids;
    }

    /** The keys held, "owner:id". */
    public String toString() {
        return adaptors.keySet().toString();
    }

    private static String idOf(String pKey) {
        int _index = pKey.indexOf(':');
        return _index < 0 ? pKey : pKey.substring(_index + 1);
    }
}
