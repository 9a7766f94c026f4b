/*
 * Describes the six bean properties of MonitorFilter to the OW runtime: their property
 * descriptors, their value types, their length limits, and whether each one is simple or
 * contained. getPropertyDescriptors first loads MonitorFilter through this class's own loader. If
 * that attempt fails in any way, it rebuilds the same descriptors through OWActiveClassLoaders'
 * current loader, and it returns an empty array if that fails too. Each lookup method answers for
 * these six names and hands every other name to OWBeanInfo. Each call to getPropertyDescriptors
 * overwrites the cls field, so it holds whichever class was loaded last.
 */
package com.obviro.broadscope.monitor;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;
import com.obviro.runtime.OWExtendedAttributeNotFoundException;

import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

public class MonitorFilterInfo extends OWBeanInfo
{
    /**
     * Each constant's value is the same literal the methods below compare against and register, so
     * changing a property name means changing both the constant and every literal.
     */
    public static final String OW_EQUIPMGROID_NM = "EquipMgrOID";
    public static final String OW_GROUPOID_NM = "GroupOID";
    public static final String OW_INTERFACEFILTEROID_NM = "InterfaceFilterOID";
    public static final String OW_MONITOROID_NM = "MonitorOID";
    public static final String OW_PORTFILTEROID_NM = "PortFilterOID";
    public static final String OW_SUBCOMPONENTFILTERFLAG_NM = "SubcomponentFilterFlag";

    private Class cls = null;
    private Class pts[] = null;

    private ParameterDescriptor pmd[] = null;

    public PropertyDescriptor[] getPropertyDescriptors ( )
    {
        // parentpds is always empty here, so the merged array ends up holding exactly the six
        // descriptors in the order listed.
        PropertyDescriptor parentpds[] =new PropertyDescriptor[0] ;

        try
        {
            // Each PropertyDescriptor(name, class) looks up the standard accessor pair on
            // MonitorFilter, with isX allowed for a boolean getter, and throws if the pair is
            // missing; any such failure, like a failed class load, drops to the fallback below.
            cls = this.getClass().getClassLoader().loadClass("com.obviro.broadscope.monitor.MonitorFilter");
            PropertyDescriptor EquipMgrOIDPds = new PropertyDescriptor("EquipMgrOID", cls );
            PropertyDescriptor GroupOIDPds = new PropertyDescriptor("GroupOID", cls );
            PropertyDescriptor InterfaceFilterOIDPds = new PropertyDescriptor("InterfaceFilterOID", cls );
            PropertyDescriptor MonitorOIDPds = new PropertyDescriptor("MonitorOID", cls );
            PropertyDescriptor PortFilterOIDPds = new PropertyDescriptor("PortFilterOID", cls );
            PropertyDescriptor SubcomponentFilterFlagPds = new PropertyDescriptor("SubcomponentFilterFlag", cls );
            PropertyDescriptor []pds = new PropertyDescriptor[] { EquipMgrOIDPds,GroupOIDPds,InterfaceFilterOIDPds,MonitorOIDPds,PortFilterOIDPds,SubcomponentFilterFlagPds } ;
            PropertyDescriptor []allpds=new PropertyDescriptor[pds.length+parentpds.length];
            System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
            System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
            return allpds ;

        }
        catch( Exception ex )
        {
            try
            {
                // The fallback repeats the identical build, changing only the class loader used to
                // find MonitorFilter.
                cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass("com.obviro.broadscope.monitor.MonitorFilter");
                PropertyDescriptor EquipMgrOIDPds = new PropertyDescriptor("EquipMgrOID", cls );
                PropertyDescriptor GroupOIDPds = new PropertyDescriptor("GroupOID", cls );
                PropertyDescriptor InterfaceFilterOIDPds = new PropertyDescriptor("InterfaceFilterOID", cls );
                PropertyDescriptor MonitorOIDPds = new PropertyDescriptor("MonitorOID", cls );
                PropertyDescriptor PortFilterOIDPds = new PropertyDescriptor("PortFilterOID", cls );
                PropertyDescriptor SubcomponentFilterFlagPds = new PropertyDescriptor("SubcomponentFilterFlag", cls );
                PropertyDescriptor []pds = new PropertyDescriptor[] { EquipMgrOIDPds,GroupOIDPds,InterfaceFilterOIDPds,MonitorOIDPds,PortFilterOIDPds,SubcomponentFilterFlagPds } ;
                PropertyDescriptor []allpds=new PropertyDescriptor[pds.length+parentpds.length];
                System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
                System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
                return allpds ;
            }
            catch( Exception e )
            {

            }
        }
        // Reached only when both attempts threw; the caller gets an empty array and no error is
        // reported.
        return new PropertyDescriptor[0] ;
    }

