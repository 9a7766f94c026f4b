/*
 * Adds KPI drop-in forms for an equipment object to the caller's form vector, but only when
 * support is confirmed. It resolves the equipment from the OID, reads the SysObjectID of the
 * top-level equipment, and then asks the inherited queryDDIForService whether the "DDI_KPI"
 * service reports "KPI_GET_SUPPORTED". If it does, every reference-based form registered under
 * "KPI-" plus the entity name is appended. A null OID returns quietly, and a missing SysObjectID
 * returns after logging an error; in both cases pForms is left unchanged.
 */
package com.obviro.broadscope.kpi;

import RedCell.Config.Equipment;

import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.legacy.redcell.common.util.RCDropInFormConfig;
import com.obviro.redcell.inventory.base.RCDropInFormNPC;
import com.obviro.redcell.rci.inventory.equipment.EquipmentMgrFactory56;
import com.obviro.redcell.rci.inventory.equipment.IEquipment56;
import com.obviro.redcell.rci.inventory.equipment.IEquipmentMgr56;
import com.obviro.runtime.OWBaseVector;

import java.util.Iterator;

import org.apache.log4j.Logger;

public class KPIDropInFormConfig extends RCDropInFormConfig {

  private static Logger log4j = Logger
      .getLogger(KPIDropInFormConfig.class);

  public void getDropInForms(IOWBOMClient pBOM, OWBaseVector pForms, OWOID pOid,
      String pEntityName, String pRefEntityType, String pSelectedObjectClassName)
      throws Exception {

    if (log4j.isDebugEnabled()) {
      log4j.debug("getDropInForms: pOid = " + pOid + " pEntityName = "
          + pEntityName + " class = " + pSelectedObjectClassName);

      log4j.debug("getDropInForms: class = " + pSelectedObjectClassName
          + " refEntityType = " + pRefEntityType);
    }

    if (pOid == null) {

      // Nothing to add without an OID to look up the equipment

      return;
    }

    IEquipmentMgr56 _eqApi = EquipmentMgrFactory56.createEquipmentMgr();
    Equipment _eq = _eqApi.getMoByOID(pBOM, pOid);

    // Look up the SysObjectID of the top-level equipment.
    IEquipment56 _equipment = _eqApi.getTopLevelEquipment(pOid
        .toString());

    // A missing top-level equipment gives a null SysObjectID, so the check below handles it the
    // same way as an empty ID.
    String _sysObjectID = _equipment != null ? _equipment.getSysObjectId()
        : null;

    if (_sysObjectID == null || _sysObjectID.length() == 0) {
      log4j.error("Failed to locate SysObjectID for equipment oid " + pOid
          + ". Unable to load discrete config editors.");
      return;
    }

    // The equipment key value and the OID go into the query along with the SysObjectID.
    boolean _supported = queryDDIForService(_sysObjectID, _eq.getKeyValue(),
        pOid, "DDI_KPI",
        "KPI_GET_SUPPORTED");

    if (_supported) {

      // Add any service forms for which we have panels

      OWBaseVector _newForms = getAllRefBasedDropInForms("KPI-"
          + pEntityName, null);

      // Forms are looked up under "KPI-" plus pEntityName, e.g. entity "Interface" gives
      // "KPI-Interface". A null or empty result adds nothing.
      if (_newForms != null && _newForms.size() > 0) {

        if (log4j.isDebugEnabled()) {
          log4j.debug("getDropInForms: found " + _newForms.size()
              + " forms");
        }

        Iterator _iter = _newForms.iterator();
        while (_iter.hasNext()) {
          // Every element is cast to RCDropInFormNPC; any other type would throw
          // ClassCastException.
          RCDropInFormNPC _form = (RCDropInFormNPC) _iter.next();

          if (log4j.isDebugEnabled()) {
            log4j.debug("getDropInForms: adding PanelID '"
                + _form.getPanelID() + "' PanelName '"
                + _form.getPanelName() + "'");
          }

          // The caller-supplied vector is the method's only output; nothing is returned.
          pForms.add(_form);
        }
      }
    }
  }
}
