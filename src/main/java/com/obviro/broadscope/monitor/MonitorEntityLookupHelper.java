/*
 * Looks up the common-type property of a single EquipmentManager inventory object by OID,
 * returning null when the object is not found or any lookup step fails.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.redcell.rci.inventory.base.IDSObjectMgr57;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvException;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class MonitorEntityLookupHelper {

	private static Logger log = OWLog4JUtil.getLogger(MonitorEntityLookupHelper.class);

	/**
	 * Gets the entity type specified by entity OID.
	 * 
	 * @param entityOID
	 * @return the common type of the equipment manager, or null if not found
	 */
	
	public static String getEntityType(String entityOID) {
		
		String type = null;
		
		IDSObjectMgr57 objectMgr = null;
		try {
			if (objectMgr == null) {
				objectMgr = InvDataUtilFactory57.createInvObjMgr();
			}
			List<String> _prePopAttrs = new ArrayList<String>();
			// Naming the attribute up front asks the object manager to populate it on the returned
			// objects before readProperty is called.
			_prePopAttrs.add("RedCell.Config.EquipmentManager_CommonType");
			try {
				List<String> oids = new ArrayList<String>();
				oids.add(entityOID);
				List<IInvObject54> _objects = objectMgr.getInvObjects("EquipmentManager", oids, _prePopAttrs);
				if (_objects != null) {
					// If more than one object comes back, the type read from the last one is the
					// value returned.
					for (IInvObject54 obj : _objects) {
						type = (String) obj.readProperty("RedCell.Config.EquipmentManager_CommonType");
					}
				}
			} catch (InvException e) {
				// Inventory errors are logged and swallowed, leaving type null.
				log.error(e,e);
			}
		} catch (Exception e) {
			log.error(e,e);
		}
		
		return type;
	}
	
	public static void main(String[] args) {}
}
