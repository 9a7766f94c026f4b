/*
 * Keeps a table of monitor condition states in step with monitor notifications. setup fills the
 * ActionAPI definition with an internal action for two notification OIDs and names
 * ConditionStatusExecuteRule as the batch rule. That rule later hands each batch of notifications
 * to processConditionEvents, which writes one row per notification through a database-specific
 * upsert. deleteConditionState removes the rows of the given subscriptions, with each delete
 * wrapped in a table lock. No state is shared between calls, since each method opens its own
 * connection and releases it in a finally block.
 */
package com.obviro.broadscope.monitor.conditions;

import com.obviro.broadscope.pmi.monitor.IMonitorNotifications;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWSQLUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.core.jdbcbom.OWJDBCSchemaUtils;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.redcell.rci.notifications.ActionAPI;
import com.obviro.redcell.rci.notifications.ActionDefNP;
import com.obviro.redcell.rci.notifications.ExecuteActionBatchParams;
import com.obviro.redcell.rci.notifications.INotification;
import com.obviro.redcell.rci.notifications.INotificationVariable;
import com.obviro.runtime.OWSet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;

import org.apache.log4j.Logger;

/** Implements action on monitor notifications that affect 
 * condition states which track the status of conditions across concurrent
 * instances of monitor subscriptions
 * 
 *
 */
public class ConditionStatusActionHelper implements IMonitorNotifications
{
  private static final String OWNER = "PM";
  private static final String MSG_CATEGORY = "PM_CONDITION";
  private static final int NAME_MSG_NUMBER = 1;
  private static final int DESC_MSG_NUMBER = 2;
  private static final String ACTION_DEF_ID = "ConditionStatusUpdate";
  /**
   * Six placeholders: the five column values, then the state again for the update branch; the
   * binding loop fills them in that order.
   */
  private static final String MYSQL_CONDITIONSTATE_UPSERT = "insert into pmmonitorconditionstate " 
    + "(ow_subscriptionoid, ow_monitoroid, ow_conditionname, ow_conditionstate, ow_targetstateoid) "
    + " select ?, ?, ?, ?, ? on duplicate key "
    + " update ow_conditionstate = ? ";
  
  /**
   * Takes the same six parameters in the same order as the MySQL statement, five in the using row
   * and the state for the matched update, so one binding loop serves both statements. Rows match
   * on monitor OID, condition name and target state OID, not on subscription OID.
   */
  private static final String ORACLE_CONDITIONSTATE_UPSERT = "merge into pmmonitorconditionstate a "   
    + "using ( select ? ow_subscriptionoid, ? ow_monitoroid, ? ow_conditionname, ? ow_conditionstate, ? ow_targetstateoid " 
    + " from dual ) b "
    + "on (a.ow_monitoroid = b.ow_monitoroid "
    + " and a.ow_conditionname = b.ow_conditionname " 
    + " and a.ow_targetstateoid = b.ow_targetstateoid ) " 
    + " when matched then "
    + "update set a.ow_conditionstate = ? "
    + " when not matched then " 
    + " insert ( a.ow_subscriptionoid, a.ow_monitoroid, a.ow_conditionname, a.ow_conditionstate, a.ow_targetstateoid ) "
    + "values ( b.ow_subscriptionoid, b.ow_monitoroid, b.ow_conditionname, b.ow_conditionstate, b.ow_targetstateoid ) "; 
  
  /**
   * Formatted with one escaped subscription OID, e.g. abc gives WHERE ow_subscriptionoid = 'abc'.
   */
  private static final String DELETE_CONDITION_STATE = "Delete FROM pmmonitorconditionstate WHERE ow_subscriptionoid = '%s'";    

  private static Logger log = Logger.getLogger(ConditionStatusActionHelper.class);
  
