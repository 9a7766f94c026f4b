/*
 * Stand-in for the rendion ajl library (not served by any registry): reads a dataset file. Each
 * <query name="..."> element's text is a named statement, put in the Context under its name
 * (an existing one is replaced only when pReplace is true). When pIntoDatabase is true, each
 * <sql> element's text is run, and each <row table="t" col="value" ...> inserted, through the
 * data source named pDataSourceKey.
 */
package com.rendion.ajl;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DatasetUtils
{
    public static void load(String pDataSourceKey, String pFile, boolean pIntoDatabase, boolean pReplace)
    {
        Document _doc;
        try
        {
            _doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(pFile));
        }
        catch (Exception _e)
        {
            throw new CheckedExceptionWrapper("Cannot read dataset " + pFile, _e);
        }
        NodeList _queries = _doc.getElementsByTagName("query");
        for (int i = 0; i < _queries.getLength(); i++)
        {
            Element _query = (Element) _queries.item(i);
            String _name = _query.getAttribute("name");
            if (pReplace || !Context.has(_name))
            {
                Context.putEnv(_name, _query.getTextContent().trim());
            }
        }
        if (pIntoDatabase)
        {
            loadIntoDatabase(pDataSourceKey, _doc, pFile);
        }
    }

    private static void loadIntoDatabase(String pDataSourceKey, Document pDoc, String pFile)
    {
        Object _ds = Context.get(pDataSourceKey);
        if (!(_ds instanceof DataSource))
        {
            throw new CheckedExceptionWrapper(new SQLException("No data source " + pDataSourceKey));
        }
        try (Connection _conn = ((DataSource) _ds).getConnection())
        {
            NodeList _all = pDoc.getDocumentElement().getChildNodes();
            for (int i = 0; i < _all.getLength(); i++)
            {
                Node _node = _all.item(i);
                if (_node instanceof Element && "sql".equals(_node.getNodeName()))
                {
                    try (Statement _st = _conn.createStatement())
                    {
                        _st.execute(_node.getTextContent().trim());
                    }
                }
                else if (_node instanceof Element && "row".equals(_node.getNodeName()))
                {
                    insertRow(_conn, (Element) _node);
                }
            }
        }
        catch (SQLException _e)
        {
            throw new CheckedExceptionWrapper("Cannot load dataset " + pFile, _e);
        }
    }

    private static void insertRow(Connection pConn, Element pRow) throws SQLException
    {
        StringBuilder _cols = new StringBuilder();
        StringBuilder _marks = new StringBuilder();
        NamedNodeMap _attrs = pRow.getAttributes();
        java.util.List<String> _values = new java.util.ArrayList<String>();
        for (int i = 0; i < _attrs.getLength(); i++)
        {
            Node _attr = _attrs.item(i);
            if (!"table".equals(_attr.getNodeName()))
            {
                _cols.append(_cols.length() > 0 ? ", " : "").append(_attr.getNodeName());
                _marks.append(_marks.length() > 0 ? ", ?" : "?");
                _values.add(_attr.getNodeValue());
            }
        }
        try (PreparedStatement _ps = pConn.prepareStatement("INSERT INTO " + pRow.getAttribute("table") + " ("
            + _cols + ") VALUES (" + _marks + ")"))
        {
            for (int i = 0; i < _values.size(); i++)
            {
                _ps.setString(i + 1, _values.get(i));
            }
            _ps.executeUpdate();
        }
    }
}
