/*
 * Stand-in for the host platform: writes beans (one or a collection) as XML and reads them back
 * as a collection. Hands on to java.beans' XML encoder; the beans are JavaBeans.
 */
package com.obviro.common.data;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

public class OWDataXMLUtility
{
    /** pIndent is accepted for the callers; the encoder always indents. */
    public static String toXML(Object pBeans, boolean pIndent)
    {
        ArrayList<Object> _list = new ArrayList<Object>();
        if (pBeans instanceof Collection)
        {
            _list.addAll((Collection<?>) pBeans);
        }
        else
        {
            _list.add(pBeans);
        }
        ByteArrayOutputStream _out = new ByteArrayOutputStream();
        XMLEncoder _encoder = new XMLEncoder(_out, "UTF-8", true, 0);
        try
        {
            _encoder.writeObject(_list);
        }
        finally
        {
            _encoder.close();
        }
        return new String(_out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static Collection fromXML(String pXML) throws IOException
    {
        return read(new ByteArrayInputStream(pXML.getBytes(StandardCharsets.UTF_8)));
    }

    public static Collection fromXML(File pFile) throws IOException
    {
        try (InputStream _in = new FileInputStream(pFile))
        {
            return read(_in);
        }
    }

    private static Collection read(InputStream pIn) throws IOException
    {
        final IOException[] _error = new IOException[1];
        XMLDecoder _decoder = new XMLDecoder(pIn, null, _e -> _error[0] = new IOException("Bad bean XML: " + _e, _e),
            Thread.currentThread().getContextClassLoader());
        try
        {
            Object _value = _decoder.readObject();
            if (_error[0] != null)
            {
                throw _error[0];
            }
            return (Collection) _value;
        }
        catch (ArrayIndexOutOfBoundsException _e)
        {
            throw new IOException("No beans in the XML", _e);
        }
        finally
        {
            _decoder.close();
        }
    }
}