  /** Sets up a condition status update action definition and
   * registers the execution parameter set POJO
   * 
   * @throws OWUserException thrown to client for display to end user
   */
  public static void setup(OCISetupParams pParamSet) throws OWUserException
  {      
    //---------------------------------------------------------------
    // Define the action we are adding
    //---------------------------------------------------------------
    ActionDefNP _actionDef = new ActionDefNP();
    
    _actionDef.setActionDefId(ACTION_DEF_ID);
    _actionDef.setOwner(OWNER);
    _actionDef.setMsgCategory(MSG_CATEGORY);
    _actionDef.setNameMsgNumber(NAME_MSG_NUMBER);
    _actionDef.setDescrMsgNumber(DESC_MSG_NUMBER);
    _actionDef.setInternalAction(true);
    
    // Events supported by this action
    _actionDef.getApplicableOIDs().add("1.3.6.1.4.1.3477.1.27.20.10");
    // processConditionEvents compares against these same two OIDs: the first yields state 1 and
    // any other yields state 0.
    _actionDef.getApplicableOIDs().add("1.3.6.1.4.1.3477.1.27.20.11");
    
    ExecuteActionBatchParams _event = new ExecuteActionBatchParams();
    
    // Only the rule name is set on the batch event, naming ConditionStatusExecuteRule as the rule
    // that receives executed batches.
    _event.set_OW_RuleName(ConditionStatusExecuteRule.class.getName());
    
    // The definition event must be an ActionAPI; any other type fails the cast, and the exception
    // leaves setup before setSuccess.
    ActionAPI _apiDefEvent = (ActionAPI)pParamSet.getDefinitionEvent();

    //---------------------------------
    // Repopulate the api parameter set
    //---------------------------------
    _apiDefEvent.setExecuteBatch(_event);                 
    _apiDefEvent.setActionId(_actionDef.getActionDefId());
    _apiDefEvent.setActionParams(_actionDef);
    
    pParamSet.setSuccess(true);
  }
  
  /** Processes condition events from monitor event notifications
   */
  public static void processConditionEvents(List<INotification> pNotifications) throws OWUserException
  {
    if (log.isDebugEnabled())
    {
      log.debug("processing " + pNotifications.size() + " condition status notifications");
    }    

    try
    {
      // Declared outside the inner try so that the finally block can release whichever of them was
      // created.
      Connection _conn = null;
      PreparedStatement _preStatement = null;

      try
      {
        _conn = OWJDBCUtility.getConnection();
        
        // 4 is the MySQL db type
        if ( OWJDBCUtility.getDBType() == 4 )
        {
          _preStatement = _conn.prepareStatement(MYSQL_CONDITIONSTATE_UPSERT);
        }
        else // all other db types use the merge statement
        {
          _preStatement = _conn.prepareStatement(ORACLE_CONDITIONSTATE_UPSERT);
        }
        
        // Assigned in both branches for every notification, so one notification's state never
        // carries into the next.
        int _conditionState = 0;
        
        for (INotification _notification : pNotifications )
        {
          // rising notifications set state 1, all others 0
          if ( _notification.getNotificationOID().equals("1.3.6.1.4.1.3477.1.27.20.10") )
          {
            _conditionState = 1;
          }
          else
          {
            _conditionState = 0;
          }
          
          // An exception while reading any variable ends the loop and goes to the catch below
          // before executeBatch, so no row of the batch is written.
          INotificationVariable _varMonitorOID = _notification.getVariable("1.3.6.1.4.1.3477.1.27.8");        
          String _monitorOID = _varMonitorOID.getDataAsString();    
          String _subscriptionOID = _notification.getVariable("1.3.6.1.4.1.3477.1.27.7").getDataAsString();
          String _conditionName = _notification.getVariable("1.3.6.1.4.1.3477.1.27.13").getDataAsString();
          String _targetStateOID = _notification.getVariable("1.3.6.1.4.1.3477.1.27.9").getDataAsString();         

          _preStatement.setString(1, _subscriptionOID);
          _preStatement.setString(2, _monitorOID);
          _preStatement.setString(3, _conditionName);
          _preStatement.setInt(4, _conditionState);
          _preStatement.setString(5, _targetStateOID);
          // The sixth parameter repeats the state for the update branch of either statement; e.g.
          // a notification with the first OID binds 1 at both 4 and 6.
          _preStatement.setInt(6, _conditionState);        

          _preStatement.addBatch();
        }

        // All rows are sent in one batch after the loop; an empty list sends an empty batch.
        _preStatement.executeBatch();
      }
      catch (Exception _e)
      {
        //------------------------------------------------------------------
        // Catch all exceptions so rule will not fail
        //------------------------------------------------------------------
        log.error("Failed to process " + pNotifications.size() + " condition status events", _e);
      }
      finally
      {
        // Releases the connection and the statement whether or not the batch succeeded.
        OWJDBCUtility.cleanup(_conn, _preStatement);        
        log.debug("Condition Action Helper: processConditionEvents - end");
      }                
    }
    catch (Exception _e)
    {
      //------------------------------------
      // Catch all exceptions and just log
      //------------------------------------
      log.error("Failed to process " + pNotifications.size() + " condition status events", _e);
    }    
    finally
    {
      log.debug("Condition Action Helper: processConditionEvents - end");
    }      
  }
  
