package com.obviro.broadscope.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.migration.OWGenericAttribute;
import com.obviro.migration.OWGenericBean;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The converters the migration import runs on beans of an older release. */
class ImportConverterTest
{
    private static OWGenericBean monitor(String pType)
    {
        OWGenericBean _bean = new OWGenericBean("com.obviro.broadscope.monitor.Monitor",
            "com.obviro.broadscope.monitor.Monitor::" + pType);
        _bean.getAttributes().add(new OWGenericAttribute("Name", "java.lang.String", pType));
        _bean.getAttributes().add(new OWGenericAttribute("MonitorTypeID", "java.lang.String", pType));
        return _bean;
    }

    private static String value(OWGenericBean pBean, String pName)
    {
        for (OWGenericAttribute _attr : pBean.getAttributes())
        {
            if (_attr.getName().equals(pName))
            {
                return _attr.getValue();
            }
        }
        return null;
    }

    @Test
    void vrfAndIpslaMonitorsGetAPresentationTypeOthersStayAsTheyAre()
    {
        MonitorConverter _converter = new MonitorConverter();
        List<OWGenericBean> _vrf = _converter.convertGenericBean(monitor("PM:VRFMonitor"), null);
        assertEquals("1", value(_vrf.get(0), "PresentationType"));
        List<OWGenericBean> _icmp = _converter.convertGenericBean(monitor("ICMPMonitor"), null);
        assertEquals(1, _icmp.size());
        assertEquals(2, _icmp.get(0).getAttributes().size());
    }

    @Test
    void implicitTargetStatesBecomeImplicitMonitorEquipStates()
    {
        OWGenericBean _old = new OWGenericBean("com.obviro.broadscope.monitor.ImplicitTargetState",
            "com.obviro.broadscope.monitor.ImplicitTargetState::7");
        OWGenericBean _new = new ImplicitTargetConverter().convertGenericBean(_old, null).get(0);
        assertEquals("com.obviro.broadscope.monitor.MonitorEquipState", _new.getClassName());
        assertEquals("com.obviro.broadscope.monitor.MonitorEquipState::7", _new.getOID());
        assertTrue(Boolean.parseBoolean(value(_new, "IsImplicit")));
    }
}
