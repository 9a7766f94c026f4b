/*
 * Stand-in for the host platform: the BOM, working in this process on the host database. Each
 * bean class is stored through its own generated MySQL helper (<Bean>MSJDBCHelper): the helper's
 * statements save and read the rows; queries by attributes read the class's beans and keep those
 * that meet the criteria. Tables are created at start (createSchema) or on a class's first use.
 */
package com.obviro.core.bom;

import RedCell.Config.Equipment;
import RedCell.Config.EquipmentManager;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.core.jdbchelper.OWBaseJDBCHelper;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBean;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.log4j.Logger;

public class OWBOMFatClient implements IOWBOMClient
{
    private static final Logger log = OWLog4JUtil.getLogger(OWBOMFatClient.class);

    /** Attribute name under which getObjectsAttributes returns the beans' OIDs. */
    public static final String MAP_HANDLE = "mapHandle";

    private static final Set<String> createdTables = Collections.synchronizedSet(new HashSet<String>());

    private final String userID;

    /** The BOM as the host binds it (IOWBOMClient), working for the user running the process. */
    public OWBOMFatClient()
    {
        userID = System.getProperty("user.name");
    }

    public OWBOMFatClient(IOWBOMInternalUseMarker pMarker) throws OWBOMAPIException
    {
        this(pMarker, null, false, false, false);
    }

    public OWBOMFatClient(IOWBOMInternalUseMarker pMarker, String pUserID, boolean pFlag1, boolean pFlag2,
        boolean pFlag3) throws OWBOMAPIException
    {
        userID = pUserID == null ? System.getProperty("user.name") : pUserID;
    }

    // ---------------------------------------------------------------- schema
    /** Creates the tables of every bean whose MySQL helper lies in one of the packages. */
    public void createSchema(Enumeration pPackages) throws OWBOMAPIException
    {
        while (pPackages.hasMoreElements())
        {
            String _package = (String) pPackages.nextElement();
            for (String _helperClass : helperClassesIn(_package))
            {
                try
                {
                    helperByName(_helperClass);
                }
                catch (OWBOMAPIException _e)
                {
                    log.warn("No table for " + _helperClass + ": " + _e.getMessage());
                }
            }
        }
    }

    private static List<String> helperClassesIn(String pPackage) throws OWBOMAPIException
    {
        List<String> _classes = new ArrayList<String>();
        String _path = pPackage.replace('.', '/');
        try
        {
            Enumeration<URL> _urls = Thread.currentThread().getContextClassLoader().getResources(_path);
            while (_urls.hasMoreElements())
            {
                URL _url = _urls.nextElement();
                if ("jar".equals(_url.getProtocol()))
                {
                    JarFile _jar = ((JarURLConnection) _url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> _e = _jar.entries(); _e.hasMoreElements();)
                    {
                        String _name = _e.nextElement().getName();
                        if (_name.startsWith(_path + "/") && _name.indexOf('/', _path.length() + 1) < 0)
                        {
                            addHelper(_classes, pPackage, _name.substring(_path.length() + 1));
                        }
                    }
                }
                else
                {
                    String[] _files = new File(_url.toURI()).list();
                    for (String _name : _files == null ? new String[0] : _files)
                    {
                        addHelper(_classes, pPackage, _name);
                    }
                }
            }
        }
        catch (Exception _e)
        {
            throw new OWBOMAPIException("Cannot list package " + pPackage, _e);
        }
        Collections.sort(_classes);
        return _classes;
    }

    private static void addHelper(List<String> pClasses, String pPackage, String pFile)
    {
        if (pFile.endsWith("MSJDBCHelper.class") && pFile.indexOf('$') < 0)
        {
            pClasses.add(pPackage + "." + pFile.substring(0, pFile.length() - ".class".length()));
        }
    }

    // ---------------------------------------------------------------- helpers
    /** The MySQL helper of a bean class, its tables created on first use; null if it has none. */
    public static OWBaseJDBCHelper helperFor(String pBeanClass) throws OWBOMAPIException
    {
        if (pBeanClass == null)
        {
            return null;
        }
        try
        {
            Class.forName(pBeanClass + "MSJDBCHelper", false, Thread.currentThread().getContextClassLoader());
        }
        catch (ClassNotFoundException _e)
        {
            return null;
        }
        return helperByName(pBeanClass + "MSJDBCHelper");
    }

