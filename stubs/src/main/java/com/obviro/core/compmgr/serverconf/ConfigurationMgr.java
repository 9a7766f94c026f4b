/*
 * Stand-in for the host platform: configuration data by class. The beans of a class are read
 * from the files owareapps/<component>/config/<class name>.xml under OWARE_USER_ROOT (the XML
 * form OWDataXMLUtility writes); no file means no data.
 */
package com.obviro.core.compmgr.serverconf;

import com.obviro.common.data.OWDataXMLUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConfigurationMgr
{
    private static final ConfigurationMgr instance = new ConfigurationMgr();

    public static ConfigurationMgr getInstance()
    {
        return instance;
    }

    public <T> List<T> getConfigData(String pClassName) throws Exception
    {
        List<T> _data = new ArrayList<T>();
        String _root = System.getProperty("OWARE_USER_ROOT", System.getProperty("oware.user.root"));
        File[] _apps = _root == null ? null : new File(_root, "owareapps").listFiles();
        if (_apps != null)
        {
            for (File _app : _apps)
            {
                File _file = new File(_app, "config/" + pClassName + ".xml");
                if (_file.isFile())
                {
                    _data.addAll(OWDataXMLUtility.fromXML(_file));
                }
            }
        }
        return _data;
    }
}
