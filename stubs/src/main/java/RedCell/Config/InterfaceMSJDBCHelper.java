/*
 * Stand-in for the host platform: the BOM's helper for Interface beans, which come from the device
 * stand-in (DeviceResyncRunner).
 */
package RedCell.Config;

import com.obviro.redcell.inventory.equipment.DeviceResyncRunner;

public class InterfaceMSJDBCHelper extends DeviceResyncRunner.DeviceHelper {
}
