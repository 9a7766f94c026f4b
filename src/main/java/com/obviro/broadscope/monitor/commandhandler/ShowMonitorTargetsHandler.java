/*
 * Opens a layout of monitor targets for the monitor selected in a manager form. Each execute
 * overload funnels into execute(IOWRuntimeForm, String), which reads the first selected OID, loads
 * that monitor from inventory, derives a target type name from it and hands the name to
 * launchLayout. launchLayout loads a fixed layout for the current user, points every component in
 * it at that type and asks the form launcher to show it. setProperties only fills in defaults
 * before the superclass sees the map.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTrendableAPI;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.common.widget.components.OWFCParentPanel;
import com.obviro.common.widget.components.formlauncher.IOWFormLauncher;
import com.obviro.common.widget.components.formlauncher.OWFormLauncher;
import com.obviro.legacy.redcell.common.commandhandler.RCAbstractCommandHandler;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityEditor;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;
import com.obviro.legacy.redcell.common.interfaces.IRCEntitySelector;
import com.obviro.legacy.redcell.core.usersys.RCUserUtil;
import com.obviro.redcell.layout.RCDropinDockableComponentNPC;
import com.obviro.redcell.layout.RCLayoutComponentNPC;
import com.obviro.redcell.layout.RCLayoutNPC;
import com.obviro.redcell.rci.inventory.base.IInvDataMgr54;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.layout.ILayoutDataMgr54;
import com.obviro.redcell.rci.layout.LayoutDataUtilFactory;
import com.obviro.runtime.IOWRuntimeForm;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ShowMonitorTargetsHandler extends RCAbstractCommandHandler
{
  /**
   * Log4j reference to allow use of the Log4j logger
   */
  static Logger log4j = OWLog4JUtil.getLogger(ShowMonitorTargetsHandler.class);
  /**
   * Set to the form whenever execute passes its selector and manager check.
   */
  IRCEntityManager manager = null;
  
  /**
   * Key of the layout fetched in launchLayout, passed together with the current user's login name.
   */
  static final String layoutKey = "com.obviro.redcell.layout.RCLayout::MonitorTargetLayout.1";

  /*
   * Set the initial properties. If pHash does not contain one of the various
   * properties to be set, use a default.
   */
  public void setProperties (HashMap pHash)
  {
    // Each default is applied only when its key is absent from pHash, so any value the caller
    // supplied stays in the map handed to super.setProperties at the end.
    if ((pHash.get("ButtonName")) == null)
    {
      setButtonName("targetViewBtn");
    }

    if ((pHash.get("ButtonText")) == null)
    {
      setButtonText(rb.getString(21));
    }

    if ((pHash.get("ToolTip")) == null)
    {
      setToolTipText(rb.getString(22));
    }

    if ((pHash.get("IconName")) == null)
    {
      setIconName("");
    }

    if ((pHash.get("ButtonType")) == null)
    {
      setButtonType(1);
    }
    if((pHash.get("SelectionRequired"))==null)
    {
      setSelectionRequired(true);
    }
    super.setProperties(pHash);
  }
  

 public void execute(IOWRuntimeForm pForm)
 {
    // pText is passed as null; the two-argument execute never reads it.
    execute(pForm, null);
  } 

  public void execute(IRCEntityManager pManager)
  {
    // The manager and editor overloads both cast to IOWRuntimeForm and reuse the single-form path,
    // so the instanceof checks there decide whether anything happens.
    execute((IOWRuntimeForm)pManager);
  }
  

  public void execute(IRCEntityEditor pEditor)
  {
    execute((IOWRuntimeForm)pEditor);
  }

 
  public void execute(IOWRuntimeForm pForm, String pText)
  {
    String entityTypeId = null;
    log4j.debug("execute() entering");

    // Only a form that is both a selector and a manager is handled; any other form returns without
    // logging the leaving message.
    if((pForm instanceof IRCEntitySelector)&&(pForm instanceof IRCEntityManager)){
      IOWFormLauncher _formLauncher = ((OWFCParentPanel) pForm).getFormLauncher();
      this.manager = (IRCEntityManager)pForm;
      IRCEntitySelector _managerPanel = (IRCEntitySelector)pForm;
      
      // A null selection skips the lookup entirely; only element zero is used, so when several
      // monitors are selected the first one decides which targets are shown.
      OWOID[] _selection = _managerPanel.getSelection();
      if ((_selection != null))
      {
        try {
          
          IInvDataMgr54 _invDataMgr;
          OWOID _oid = _selection[0];
          _invDataMgr = (IInvDataMgr54)InvDataUtilFactory.createInvDataMgr();
          // Loads the inventory object of type PMMonitor for the selected OID and casts it to
          // MonitorObject; its target type name becomes the entity name given to every layout
          // component.
          MonitorObject _obj = (MonitorObject)_invDataMgr.getInvObject("PMMonitor", _oid.getOID(), null);
          entityTypeId = MonitorTrendableAPI.createTargetTypeName(_obj);
          
          launchLayout(_formLauncher, entityTypeId);
        }
        catch(Exception _e)
        {
          // Any failure in the lookup is printed and swallowed, so the command ends with no layout
          // shown; launchLayout handles its own failures the same way.
          _e.printStackTrace();
        }
      }
      log4j.debug("execute() leaving");
    }
  }

  private void launchLayout(IOWFormLauncher pFormLauncher, String pMonitorEntityType)
  {
    Hashtable _props = new Hashtable();
    
    try {
    
      ILayoutDataMgr54 _layoutMgr = LayoutDataUtilFactory.createLayoutDataMgr();
    
      RCLayoutNPC _layoutNPC = _layoutMgr.getLayout(RCUserUtil.getCurrentUser().getLoginName(),layoutKey);
    
      String _title = _layoutNPC.getName();
    
      if (pFormLauncher instanceof OWFormLauncher)
      {
        Properties _properties = ((OWFormLauncher)pFormLauncher).getProperties();
        // Window coordinates are kept in the launcher's properties under the layout name plus
        // _coords; when none exist the default string is written back, so a later launch with the
        // same title reads it from there.
        String _val = _properties.getProperty(_title + "_coords");
        if (_val == null)
        {
          _val = "30,30,720,710";
          _properties.setProperty(_title + "_coords", _val);
        }
      }
      List _l = _layoutNPC.getComponentList();
    
      Iterator _iter = _l.iterator();
    
      while (_iter.hasNext())
      {
        // Every component's dockable part gets the monitor's target type as its entity name, so
        // the whole layout works on that one type.
        RCLayoutComponentNPC _comp = (RCLayoutComponentNPC)_iter.next();
      
        RCDropinDockableComponentNPC _dockableComponent = _comp.getDockableComponent();
      
        _dockableComponent.setEntityName(pMonitorEntityType);
      }
    
      // The panel id is the layout name plus :MGR, e.g. a layout named Targets gives the id
      // Targets:MGR, while the title is the bare name.
      _props.put("id", _layoutNPC.getName() + ":MGR");
      _props.put("_title", _layoutNPC.getName());
      _props.put("FormLauncher", pFormLauncher);
      _props.put("RCLayoutNPC", _layoutNPC);
    
      // The launcher receives the manager class name and the property table as a two-element
      // array.
      pFormLauncher.showPanel(new Object[] {"com.obviro.redcell.layout.RCLayoutManager",_props});
    }
    catch(Exception _e)
    {
      _e.printStackTrace();
    }
  }
  
}
