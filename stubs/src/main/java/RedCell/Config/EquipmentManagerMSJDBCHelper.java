/*
 * Stand-in for the host platform: the BOM's helper for EquipmentManager beans, which come from the
 * device stand-in (DeviceResyncRunner).
 */
package RedCell.Config;

import com.obviro.redcell.inventory.equipment.DeviceResyncRunner;

public class EquipmentManagerMSJDBCHelper extends DeviceResyncRunner.DeviceHelper {
}
