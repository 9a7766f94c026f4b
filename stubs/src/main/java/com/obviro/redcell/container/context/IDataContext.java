/*
 * Stand-in for the host platform: the context a dashboard asks for data in, an entity type (a
 * container, equipment managers) and the OIDs of its items.
 */
package com.obviro.redcell.container.context;

import java.util.List;

public interface IDataContext {

    String getEntityType();

    List<String> getContextItems();
}
