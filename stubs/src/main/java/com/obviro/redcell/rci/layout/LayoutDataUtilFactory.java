/*
 * Stand-in for the host platform: the client layout store, read from the classpath resource
 * oware-layouts.properties. A layout is
 *   <layoutOID>.name=<name>
 *   <layoutOID>.components=<component name>,<component name>,...
 * and a user's own copy, which wins, has the same keys prefixed by "<login name>.". Each call
 * returns a fresh layout object, so a caller may change it in place.
 */
package com.obviro.redcell.rci.layout;

import com.obviro.redcell.layout.RCDropinDockableComponentNPC;
import com.obviro.redcell.layout.RCLayoutComponentNPC;
import com.obviro.redcell.layout.RCLayoutNPC;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class LayoutDataUtilFactory {

    public static final String LAYOUTS_RESOURCE = "oware-layouts.properties";

    public static ILayoutDataMgr54 createLayoutDataMgr() {
        return new ILayoutDataMgr54() {
            public RCLayoutNPC getLayout(String pLoginName, String pLayoutOID) throws Exception {
                Properties _props = load();
                String _prefix = pLayoutOID + ".";
                if (pLoginName != null && _props.getProperty(pLoginName + "." + _prefix + "name") != null) {
                    _prefix = pLoginName + "." + _prefix;
                }
                String _name = _props.getProperty(_prefix + "name");
                if (_name == null) {
                    throw new IllegalArgumentException("No layout " + pLayoutOID);
                }
                RCLayoutNPC _layout = new RCLayoutNPC(pLayoutOID, _name);
                String _components = _props.getProperty(_prefix + "components", "");
                for (String _component : _components.split(",")) {
                    if (_component.trim().length() > 0) {
                        _layout.getComponentList().add(
                                new RCLayoutComponentNPC(new RCDropinDockableComponentNPC(_component.trim())));
                    }
                }
                return _layout;
            }
        };
    }

    /** The layouts file's entries (also the drop-in forms of RCDropInFormConfig). */
    public static Properties load() throws IOException {
        Properties _props = new Properties();
        InputStream _in = LayoutDataUtilFactory.class.getClassLoader().getResourceAsStream(LAYOUTS_RESOURCE);
        if (_in != null) {
            try {
                _props.load(_in);
            } finally {
                _in.close();
            }
        }
        return _props;
    }
}