    private static OWBaseJDBCHelper helperByName(String pHelperClass) throws OWBOMAPIException
    {
        try
        {
            Class<?> _class = Class.forName(pHelperClass, true, Thread.currentThread().getContextClassLoader());
            OWBaseJDBCHelper _helper = (OWBaseJDBCHelper) _class.getDeclaredConstructor().newInstance();
            if (!createdTables.contains(pHelperClass))
            {
                Connection _conn = OWJDBCUtility.getConnection();
                try
                {
                    _helper.createTables(_conn);
                }
                finally
                {
                    OWJDBCUtility.cleanup(_conn, null);
                }
                createdTables.add(pHelperClass);
            }
            return _helper;
        }
        catch (Exception _e)
        {
            throw new OWBOMAPIException("No helper " + pHelperClass + ": " + _e, _e);
        }
    }

    private static OWBaseJDBCHelper requiredHelper(IOWBean pBean) throws OWBOMAPIException
    {
        OWBaseJDBCHelper _helper = helperFor(pBean.getClass().getName());
        if (_helper == null)
        {
            throw new OWBOMAPIException("No MySQL helper for " + pBean.getClass().getName());
        }
        return _helper;
    }

    // ---------------------------------------------------------------- queries
    /** The beans the query names, in the order the store answers them (OID order for OID lists). */
    private List<IOWBean> find(OWBOMQuery pQuery) throws OWBOMAPIException
    {
        List<IOWBean> _beans = new ArrayList<IOWBean>();
        Connection _conn = null;
        try
        {
            _conn = OWJDBCUtility.getConnection();
            if (pQuery instanceof OWBOMQueryByOWOID)
            {
                OWOID _oid = ((OWBOMQueryByOWOID) pQuery).getOID();
                addIfFound(_beans, _conn, _oid == null ? null : _oid.getOID(), null);
            }
            else if (pQuery instanceof OWBOMQueryByOWOIDs)
            {
                for (String _oid : ((OWBOMQueryByOWOIDs) pQuery).getOIDs())
                {
                    addIfFound(_beans, _conn, _oid, pQuery.getClassName());
                }
            }
            else
            {
                OWBaseJDBCHelper _helper = helperFor(pQuery.getClassName());
                if (_helper != null)
                {
                    for (IOWBean _bean : _helper.loadAll(_conn))
                    {
                        if (!(pQuery instanceof OWBOMQueryByAttribs) || meets(_bean, (OWBOMQueryByAttribs) pQuery))
                        {
                            _beans.add(_bean);
                        }
                    }
                }
            }
        }
        catch (OWBOMAPIException _e)
        {
            throw _e;
        }
        catch (Exception _e)
        {
            throw new OWBOMRequestException("Query failed: " + _e, _e);
        }
        finally
        {
            OWJDBCUtility.cleanup(_conn, null);
        }
        if (pQuery.getMaxQuerySize() > 0 && _beans.size() > pQuery.getMaxQuerySize())
        {
            _beans = new ArrayList<IOWBean>(_beans.subList(0, pQuery.getMaxQuerySize()));
        }
        return _beans;
    }

    private void addIfFound(List<IOWBean> pBeans, Connection pConn, String pOID, String pClassName) throws Exception
    {
        String _class = OWOID.getFullClassName(pOID);
        if (Equipment.class.getName().equals(pClassName) && EquipmentManager.class.getName().equals(_class))
        {
            // the component reads a device's (equipment manager's) OID as an Equipment: the device's
            // top-level equipment (the same number), under the device's OID
            IOWBean _equipment = helperFor(pClassName).load(pConn, pClassName + OWOID.DELIMITER + OWOID.getUniqueId(pOID));
            if (_equipment != null)
            {
                OWBean _asDevice = (OWBean) _equipment.clone();
                _asDevice.setHandle(null, new OWOID(pOID));
                pBeans.add(_asDevice);
            }
            return;
        }
        if (_class == null || (pClassName != null && !pClassName.equals(_class)))
        {
            return;
        }
        OWBaseJDBCHelper _helper = helperFor(_class);
        IOWBean _bean = _helper == null ? null : _helper.load(pConn, pOID);
        if (_bean != null)
        {
            pBeans.add(_bean);
        }
    }

    /** The criteria, then the where-clause provider. */
    private static boolean meets(IOWBean pBean, OWBOMQueryByAttribs pQuery)
    {
        return OWBOMAttribValueOperator.matchAll(pQuery.getAttribValueOperators(), pBean)
            && (pQuery.getWhereClauseProvider() == null || pQuery.getWhereClauseProvider().accept(pBean));
    }

    private List<IOWBean> findSome(OWBOMQuery pQuery) throws OWBOMAPIException
    {
        List<IOWBean> _beans = find(pQuery);
        if (_beans.isEmpty())
        {
            throw new OWBOMNotFoundException("Nothing found for " + pQuery.getClass().getSimpleName() + " "
                + pQuery.getClassName());
        }
        return _beans;
    }

