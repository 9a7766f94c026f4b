/*
 * Update task that runs three SQL updates, in order, on one connection. First, null ow_isimplicit
 * values are set to '0'. Next, equipment association OIDs that start with the ImplicitTargetState
 * class are moved to MonitorEquipState. Last, null ow_agentreachability values default to -1.
 * execute stores the connection in a field that the private steps share; those steps close only
 * their own statements, and execute closes the connection in finally.
 */
package com.obviro.broadscope.migration;

import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.migration.IOWUpdateTask;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

public class MonitorTargetUpdater implements IOWUpdateTask {
   private static final String EXPLICIT_CLASS = "com.obviro.broadscope.monitor.MonitorEquipState";
   private static final String IMPLICIT_CLASS = "com.obviro.broadscope.monitor.ImplicitTargetState";
   /**
    * This field is set only by execute, so the private update methods must be called after it has
    * been assigned.
    */
   private Connection connection;
  
   
   
   

   /**
    * @see com.obviro.migration.IOWUpdateTask#execute(java.util.Map)
    */
   @Override
   public void execute(Map<String, String> pParams) throws Exception {
      try {
         connection = OWJDBCUtility.getConnection();
         updateExplicitTargets();
         updateImplicitAssociations();
         // If an earlier step throws, the later steps are skipped, but the finally block still
         // closes the connection.
         setDefaultReachability();
      } finally {
         OWJDBCUtility.cleanup(connection, null);
      }
   }
   
   private void updateExplicitTargets() throws SQLException {
      Statement _stmt = null;
      try {
         _stmt = connection.createStatement();
         System.out.println("Updating explicit targets with IsImplicit = '0'");
         // Only NULL rows are changed, so a second run reports 0 targets updated.
         int _rowsAffected = _stmt.executeUpdate("UPDATE pmmonitorequipstatetbl SET ow_isimplicit = '0' WHERE ow_isimplicit IS NULL");
         System.out.println(String.valueOf(_rowsAffected) + " targets updated");
      } finally {
         OWJDBCUtility.cleanup(null, _stmt);
      }
   }
   
   private void setDefaultReachability() throws SQLException {
      Statement _stmt = null;
      try {
         _stmt = connection.createStatement();
         System.out.println("Updating all targets with default AgentReachability of -1");
         // Only NULL rows are changed, so existing reachability values are kept and a rerun
         // updates none.
         int _rowsAffected = _stmt.executeUpdate("UPDATE pmmonitorequipstatetbl SET ow_agentreachability = -1 WHERE ow_agentreachability IS NULL");
         System.out.println(String.valueOf(_rowsAffected) + " targets updated");
      } finally {
         OWJDBCUtility.cleanup(null, _stmt);
      }
   }
   
   /**
    * Only associations of definition PMPMMonitorEquipment are changed. Rewritten rows no longer
    * match the ImplicitTargetState prefix, so running this again updates none.
    */
   private void updateImplicitAssociations() throws SQLException {
      Statement _stmt = null;
      // Replaces everything before the first "::" with the explicit class. Example:
      // "com.obviro.broadscope.monitor.ImplicitTargetState::X" becomes
      // "com.obviro.broadscope.monitor.MonitorEquipState::X". In the LIKE pattern, "%%" formats to
      // a single "%", so matching is by class-name prefix.
      String _updateSQL = String.format("UPDATE rccassociation SET ow_oid = concat('%s::', substr(ow_oid, instr(ow_oid, '::') + 2))" +
            " WHERE ow_cassociationdefoid = 'PMPMMonitorEquipment'" +
            " AND ow_oid LIKE '%s%%'", EXPLICIT_CLASS, IMPLICIT_CLASS);
      
      try {
         _stmt = connection.createStatement();
         System.out.println("Updating implicit target associations");
         int _rowsAffected = _stmt.executeUpdate(_updateSQL);
         System.out.println(String.valueOf(_rowsAffected) + " associations updated");
      }
      finally {
         OWJDBCUtility.cleanup(null, _stmt);
      }
   }
}
