/*
 * Stand-in for the host platform: a date parsed from text. Accepts epoch milliseconds,
 * "yyyy-MM-dd HH:mm:ss[.SSS]", "yyyy-MM-dd" and Date.toString's form.
 */
package com.obviro.common.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OWDate
{
    private static final String[] FORMATS = { "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd",
        "EEE MMM dd HH:mm:ss zzz yyyy" };

    private final Date date;

    public OWDate(String pText) throws OWDateFormatterException
    {
        date = parse(pText);
    }

    public Date getJavaDate()
    {
        return date;
    }

    private static Date parse(String pText) throws OWDateFormatterException
    {
        if (pText == null)
        {
            throw new OWDateFormatterException("null date");
        }
        String _text = pText.trim();
        if (_text.matches("-?\\d+"))
        {
            return new Date(Long.parseLong(_text));
        }
        for (String _format : FORMATS)
        {
            try
            {
                SimpleDateFormat _f = new SimpleDateFormat(_format, Locale.US);
                _f.setLenient(false);
                return _f.parse(_text);
            }
            catch (ParseException _e)
            {
                // try the next form
            }
        }
        throw new OWDateFormatterException("Unparsable date: " + pText);
    }
}