    /**
     * MonitorOID is capped at 128 here; any other name is resolved by the superclass, which may
     * throw OWExtendedAttributeNotFoundException.
     */
    public int getOWMaxLength(String pString)
            throws OWExtendedAttributeNotFoundException
    {
        if(pString.equals("MonitorOID"))
            return 128;
        else
            return super.getOWMaxLength(pString);
    }

    /**
     * Same 128 cap for MonitorOID, through the superclass variant that does not declare the
     * exception.
     */
    public int getOWMaxLengthNoExp(String pString)
    {
        if(pString.equals("MonitorOID"))
            return 128;
        else
            return super.getOWMaxLengthNoExp(pString);
    }

    /**
     * All six properties report false; equals is called on pName, so pName must not be null.
     */
    public boolean isContained(String pName)
    {
        if(pName.equals("EquipMgrOID"))
            return false;
        if(pName.equals("GroupOID"))
            return false;
        if(pName.equals("InterfaceFilterOID"))
            return false;
        if(pName.equals("MonitorOID"))
            return false;
        if(pName.equals("PortFilterOID"))
            return false;
        if(pName.equals("SubcomponentFilterFlag"))
            return false;
        else
            return super.isContained(pName);
    }

    /**
     * All six properties report true; any other name is decided by the superclass.
     */
    public boolean isSimple(String pName)
    {
        if(pName.equals("EquipMgrOID"))
            return true;
        if(pName.equals("GroupOID"))
            return true;
        if(pName.equals("InterfaceFilterOID"))
            return true;
        if(pName.equals("MonitorOID"))
            return true;
        if(pName.equals("PortFilterOID"))
            return true;
        if(pName.equals("SubcomponentFilterFlag"))
            return true;
        else
            return super.isSimple(pName);
    }

    public void initTypes()
    {
        // The superclass entries go in first, so the six puts below can add to them or replace
        // them.
        super.initTypes();
        attribTypes.put("EquipMgrOID", new OWBaseBeanAttributeValuePair("EquipMgrOID", "java.lang.String"));
        attribTypes.put("GroupOID", new OWBaseBeanAttributeValuePair("GroupOID", "java.lang.String"));
        attribTypes.put("InterfaceFilterOID", new OWBaseBeanAttributeValuePair("InterfaceFilterOID", "java.lang.String"));
        attribTypes.put("MonitorOID", new OWBaseBeanAttributeValuePair("MonitorOID", "java.lang.String"));
        attribTypes.put("PortFilterOID", new OWBaseBeanAttributeValuePair("PortFilterOID", "java.lang.String"));
        // The five OID properties are registered as String with no default, while the flag is
        // registered as Boolean with a default of false.
        attribTypes.put("SubcomponentFilterFlag", new OWBaseBeanAttributeValuePair("SubcomponentFilterFlag", "java.lang.Boolean", Boolean.valueOf(false)));
    }

    public String getElementType(String pName)
    {
        // No element types are declared for this bean, so every name is resolved by the
        // superclass.
        return super.getElementType(pName);
    }

    public Set getEncryptedAttribs()
    {
        HashSet _attribs = null;
        // A new set holding the superclass's encrypted names, with nothing added here; changing
        // the returned set does not change the superclass's set.
        _attribs = new HashSet(0);
        _attribs.addAll(super.getEncryptedAttribs());
        return _attribs;
    }
}
