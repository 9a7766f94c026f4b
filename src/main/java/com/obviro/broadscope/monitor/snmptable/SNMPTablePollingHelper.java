package com.obviro.broadscope.monitor.snmptable;

import com.obviro.broadscope.monitor.snmp.SNMPColumnType;
import com.obviro.broadscope.monitor.snmp.SNMPConversionEntry;
import com.obviro.broadscope.monitor.snmp.SNMPDataType;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.PollingAttributeDef;
import com.obviro.redcell.rci.snmp.MibSizeConstraint;
import com.obviro.redcell.rci.snmp.MibValidValue;
import com.obviro.runtime.OWBaseVector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Class for snmp table polling utilities
 *
 */
public class SNMPTablePollingHelper {

    private static Logger log = Logger.getLogger(SNMPTablePollingHelper.class);

    /**
     * Internal class for mib syntax (for converting OCTET STRING)
     */
    private static class MibIndexSyntax {
        /**
         * Holds -1 when the index length varies; otherwise it holds the fixed number of octets.
         */
        private long sizeConstraint;
        private String syntax;

        public MibIndexSyntax(){};

        public long getSizeConstraint() {
            return sizeConstraint;
        }

        public void setSizeConstraint(long pSizeConstraint) {
            this.sizeConstraint = pSizeConstraint;
        }

        public String getSyntax() {
            return syntax;
        }

        public void setSyntax(String pSyntax) {
            this.syntax = pSyntax;
        }
    }

    private static final String AT_INSTANCE = "@instance";
    private static final String AT_ROW_IDENTIFIER = "@RowIdentifier";

    /**
     * Looked up from the message catalogue each time an instance is created.
     */
    private String rawSysUptimeOid = loadRawSysUpTimeOID();

    /**
     * Get the OID bound with raw_sysuptime from the msgset
     * @return the OID for raw_sysuptime
     */
    private static String loadRawSysUpTimeOID() {
        String rawOID = OWMSGQuery.fetchMessage("PM_MONITOR_RAW_SYSUPTIME", 2L);
        return rawOID;
    }

