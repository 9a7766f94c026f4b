/*
 * Registers the KPI test drivers with DDIAdaptorFactory and reaches them only through adaptors the
 * factory creates for the DDI_KPI component and one equipment. supported() asks the
 * KPI_GET_SUPPORTED service for the names the driver lists. collect() asks KPI_COLLECT_DATA for
 * values of the named KPIs. Both go through call(), which requires a successful response. The
 * first driver is unregistered in finally before the CMS driver is registered, so each part sees
 * only its own driver.
 */
package com.obviro.broadscope.kpi.drivers.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.host.HostLauncher;
import com.obviro.redcell.ddi.common.DDIAdaptor;
import com.obviro.redcell.ddi.common.DDIAdaptorFactory;
import com.obviro.redcell.ddi.common.DDINotImplementedException;
import com.obviro.redcell.ddi.common.DDIRequest;
import com.obviro.redcell.ddi.common.DDIResponse;
import com.obviro.redcell.ddi.service.DDService;
import com.obviro.redcell.ddi.service.DDServiceActionParams;
import com.obviro.redcell.ddi.service.DDServiceFactoryParams;
import com.obviro.redcell.ddi.service.kpi.KPICollectedData;
import com.obviro.redcell.ddi.service.kpi.KPIDataType;
import com.obviro.redcell.ddi.service.kpi.KPISupportedData;
import com.obviro.runtime.IOWBaseBean;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The KPI test drivers, registered with the host's device-driver registry and reached through it. */
class KPITestDriverTest
{
    /**
     * The equipment both services are created for, and the OID stamped on the collect request.
     */
    private static final String DEVICE = "RedCell.Config.EquipmentManager::2130706433";

    /**
     * Builds the service description (component DDI_KPI, the given service ID) and the factory
     * params for DEVICE. The factory throws DDINotImplementedException when no registered driver
     * lists the service, which the KPI_OTHER case checks.
     */
    private static DDIAdaptor adaptor(String pService) throws Exception
    {
        DDService _service = new DDService();
        _service.setComponentID("DDI_KPI");
        _service.setServiceID(pService);
        DDServiceFactoryParams _params = new DDServiceFactoryParams();
        _params.setService(_service);
        _params.setEquipmentOID(DEVICE);
        return DDIAdaptorFactory.createAdaptor(_params);
    }

    /**
     * Creates a request for pMethod, puts pData in its in-params as common data, executes it and
     * returns the out-params' common data. The response must report success, so a failing driver
     * stops the test here rather than at a later cast.
     */
    private static IOWBaseBean call(DDIAdaptor pAdaptor, String pMethod, IOWBaseBean pData) throws Exception
    {
        DDIRequest _request = pAdaptor.createRequest(pMethod);
        ((DDServiceActionParams) _request.getInParams()).setCommonData(pData);
        DDIResponse _response = pAdaptor.executeRequest(_request);
        assertTrue(_response.getSuccess());
        return ((DDServiceActionParams) _response.getOutParams()).getCommonData();
    }

    private static List<String> supported() throws Exception
    {
        List<String> _names = new ArrayList<String>();
        // The KPISupportedData goes in empty; the driver fills its supported list, and only the
        // names are kept, in the driver's order.
        KPISupportedData _data = (KPISupportedData) call(adaptor("KPI_GET_SUPPORTED"), "Read", new KPISupportedData());
        for (KPIDataType _type : _data.getSupportedData())
        {
            _names.add(_type.getName());
        }
        return _names;
    }

    /**
     * A Read on the collect adaptor comes first and its answer is discarded; the Execute then
     * carries the device OID and the map of wanted names. Each name maps to the placeholder
     * "asked". The driver replaces the ones it knows with values and leaves the others, so an
     * unknown KPI comes back still "asked".
     */
    private static Map<String, Object> collect(String... pNames) throws Exception
    {
        DDIAdaptor _collect = adaptor("KPI_COLLECT_DATA");
        call(_collect, "Read", new KPICollectedData());
        KPICollectedData _data = new KPICollectedData();
        _data.setOID(DEVICE);
        Map<String, Object> _wanted = new HashMap<String, Object>();
        for (String _name : pNames)
        {
            _wanted.put(_name, "asked");
        }
        _data.setCollectedData(_wanted);
        return ((KPICollectedData) call(_collect, "Execute", _data)).getCollectedData();
    }

    @Test
    void supportedAndCollectedKPIsComeFromTheDriverRules() throws Exception
    {
        HostLauncher.boot();
        DDIAdaptorFactory.registerDriver(ServiceEnumSetupRule.class.getName(), ServiceSetupRule.class.getName());
        try
        {
            // List equality, so the order of the two names is checked as well as the contents.
            assertEquals(List.of("PM_KPI_Test_CPUUtilization", "DDIKpiMemoryAvailable"), supported());
            Map<String, Object> _values = collect("PM_KPI_Test_CPUUtilization", "DDIKpiMemoryAvailable", "UnknownKPI");
            // The CPU KPI comes back as a map of three entries, and the memory KPI as a Float
            // between 0 and 512.
            assertEquals(3, ((Map<?, ?>) _values.get("PM_KPI_Test_CPUUtilization")).size());
            float _free = ((Float) _values.get("DDIKpiMemoryAvailable")).floatValue();
            assertTrue(_free >= 0 && _free <= 512);
            assertEquals("asked", _values.get("UnknownKPI"));
            // A service the driver does not list is not served.
            assertThrows(DDINotImplementedException.class, () -> adaptor("KPI_OTHER"));
        }
        finally
        {
            DDIAdaptorFactory.unregisterDriver(ServiceSetupRule.class.getName());
        }

        // The CMS driver (no enumeration) lists its security KPIs and fills every KPI asked for.
        DDIAdaptorFactory.registerDriver(null, CMSServiceSetupRule.class.getName());
        // The CMS driver was registered with a null enumeration rule, only its setup rule. It must
        // list DDIKpiEmailSpamFound, return it as a BigInteger and return the memory KPI as a
        // Float.
        try
        {
            assertTrue(supported().contains("DDIKpiEmailSpamFound"));
            Map<String, Object> _values = collect("DDIKpiEmailSpamFound", "DDIKpiMemoryAvailable");
            assertTrue(_values.get("DDIKpiEmailSpamFound") instanceof BigInteger);
            assertTrue(_values.get("DDIKpiMemoryAvailable") instanceof Float);
        }
        finally
        {
            DDIAdaptorFactory.unregisterDriver(CMSServiceSetupRule.class.getName());
        }
    }
}