    public OWBOMQueryResult getObjects(OWBOMQuery pQuery) throws OWBOMAPIException
    {
        return new OWBOMQueryResult(findSome(pQuery));
    }

    public OWBOMQueryResult getObject(OWBOMQuery pQuery) throws OWBOMAPIException
    {
        return new OWBOMQueryResult((Object) findSome(pQuery).get(0));
    }

    public OWBOMQueryResult getObjectsAsOIDs(OWBOMQuery pQuery) throws OWBOMAPIException
    {
        List<String> _oids = new ArrayList<String>();
        for (IOWBean _bean : findSome(pQuery))
        {
            _oids.add(_bean.getHandle().getOID());
        }
        return new OWBOMQueryResult(_oids);
    }

    /** One map: each attribute's values as a list, in bean order, and the OIDs under "mapHandle". */
    public OWBOMQueryResult getObjectsAttributes(OWBOMQuery pQuery, List pAttributes) throws OWBOMAPIException
    {
        Map<String, List<Object>> _columns = new LinkedHashMap<String, List<Object>>();
        List<Object> _handles = new ArrayList<Object>();
        for (Object _attr : pAttributes)
        {
            _columns.put((String) _attr, new ArrayList<Object>());
        }
        for (IOWBean _bean : findSome(pQuery))
        {
            _handles.add(_bean.getHandle().getOID());
            for (Map.Entry<String, List<Object>> _column : _columns.entrySet())
            {
                _column.getValue().add(_bean.readProperty(_column.getKey()));
            }
        }
        _columns.put(MAP_HANDLE, _handles);
        List<Map> _result = new ArrayList<Map>();
        _result.add(_columns);
        return new OWBOMQueryResult(_result);
    }

    public OWBOMEnumeration getObjectsEnumeration(OWBOMQuery pQuery) throws OWBOMAPIException
    {
        return new OWBOMEnumeration(findSome(pQuery));
    }

    // ---------------------------------------------------------------- saving and deleting
    public void commitObject(IOWBean pBean) throws OWBOMAPIException
    {
        commitObjects(Collections.singletonList(pBean));
    }

    /** Saves the beans in one transaction. */
    public void commitObjects(Collection pBeans) throws OWBOMAPIException
    {
        inTransaction(pBeans, Collections.emptyList());
    }

    public void commitObjects(Collection pCommitBeans, Collection pDeleteBeans) throws OWBOMAPIException
    {
        inTransaction(pCommitBeans, pDeleteBeans);
    }

    public void deleteObject(IOWBean pBean) throws OWBOMAPIException
    {
        deleteObjects(Collections.singletonList(pBean));
    }

    /** Deletes the beans (or the beans with the given OIDs) in one transaction. */
    public void deleteObjects(Collection pBeans) throws OWBOMAPIException
    {
        inTransaction(Collections.emptyList(), pBeans);
    }

    private void inTransaction(Collection pSaves, Collection pDeletes) throws OWBOMAPIException
    {
        boolean _save = !pSaves.isEmpty();
        Connection _conn = null;
        try
        {
            _conn = OWJDBCUtility.getConnection();
            _conn.setAutoCommit(false);
            for (Object _item : pSaves)
            {
                requiredHelper((IOWBean) _item).save(_conn, (IOWBean) _item, userID);
            }
            for (Object _item : pDeletes)
            {
                String _oid = _item instanceof IOWBean ? ((IOWBean) _item).getHandle().getOID()
                    : _item instanceof OWOID ? ((OWOID) _item).getOID() : String.valueOf(_item);
                OWBaseJDBCHelper _helper = helperFor(OWOID.getFullClassName(_oid));
                if (_helper == null)
                {
                    throw new OWBOMAPIException("No MySQL helper for " + _oid);
                }
                _helper.delete(_conn, _oid);
            }
            _conn.commit();
        }
        catch (Exception _e)
        {
            rollback(_conn);
            if (_e instanceof OWBOMAPIException)
            {
                throw (OWBOMAPIException) _e;
            }
            throw _save ? new OWBOMUpdateObjectException("Save failed: " + _e, _e)
                : new OWBOMAPIException("Delete failed: " + _e, _e);
        }
        finally
        {
            if (_conn != null)
            {
                try
                {
                    _conn.setAutoCommit(true);
                }
                catch (SQLException _e)
                {
                    // closed anyway
                }
            }
            OWJDBCUtility.cleanup(_conn, null);
        }
    }

    private static void rollback(Connection pConn)
    {
        try
        {
            if (pConn != null)
            {
                pConn.rollback();
            }
        }
        catch (SQLException _e)
        {
            log.warn("Rollback failed", _e);
        }
    }

    public void closeAPI()
    {
    }
}
