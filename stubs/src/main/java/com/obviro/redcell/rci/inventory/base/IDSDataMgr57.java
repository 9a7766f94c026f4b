package com.obviro.redcell.rci.inventory.base;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host platform: inventory data through the entity types' data suppliers.
 */
public interface IDSDataMgr57 {

    /** The entities of the filter's entity type that meet it, with the attributes asked for. */
    IInvData57 getInvData(InvFilterNPC pFilter, Collection pAttributes) throws InvException;

    /** Entity OID to summary, for the given entities of pEntityType (null: by each OID's class). */
    Map<String, InvDataSummaryNPC> getInvDataSummaries(String pEntityType, Set<String> pOIDs) throws InvException;

    Map<String, InvDataSummaryNPC> getInvDataSummaries(String pEntityType, Set<String> pOIDs, int pDepth)
            throws InvException;
}
