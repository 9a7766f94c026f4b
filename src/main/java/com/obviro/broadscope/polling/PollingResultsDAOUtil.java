package com.obviro.broadscope.polling;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Some static DAO utilities for working with the sql table for data exchange on polling results with external systems.
 *
 */
public class PollingResultsDAOUtil {

  /** Symbolic placeholder within JDBC SQL statements */
  private static final char PARAMETER_PLACEHOLDER = '?';
  
  /** 
   * Disallow instantiation
   */
  private PollingResultsDAOUtil() {
    throw new AssertionError(String.format("The utility class %s may not be instantiated.",
        getClass().getSimpleName()));
  }
    
  /**
   * Combine a number of string elements by a common delimiter string
   * 
   * @param pDelim Joining delimiter
   * @param pStrings String elements to join
   * @return The joined string
   */
  public static String join(String pDelim, String... pStrings) {
    Preconditions.checkNotNull(pStrings, "Element collection must not be null");
    StringBuilder _joinedElements = new StringBuilder();
    for (String pElement : pStrings) {
      // The delimiter is added only once the builder holds text, so empty leading elements get
      // none: join(",", "", "a") gives "a". A null element is appended as "null".
      if (_joinedElements.length() > 0) {
        _joinedElements.append(pDelim);
      }
      _joinedElements.append(pElement);
    }
    return _joinedElements.toString();
  }

    /**
     * Combine a number of string elements by a common delimiter string
     * 
     * @param pDelim Joining delimiter
     * @param pStrings String elements to join
     * @param pSQLQuotes Include single quotes around the string elements
     * @return The joined string
     */
    public static String join(String pDelim, Collection<String> pStrings, boolean pSQLQuotes) {
        Preconditions.checkNotNull(pStrings, "Element collection must not be null");
        StringBuilder _joinedElements = new StringBuilder();
        for(Iterator<String> _i = pStrings.iterator(); _i.hasNext();)
        {
            String pElement = _i.next();
            // Same non-empty check as the varargs join. With quotes on, ["a","b"] and ", " give
            // "'a', 'b'".
            if(_joinedElements.length() > 0)
                _joinedElements.append(pDelim);
            if(pSQLQuotes)
                _joinedElements.append('\'');
            _joinedElements.append(pElement);
            if(pSQLQuotes)
                _joinedElements.append('\'');
        }

        return _joinedElements.toString();
    }

  /**
   * Create a map against which columns can be resolved by their names. Each entry of the column array must consist of
   * column name, followed by a single blank, followed by the (optional) column type.
   * 
   * @param pColumns Column definition strings
   * @return A map containing all columns which can be retrieved by requesting the column name
   */
    public static Map<String, String> getColumnMap(String[] pColumns) {
        Preconditions.checkNotNull(pColumns, "Columns array must not be null");
        Map<String, String> _columnMap = new LinkedHashMap<String, String>();
        for (int i = 0; i < pColumns.length; i++) {
            // The name is everything before the first blank and the type is everything after it.
            // An entry without a blank throws StringIndexOutOfBoundsException. For a duplicate
            // name the later type wins, but the entry keeps its first position.
            String _name = pColumns[i].substring(0, pColumns[i].indexOf(' '));
            String _type = pColumns[i].substring(pColumns[i].indexOf(' ') + 1);
            _columnMap.put(_name, _type);
        }
        return _columnMap;
    }

  /** 
   * Create a preparedstatement parameter list of {@code pCount} {@link #PARAMETER_PLACEHOLDER} entries delimited by
   * a comma and a blank.
   * <pre>?, ?, ? ... </pre>
   * 
   * @param pCount Number of parameter placeholders
   * @return The PreparedStatement parameter string
   */
    public static String createJDBCParmString(int pCount) {
        StringBuilder _builder = new StringBuilder();
        for (int i = 0; i < pCount; i++) {
            // Example: 3 gives "?, ?, ?". Zero or a negative count gives "".
            if (_builder.length() > 0) {
                _builder.append(", ");
            }
            _builder.append(PARAMETER_PLACEHOLDER);
        }
        return _builder.toString();
    }

  /**
   * Construct a new value array from a composite record. If a value is empty, the array element receives a {@code null}
   * value, so that it is immediately accessible by the JDBC parsers.
   * 
   * @param pCompositeRecord The record to split, must not be {@code null}
   * @param pDelimiter Delimiter to split with
   * @param pPadColumns Number of array elements. Missing elements are {@code null} initialized.
   * @return The array with all column value elements
   */
    public static Object[] createJDBCValueArray(String pCompositeRecord, String pDelimiter, int pPadColumns) {
        Preconditions.checkNotNull(pCompositeRecord, "Delimited record must not be null");
        // The delimiter is a regex, so "|" must be passed as "\\|". split drops trailing empty
        // fields, and copyOf pads with null or truncates to pPadColumns. Example: "a||b|" with 5
        // gives [a, null, b, null, null]. A negative count throws NegativeArraySizeException.
        String[] _results = Arrays.copyOf(pCompositeRecord.split(pDelimiter), pPadColumns);
        for (int i = 0; i < _results.length; i++) {
            if (_results[i] != null && _results[i].isEmpty()) {
                _results[i] = null;
            }
        }
        return _results;
   }


}
