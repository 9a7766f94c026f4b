package com.obviro.redcell.ddi.service.kpi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the host platform: the catalogue of common key metrics. It holds the metrics the
 * host defines with defineCommonKPI; the stand-in defines none by itself.
 */
public class KPIUtilFactory {

    private static final Map<String, KPIDataType> common = new ConcurrentHashMap<String, KPIDataType>();

    private KPIUtilFactory() {
    }

    public static void defineCommonKPI(KPIDataType pDataType) {
        common.put(pDataType.getName(), pDataType);
    }

    public static IKPIUtil56 createKPIUtil() {
        return new IKPIUtil56() {
            public KPIDataType getCommonKPI(String pName) {
                return common.get(pName);
            }
        };
    }
}
