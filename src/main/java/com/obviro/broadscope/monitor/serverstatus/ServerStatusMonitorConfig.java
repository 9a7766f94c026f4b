/*
 * Bean holding a set of entity OIDs. The indexed getter returns null when the set is null or the
 * index is at or past its size; for example, with size 2, index 2 returns null.
 */
package com.obviro.broadscope.monitor.serverstatus;

import com.obviro.runtime.AbstractNPBean;
import com.obviro.runtime.OWSet;

public class ServerStatusMonitorConfig extends AbstractNPBean {
    private static final long serialVersionUID = 1L;
    private OWSet<String> entityOIDs = new OWSet<String>(String.class);

    public OWSet<String> getEntityOIDs() {
        return entityOIDs;
    }

    public String getEntityOIDs(int idx) {
        if ((entityOIDs != null) && (entityOIDs.size() > idx)) {
            return entityOIDs.get(idx);
        } else {
            return null;
        }
    }

    public void setEntityOIDs(OWSet<String> entityOIDs) {
        this.entityOIDs = entityOIDs;
    }

}