  /** Deletes condition state for list of subscription OIDs
   */
  public static void deleteConditionState(OWSet<String> pSubscriptionOIDs)
  {
    try
    {
      Connection _conn = null;
      Statement _st = null;

      try
      {
        _conn = OWJDBCUtility.getConnection();
        _st = _conn.createStatement();
        OWSQLUtil.buildSQLInStrings(pSubscriptionOIDs);
        int[] _deleteCount;
        
        // Each subscription OID gets its own batch, and executeBatch empties the batch afterwards,
        // so each pass sends exactly lock, delete and unlock; e.g. two OIDs mean two batches of
        // three statements.
        for ( String _inCriteria : pSubscriptionOIDs )
        {
          _st.addBatch(lockConditionStateTable());

          // Escaping before formatting turns an embedded quote into two, e.g. a'b is written as
          // 'a''b'.
          _st.addBatch(String.format(DELETE_CONDITION_STATE, escapeSqlLiteral(_inCriteria)));

          _st.addBatch(unlockConditionStateTable());
          
          // Counts come back in the order the statements were added.
          _deleteCount = _st.executeBatch();
          
          if (log.isDebugEnabled())
          {
            // index 1 is the delete statement of the batch
            log.debug("deleted " + _deleteCount[1] + " obsolete condition states by subscription OID");
          }          
        }          
      }
      catch (Exception _e)
      {
        //------------------------------------
        // Catch all exceptions and just log
        //------------------------------------
        log.error("Failed to process " + pSubscriptionOIDs.size() + " condition status deletes", _e);
      }
      finally
      {
        OWJDBCUtility.cleanup(_conn, _st);        
        log.debug("Condition Action Helper: deleteConditionState - end");
      }                
    }
    catch (Exception _e)
    {
      //------------------------------------
      // Catch all exceptions and just log
      //------------------------------------
      log.error("Failed to process " + pSubscriptionOIDs.size() + " condition status deletes", _e);
    }    
    finally
    {
      log.debug("Condition Action Helper: deleteConditionState - end");
    }           
  }

  // Doubles single quotes so the value stays inside its SQL string literal
  private static String escapeSqlLiteral(String pValue)
  {
    // A null value stays null, and String.format then writes the text null between the quotes.
    return pValue == null ? null : pValue.replace("'", "''");
  }
  
  private static String lockConditionStateTable()
  {
    String _lockTable;
    
    // The choice rests on OWJDBCSchemaUtils.isOracle, so every non-Oracle database gets the LOCK
    // TABLES form.
    if(OWJDBCSchemaUtils.isOracle())
    {
      _lockTable = "lock table pmmonitorconditionstate in exclusive mode";
    }
    else
    {
      _lockTable = "lock tables pmmonitorconditionstate low_priority write";
    }
    
    return _lockTable;  
  }
  private static String unlockConditionStateTable()
  {
    String _unlockTable = null;
    
    if(OWJDBCSchemaUtils.isOracle())
    {
      // On Oracle the exclusive table lock lasts until the transaction ends, so the commit serves
      // as the unlock.
      _unlockTable = "commit";
    }
    else
    {
      _unlockTable = "unlock tables";
    }
    
    return _unlockTable;  
  }  
}
