/*
 * Stand-in for a caller of the component's API (another program of the host): boots the component
 * through HostLauncher.boot(), takes the bound IPerformanceAPI and its web-service facade
 * AxisPerformanceAPIImpl, and prints what they answer for a monitor, one of its attributes and its
 * targets over the last hour: the targets' monitors, the basic-metric definitions, the attribute's
 * metric definitions, its results (all, latest, top 1) and their aggregate.
 *   PerformanceAPIExample <monitor OID> <attribute name> <target OID> [<target OID> ...]
 */
package com.obviro.host;

import com.obviro.broadscope.performance.APMMonitorInfo;
import com.obviro.broadscope.performance.PMUtil;
import com.obviro.broadscope.performance.axis.AxisPerformanceAPIImpl;
import com.obviro.broadscope.pmi.equipment.IBasicMetric;
import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.pmi.performance.APMResult;
import com.obviro.broadscope.pmi.performance.IPerformanceAPI;
import com.obviro.broadscope.pmi.performance.axis.AxisAPMDataSeries;
import com.obviro.broadscope.pmi.performance.axis.AxisAPMResult;
import com.obviro.common.binder.Factory;
import com.obviro.redcell.container.context.IDataContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PerformanceAPIExample
{
    public static void main(String[] pArgs) throws Exception
    {
        HostLauncher.boot();
        System.out.print(run(pArgs));
        System.out.flush();
        System.exit(0);
    }

    /** What the API and the Axis facade answer, a line a call. */
    public static String run(String[] pArgs) throws Exception
    {
        IPerformanceAPI _api = Factory.getInstance(IPerformanceAPI.class);
        AxisPerformanceAPIImpl _axis = new AxisPerformanceAPIImpl(_api);
        String _monitor = pArgs[0];
        String _name = pArgs[1];
        final List<String> _targets = Arrays.asList(pArgs).subList(2, pArgs.length);
        String[] _targetArray = _targets.toArray(new String[0]);
        Date _end = new Date();
        Date _start = new Date(_end.getTime() - 3600000L);
        StringBuilder _out = new StringBuilder();
        List<APMMonitorInfo> _monitors = _api.getMonitorsByEntities(_targets, true);
        line(_out, "monitors", _monitors);
        line(_out, "axis monitors", _axis.getMonitorsByEntities(_targets, true));
        line(_out, "basic metrics", _api.getBasicMetricDefinitions().stream().map(IBasicMetric::getInvAttrName).sorted().collect(Collectors.toList()));
        line(_out, "axis basic metrics", Arrays.stream(_axis.getBasicMetricDefinitions()).map(IBasicMetric::getInvAttrName).sorted().collect(Collectors.toList()));
        APMMonitorInfo _info = null;
        for (APMMonitorInfo _m : _monitors)
        {
            _info = _m.getMonitorOID().equals(_monitor) ? _m : _info;
        }
        if (_info == null)
        {
            return _out.append("no monitor " + _monitor + "\n").toString();
        }
        line(_out, "definitions", _api.getMetricDefinitions(_info, _name));
        line(_out, "axis definitions", _axis.getMetricDefinitionsByMonitorAttribute(_info, _name));
        String _attribute = PMUtil.constructAttributeID(_name, _monitor, _info.getSubscriptionOID());
        line(_out, "results", values(_api.getDataByAttribute(_attribute, null, _targets, 1, _start, _end)));
        line(_out, "axis results", values(_axis.getDataByAttribute(_attribute, _targetArray, 1, _start, _end)));
        for (String _target : _targets)
        {
            line(_out, "latest " + _target, values(_api.getLatestAttributeData(_target, Arrays.asList(_attribute), 1, _start, _end)));
            line(_out, "axis latest " + _target, values(_axis.getLatestAttributeData(_target, new String[] {_attribute}, 1, _start, _end)));
        }
        line(_out, "top", values(_api.getDataByAttribute(_attribute, null, _targets, 1, _start, _end, true, 1)));
        line(_out, "axis top", values(_axis.getTopDataByEntityAttribute(_attribute, _targetArray, 1, _start, _end, true, 1)));
        IDataContext _context = new IDataContext()
        {
            public String getEntityType()
            {
                return "EquipmentManager";
            }

            public List<String> getContextItems()
            {
                return _targets;
            }
        };
        line(_out, "aggregate", values(_api.getAggregateDataForSummary(_context, Arrays.asList(_attribute), 1, _start, _end)));
        return _out.toString();
    }

    private static void line(StringBuilder pOut, String pName, Object pValue) throws Exception
    {
        pOut.append(pName).append('=').append(HostLauncher.text(pValue)).append('\n');
    }

    /** The values of each series of a result, or its error. */
    private static Object values(APMResult pResult)
    {
        if (pResult != null && pResult.hasError())
        {
            return "error " + pResult.getError().getMessage();
        }
        return values(pResult == null || pResult.getDataMap() == null ? new LinkedHashMap<String, List<APMDataPoint>>() : pResult.getDataMap());
    }

    private static Object values(AxisAPMResult pResult)
    {
        Map<String, List<APMDataPoint>> _series = new LinkedHashMap<String, List<APMDataPoint>>();
        for (AxisAPMDataSeries _s : pResult == null ? new AxisAPMDataSeries[0] : pResult.getData())
        {
            _series.put(_s.getDataSeriesName(), Arrays.asList(_s.getData()));
        }
        return values(_series);
    }

    private static Map<String, List<Double>> values(Map<String, List<APMDataPoint>> pSeries)
    {
        Map<String, List<Double>> _values = new LinkedHashMap<String, List<Double>>();
        for (Map.Entry<String, List<APMDataPoint>> _e : pSeries.entrySet())
        {
            _values.put(_e.getKey(), new ArrayList<Double>());
            for (APMDataPoint _point : _e.getValue())
            {
                _values.get(_e.getKey()).add(_point.getValue());
            }
        }
        return _values;
    }
}
