/*
 * Stand-in for the host platform: the store of client layouts.
 */
package com.obviro.redcell.rci.layout;

import com.obviro.redcell.layout.RCLayoutNPC;

public interface ILayoutDataMgr54 {

    /**
     * The layout with the OID as the user sees it; an exception when there is none.
     */
    RCLayoutNPC getLayout(String pLoginName, String pLayoutOID) throws Exception;
}
