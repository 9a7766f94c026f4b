/*
 * Static queries and set comparisons over stored MonitorGroup records. getGroupsByMonitor and
 * getAllGroups read what is stored. getObsoleteMonitorGroups and getNewGroupList then compare that
 * data with a desired MonitorTargetNP list by subject OID, producing the handles to remove and the
 * group OIDs to add. getGroupByOIDs looks groups up by group OID. The lookups turn a not-found
 * result into an empty collection and log the other BOM errors they catch instead of throwing
 * them.
 */
package com.obviro.broadscope.monitor;

import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryAllByClass;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.redcell.rci.monitor.MonitorTargetNP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/*  This class is a collection of functions which help the MonitorTargetNP class
    keep track of MonitorGroup objects stored in the data store.
*/
public class MonitorGroupHelper
{
    private static Logger log = Logger.getLogger( MonitorGroupHelper.class );

    // Maps each stored handle OID to a MonitorGroup for the given monitor
    public static Map<String, MonitorGroup> getGroupsByMonitor( String pMonitorOID, IOWBOMClient pBOM )
    {
        Map<String, MonitorGroup> _groupMap = new HashMap();
        // Only GroupOID is requested, yet the handle list is read below under the mapHandle key of
        // the same result.
        Vector _attribs = new Vector( 6 );
        _attribs.add( MonitorGroup.OW_GROUPOID_NM );
        try
        {
            OWBOMQueryByAttribs qba = new OWBOMQueryByAttribs( MonitorGroup.class.getName(), true );
            // Keeps only the records whose MonitorOID equals pMonitorOID.
            qba.addAttribValueOperator(new OWBOMAttribValueOperator(MonitorGroup.OW_MONITOROID_NM, "=", pMonitorOID));

            List<Map> _list = pBOM.getObjectsAttributes(qba, _attribs).getReturnObjects();
            if( _list != null && _list.size() > 0)
            {
                // The attribute query returns a single map of column lists rather than one map per
                // record, so only element 0 is read; mapHandle and GroupOID are parallel lists
                // indexed together.
                Map _result = _list.get( 0 );
                List<String> _oids = (List)_result.get( "mapHandle" );
                List<String> _groupOIDs = (List)_result.get( MonitorGroup.OW_GROUPOID_NM );

                for( int i = 0; i < _oids.size(); i++ )
                {
                    log.trace( "existing: " + _groupOIDs.get( i ) );
                    // Beans are built from the column values rather than loaded from the store;
                    // the setters check length, so a value over 150 characters throws into the
                    // generic catch, leaving the map with only the earlier rows.
                    MonitorGroup _obj = new MonitorGroup();
                    _obj.setMonitorOID( pMonitorOID );
                    _obj.setGroupOID( _groupOIDs.get( i ) );
                    _groupMap.put(_oids.get( i ), _obj);
                }
            }
        }
        catch (OWBOMNotFoundException _nfe)
        {
            log.debug("no existing groups");
        }
        catch (Exception _e)
        {
            log.error("buildCurrentGroupMap encountered an error: ", _e);
        }

        return _groupMap;
    }


    public static Map<String, String> getObsoleteMonitorGroups( List<MonitorTargetNP> pNewGroupTargets, Map<String, MonitorGroup> pCurrentGroups )
    {
        Map<String, String> _obselete = new HashMap();

        if( log.isTraceEnabled() )
            log.trace("new group size: " + pNewGroupTargets.size());
        // The desired group OIDs, one per target, used below for membership tests.
        List<String> _groupList = new ArrayList( pNewGroupTargets.size() );
        for( MonitorTargetNP _np : pNewGroupTargets )
        {
            if( log.isTraceEnabled() )
                log.trace("keep: " + _np.getSubjectOID());
            _groupList.add(_np.getSubjectOID());
        }

        if( log.isTraceEnabled() )
            log.trace("existing group size: " + pCurrentGroups.size());
        if( pCurrentGroups.size() > 0 )
        {
            for( Map.Entry<String, MonitorGroup> _entry : pCurrentGroups.entrySet())
            {
                // Example: targets A and B with current groups {h1 to A, h2 to C} give {h2 to C};
                // the key is the stored handle OID and the value is the group OID to drop.
                if( !_groupList.contains(_entry.getValue().getGroupOID()))
                {
                    if( log.isTraceEnabled() )
                        log.trace("discard: " + _entry.getValue().getGroupOID());
                    _obselete.put(_entry.getKey(), _entry.getValue().getGroupOID());
                }
            }
        }

        return _obselete;
    }

