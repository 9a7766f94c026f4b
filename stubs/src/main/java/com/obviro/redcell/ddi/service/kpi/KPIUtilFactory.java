/*
 * Each lookup rereads the resource, treating a missing one as empty. It splits the name's value on
 * commas, keeping empty fields, and parses each part; a blank bound gives null.
 */
package com.obviro.redcell.ddi.service.kpi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the host platform: the catalogue of common key metrics, those that the classpath
 * resource oware-common-kpis.properties lists (<name>=<composite>,<data type>,<conversion type>,
 * <min>,<max>).
 */
public class KPIUtilFactory {

    public static final String COMMON_KPIS_RESOURCE = "oware-common-kpis.properties";

    private KPIUtilFactory() {
    }

    public static IKPIUtil56 createKPIUtil() {
        return new IKPIUtil56() {
            public KPIDataType getCommonKPI(String pName) {
                Properties _kpis = new Properties();
                try (InputStream _in = KPIUtilFactory.class.getClassLoader().getResourceAsStream(COMMON_KPIS_RESOURCE)) {
                    if (_in != null) {
                        _kpis.load(_in);
                    }
                } catch (IOException _e) {
                    throw new IllegalStateException("Cannot read " + COMMON_KPIS_RESOURCE, _e);
                }
                if (_kpis.getProperty(pName) == null) {
                    return null;
                }
                String[] _values = _kpis.getProperty(pName).split(",", -1);
                KPIDataType _type = new KPIDataType();
                _type.setName(pName);
                _type.setComposite(Boolean.parseBoolean(_values[0].trim()));
                _type.setDataType(Integer.parseInt(_values[1].trim()));
                _type.setConversionType(Integer.parseInt(_values[2].trim()));
                _type.setMinValue(_values[3].trim().isEmpty() ? null : Double.valueOf(_values[3].trim()));
                _type.setMaxValue(_values[4].trim().isEmpty() ? null : Double.valueOf(_values[4].trim()));
                return _type;
            }
        };
    }
}