    /**
     * Create an attribute definition from a snmp column type
     *
     * @param pColumnType SNMPColumnType
     * @return PollingAttributeDef
     */
    public static PollingAttributeDef createAttributeDef(SNMPColumnType pColumnType)
    {
        // Both stay 0 when neither the meta syntax nor the syntax is recognised, and the
        // definition is still created with those zeros.
        int _metricType = 0;
        int _type = 0;
        String _metaSyntax = pColumnType.getMetaSyntax();
        // The meta syntax is checked first. A match that sets a nonzero metric type skips the
        // syntax fallback below.
        if( _metaSyntax != null && _metaSyntax.length() > 0 ) {
            if( "Counter".equals(_metaSyntax) || "Counter32".equals(_metaSyntax) || "Counter64".equals(_metaSyntax)) {
                _metricType = 1;
                _type = 10;
            }
            else if ("DisplayString".equals(_metaSyntax) ||
                    "EntryStatus".equals(_metaSyntax)) {
                _type = 1;
            }
            else if ("Gauge".equals(_metaSyntax) || "Gauge32".equals(_metaSyntax)) {
                _metricType = 2;
                _type = 9;
            }
            else if( "Integer32".equals(_metaSyntax)) {
                _metricType = 2;
                _type = 9;
            }
            else if( "CounterBasedGauge64".equals(_metaSyntax)) {
                _metricType = 2;
                _type = 9;
            }
            else if( "IpAddress".equals(_metaSyntax)) {
                _type = 11;
            }
            else if( "TimeTicks".equals(_metaSyntax)) {
                _metricType = 1;
                _type = 2;
            }
        }

        // DisplayString, EntryStatus and IpAddress leave the metric type at 0, so this check still
        // runs and can overwrite their type. For example, IpAddress over OCTET STRING ends as type
        // 1.
        if( _metricType == 0 ) {
            String _syntax = pColumnType.getSyntax();
            if( _syntax.equals("OBJECT IDENTIFIER") || _syntax.equals("OCTET STRING") ||
                _syntax.equals("DisplayString") || _syntax.equals("CHOICE") ) {
                _type = 1;
            }
            else if( _syntax.equals("INTEGER") ) {
                _metricType = 2;
                _type = 2;
            }
            else if( _syntax.equals("BOOLEAN") ) {
                _metricType = 3;
                _type = 2;
            }
        }

        // Value constraints take precedence; the conversion table is read only when the column has
        // none.
        Map<Object,String> _codeTable = null;
        OWBaseVector<MibValidValue> _values = pColumnType.getValuesConstraint();
        if ((_values != null) && (_values.size() > 0)) {
            _codeTable = new HashMap<Object,String>(_values.size());
            for (MibValidValue _value : _values) {
                // Enumeration values are narrowed to int, so a value outside the int range wraps
                // before it becomes a key.
                _codeTable.put(new Integer( (int) _value.getValue() ), _value.getName());
            }
        }
        else if (pColumnType.getConversion() != null) {
            // Any conversion sets metric type 2, replacing what the syntax checks chose. An empty
            // table yields type 10 and a non-empty one type 2.
            _metricType = 2;
            if (pColumnType.getConversion().getConversionTable() != null && !pColumnType.getConversion().getConversionTable().isEmpty()) {
                _type = 2;
                Collection <SNMPConversionEntry> _conversionTable = pColumnType.getConversion().getConversionTable();
                if (_conversionTable.size() > 0) {
                    _codeTable = new HashMap<Object,String>(_conversionTable.size());
                    Iterator<SNMPConversionEntry> _iter = _conversionTable.iterator();
                    while (_iter.hasNext()) {
                        SNMPConversionEntry _entry = _iter.next();
                        // When values repeat, the text of the last entry wins.
                        _codeTable.put(_entry.getValue(), _entry.getText());
                    }
                }
            }
            else {
                _type = 10;
            }
        }

        if (log.isTraceEnabled()) {
            log.trace("creating attr def for " + pColumnType.getName()+ "(" + pColumnType.getOID() + ") as metric type " + _metricType);
        }
        // create the PollingAttributeDef
        PollingAttributeDef _def = new PollingAttributeDef(pColumnType.getName(),
                pColumnType.getName(),
                pColumnType.getUnits(),
                true, _type, _metricType);
        _def.setCodeTable(_codeTable);

        return _def;
    }

    /**
     * Decodes the octet string into the corresponding string values.
     *
     * @param pOctetString octet string (the actual input)
     * @param pColumnType the column type associated with the data
     * @return decoded string
     */
    public static String decoOctetString(String pOctetString, SNMPColumnType pColumnType) {
        // Index parts are joined with dots. Null is returned when no column type is given or no
        // part could be parsed.
        String _parsedString = null;
        if (pColumnType != null) {
            List<String> _stringList = Octet2Strings(pOctetString, pColumnType);
            if (_stringList != null) {
                for (String _value : _stringList) {
                    if (_parsedString == null) _parsedString = _value;
                    else _parsedString = _parsedString + "." + _value;
                }
            }
        }
        return _parsedString;
    }