    public static List<String> getNewGroupList( List<MonitorTargetNP> pGroupList, Map<String,MonitorGroup> pCurrentGroups )
    {
        List<String> _currentList = new ArrayList();
        List<String> _newGroupList = new ArrayList(  pGroupList.size() );
        for( Map.Entry<String, MonitorGroup> _entry : pCurrentGroups.entrySet() )
            _currentList.add(_entry.getValue().getGroupOID());

        // Example: targets A, B and D with current groups A and C give [B, D]; a target that
        // appears twice is added twice.
        for( MonitorTargetNP _np : pGroupList )
        {
            if( !_currentList.contains(_np.getSubjectOID() ))
            {
                log.trace("new: " + _np.getSubjectOID());
                _newGroupList.add(_np.getSubjectOID());
            }
        }

        return _newGroupList;
    }

    public static Map<String,MonitorGroup> getAllGroups( IOWBOMClient pBOM )
    {
        Map<String,MonitorGroup> _monitorGroupMap = new HashMap();

        try
        {
            // Loads complete MonitorGroup objects rather than attribute columns, keyed below by
            // handle OID.
            OWBOMQueryAllByClass _qba = new OWBOMQueryAllByClass(MonitorGroup.class.getName());
            List<MonitorGroup> _groups = pBOM.getObjects( _qba ).getReturnObjects();

            for( MonitorGroup _group : _groups )
                _monitorGroupMap.put(_group.getHandle().getOID(), _group);
        }
        catch( OWBOMNotFoundException _e )
        {
            log.debug("nothing found.");
        }
        catch( OWBOMAPIException _e )
        {
            log.error( "getAllGroups encountered ", _e );
        }

        return _monitorGroupMap;
    }

    public static List<MonitorGroup> getGroupByOIDs( IOWBOMClient pBOM, List pOIDs )
    {
        List<MonitorGroup> _groups = new ArrayList();
        Vector _attribs = new Vector( 3 );
        _attribs.add( MonitorGroup.OW_GROUPOID_NM );
        _attribs.add( MonitorGroup.OW_MONITOROID_NM );

        try
        {
            OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(  MonitorGroup.class.getName(), true);
            // Matches any record whose GroupOID appears in pOIDs.
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(MonitorGroup.OW_GROUPOID_NM, "IN", pOIDs));

            List<Map> _list = pBOM.getObjectsAttributes(_qba, _attribs).getReturnObjects();
            if( _list != null && _list.size() > 0)
            {
                Map _result = _list.get( 0 );
                // GroupOID and MonitorOID arrive as parallel column lists; no handles are
                // requested, so each returned bean is built fresh from just these two values.
                List<String> _groupOIDs = (List)_result.get( MonitorGroup.OW_GROUPOID_NM );
                List<String> _monitorOIDs = (List)_result.get( MonitorGroup.OW_MONITOROID_NM );

                for ( int i = 0; i < _groupOIDs.size(); i++ )
                {
                    MonitorGroup _monitorGroup = new MonitorGroup();
                    _monitorGroup.setGroupOID( _groupOIDs.get( i ) );
                    _monitorGroup.setMonitorOID( _monitorOIDs.get( i ) );
                    _groups.add( _monitorGroup );
                }
            }
        }
        catch( OWBOMNotFoundException _nfe )
        {
            log.debug("no existing groups");
        }
        catch (Exception _e)
        {
            // Any other failure is logged and the list is returned with only the groups added
            // before the failure.
            log.error( _e, _e );
        }

        return _groups;
    }
}
