/*
 * Stand-in for the host platform: the business object manager, which queries, saves and deletes
 * the persisted beans.
 */
package com.obviro.core.bom;

import com.obviro.runtime.IOWBean;

import java.util.Collection;
import java.util.List;

public interface IOWBOMClient
{
    OWBOMQueryResult getObjects(OWBOMQuery pQuery) throws OWBOMAPIException;

    OWBOMQueryResult getObject(OWBOMQuery pQuery) throws OWBOMAPIException;

    OWBOMQueryResult getObjectsAsOIDs(OWBOMQuery pQuery) throws OWBOMAPIException;

    OWBOMQueryResult getObjectsAttributes(OWBOMQuery pQuery, List pAttributes) throws OWBOMAPIException;

    OWBOMEnumeration getObjectsEnumeration(OWBOMQuery pQuery) throws OWBOMAPIException;

    void commitObject(IOWBean pBean) throws OWBOMAPIException;

    void commitObjects(Collection pBeans) throws OWBOMAPIException;

    /** Saves the first beans and deletes the second in one transaction. */
    void commitObjects(Collection pCommitBeans, Collection pDeleteBeans) throws OWBOMAPIException;

    void deleteObject(IOWBean pBean) throws OWBOMAPIException;

    void deleteObjects(Collection pBeans) throws OWBOMAPIException;

    void closeAPI();
}
