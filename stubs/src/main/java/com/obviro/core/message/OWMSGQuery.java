/*
 * Stand-in for the host platform: the message catalogue. The host's texts are not here: a
 * message is given as its key (category and number), followed by its substitution values, unless
 * the component ships its text in owareapps/performance/etc/messages.properties under
 * oware.user.root (keys category:number).
 */
package com.obviro.core.message;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class OWMSGQuery
{
    private static Properties texts;

    public static String fetchMessage(String pCategory, long pNumber)
    {
        String _key = pCategory + ":" + pNumber;
        return texts().getProperty(_key, _key);
    }

    private static synchronized Properties texts()
    {
        if (texts == null)
        {
            texts = new Properties();
            String _root = System.getProperty("oware.user.root", System.getenv("OWARE_USER_ROOT"));
            File _file = new File(_root == null ? "." : _root, "owareapps/performance/etc/messages.properties");
            if (_file.isFile())
            {
                try (InputStream _in = new FileInputStream(_file))
                {
                    texts.load(_in);
                }
                catch (Exception _e)
                {
                    throw new IllegalStateException("cannot read " + _file, _e);
                }
            }
        }
        return texts;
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
