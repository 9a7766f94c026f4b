/*
 * Stand-in for the host platform: the message catalogue. The host's texts are not here: a
 * message is given as its key (category and number), followed by its substitution values.
 */
package com.obviro.core.message;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

public class OWMSGQuery
{
    public static String fetchMessage(String pCategory, long pNumber)
    {
        return pCategory + ":" + pNumber;
    }

    public static String fetchMessageWithSubstitution(String pCategory, long pNumber, String[] pValues)
    {
        return fetchMessage(pCategory, pNumber) + (pValues == null ? "" : " " + Arrays.asList(pValues));
    }

    public static String fetchMessageWithSubstitution(String pCategory, long pNumber, String pValue)
    {
        return fetchMessageWithSubstitution(pCategory, pNumber, new String[] { pValue });
    }

    /** Puts the values in the places {0}, {1}, ... of the text. */
    public static String substParms(String pText, List pValues)
    {
        return pText == null ? null : MessageFormat.format(pText.replace("'", "''"), pValues.toArray());
    }
}