    /**
     * Convert an Octet string to a list of strings corresponding to each index part.
     *
     * @param pOctetString String OCTET STRING
     * @param pColumnType SNMPColumnType
     * @return List<String>
     */
    private static List<String> Octet2Strings(String pOctetString, SNMPColumnType pColumnType) {
        List<String> _parsedList = new ArrayList<String>();

        // Tokens are consumed in order, one index part at a time. For example, parts
        // [variable-length OCTET STRING, INTEGER] and input "3.97.98.99.7" give ["abc", "7"].
        List<MibIndexSyntax> _syntaxList = getIndexSyntaxInfo(pColumnType);
        StringTokenizer _st = new StringTokenizer(pOctetString, ".");
        int _index = 0;
        try {
            if (_syntaxList != null && !_syntaxList.isEmpty()) {
                while (_st.hasMoreTokens() && _index < _syntaxList.size()) {
                    MibIndexSyntax _indexSyntax = _syntaxList.get(_index);
                    String _syntax = _indexSyntax.getSyntax();
                    long _sizeConstraint =  _indexSyntax.getSizeConstraint();
                    if (_syntax.equals("OCTET STRING")) {
                        // With a fixed size from the constraint, no length prefix precedes the
                        // octets.
                        if (_sizeConstraint > 0) {
                            _parsedList.add(convertOctet2String(_st, _sizeConstraint));
                        }
                        else {
                            // use the first integer as size of string
                            String _value = _st.nextToken();
                            // If the prefix fails to parse, the generic handler below catches it
                            // and the parts parsed so far are returned.
                            long _size = Integer.parseInt(_value);
                            _parsedList.add(convertOctet2String(_st, _size));
                        }
                    } else if (_syntax.equals("INTEGER")) {
                        // An integer index part is one token, taken as is.
                        _parsedList.add(_st.nextToken());
                    }
                    // A syntax that is neither OCTET STRING nor INTEGER consumes no token but
                    // still moves on to the next part.
                    _index++;
                }
            }
        } catch (NoSuchElementException _e) {
            if (log.isDebugEnabled()) {
              log.debug("Octet2Strings No such element exception");
            }
            // if index can not be parsed from octet string,
            // we'll just ignore this index and continue with the next group of snmp query.
            // this will result in no evaluation for this particular index, which can be
            // later tested as true alert again by next polling.
        }
        catch (Exception _e) {
            log.error(_e, _e);
        }

        return _parsedList;
    }

    /**
     * Convert the next size integers to ASCII chars
     *
     * @param pStringTokens StringTokenizer (of Integer Strings)
     * @param pSize long (size of string)
     * @return String
     */
    private static String convertOctet2String(StringTokenizer pStringTokens, long pSize) {

        StringBuilder _sb = new StringBuilder();
        // Each token is one octet cast to a char, so size 2 with tokens "97.98" yields "ab". Too
        // few tokens throw NoSuchElementException to the caller.
        for (int i=0; i<pSize; i++ ) {
            char _c = (char) Integer.parseInt(pStringTokens.nextToken());
            _sb.append(_c);
        }

        return _sb.toString();
    }

    /**
     * Returns a list of MibIndexSyntax
     *
     * @param pColumnType the snmp column type
     * @return List<MibIndexSyntax>
     */
    private static List<MibIndexSyntax> getIndexSyntaxInfo(SNMPColumnType pColumnType) {

        List<MibIndexSyntax> _syntaxList = new ArrayList<MibIndexSyntax>();
        OWBaseVector _indexTypes = pColumnType.getIndexTypes();
        Iterator _iter = _indexTypes.iterator();
        while (_iter.hasNext()) {
            SNMPDataType _dataType = (SNMPDataType) _iter.next();
            MibIndexSyntax _mibIndex = new MibIndexSyntax();
            // -1 marks a variable-length index. Only a constraint with equal min and max gives a
            // fixed size.
            _mibIndex.setSizeConstraint(-1);
            _mibIndex.setSyntax(_dataType.getSyntax());

            MibSizeConstraint _sizeConstraint = _dataType.getSizeContraint();

            if (_sizeConstraint != null && _sizeConstraint.getMax() == _sizeConstraint.getMin()) {
                _mibIndex.setSizeConstraint(_dataType.getSizeContraint().getMax());
            }

            _syntaxList.add(_mibIndex);
        }

        return _syntaxList;
    }

    /**
     * Parameterize the series name with data
     *
     * @param pSeriesName String
     * @param pRowIdentifier String
     * @param pValue String
     * @return String
     */
    public static String constructSeriesName(String pSeriesName, String pRowIdentifier, String pValue)
    {
        Vector _names = new Vector();

        // For "@instance" the dot-separated parts of the value become separate substitution
        // parameters, so "2.5" gives "2" and "5". Any other identifier passes the whole value as
        // one parameter.
        if (pRowIdentifier.equalsIgnoreCase(AT_INSTANCE)) {
            // tokenize the string into its elements
            StringTokenizer _st = new StringTokenizer(pValue, ".");
            while (_st.hasMoreTokens()) {
                _names.add(_st.nextToken());
            }
        }
        else {
            _names.add(pValue);
        }

        String _seriesName = OWMSGQuery.substParms(pSeriesName, _names);

        return _seriesName;
    }


}
