/*
 * Stand-in for the rendion ajl library (not served by any registry): statements over the data
 * source that the Context holds under the DB's key. Parameters are bound in order; rows come back
 * as HashObjects (lower-case column names, values as text). begin/commit/rollback and
 * execute(AutoCleanupTX) keep one connection per thread for the transaction; outside one, each
 * call takes and closes its own connection. SQL errors arrive as CheckedExceptionWrapper.
 */
package com.rendion.ajl;

import java.sql.BatchUpdateException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

public class DB
{
    private final String dataSourceKey;
    private final ThreadLocal<Connection> transaction = new ThreadLocal<Connection>();
    private final ThreadLocal<Map<String, PreparedStatement>> batches = new ThreadLocal<Map<String, PreparedStatement>>();
    private int limit = 0;

    public DB(String pDataSourceKey)
    {
        dataSourceKey = pDataSourceKey;
    }

    /** At most this many rows per query (0: all). */
    public void setLimit(int pLimit)
    {
        limit = pLimit;
    }

    // ---------------------------------------------------------------- statements
    public Result query(String pSQL, Object... pParams)
    {
        return run(pSQL, pParams);
    }

    /** The rows, each turned into an object by the mapper. */
    public List query(String pSQL, ResultMapper pMapper, Object... pParams)
    {
        List<Object> _mapped = new ArrayList<Object>();
        for (HashObject _row : run(pSQL, pParams))
        {
            try
            {
                _mapped.add(pMapper.mapRow(_row));
            }
            catch (RuntimeException _e)
            {
                throw _e;
            }
            catch (Exception _e)
            {
                throw new CheckedExceptionWrapper(_e);
            }
        }
        return _mapped;
    }

    public Result update(String pSQL, Object... pParams)
    {
        return run(pSQL, pParams);
    }

    public Result execute(String pSQL, Object... pParams)
    {
        return run(pSQL, pParams);
    }

    /** Calls a stored procedure (the text is the call, e.g. "{call p(?, ?)}"); rows it returns come back. */
    public Result procedure(String pCall, Object[] pParams)
    {
        Connection _conn = connection();
        try (CallableStatement _cs = _conn.prepareCall(pCall))
        {
            bind(_cs, pParams);
            return results(_cs, _cs.execute());
        }
        catch (SQLException _e)
        {
            throw new CheckedExceptionWrapper(_e);
        }
        finally
        {
            release(_conn);
        }
    }

    /** As procedure(pCall, pParams); the parameters are bound in order, no out parameters read. */
    public Result procedure(String pCall, Object[] pParams, int[] pIndexIn, int[] pIndexOut)
    {
        return procedure(pCall, pParams);
    }

    public Result procedure(String pCall, Object[] pParams, int[] pIndexIn, int[] pIndexOut, String[] pNamesOut,
        int[] pTypesOut)
    {
        return procedure(pCall, pParams);
    }

    private Result run(String pSQL, Object[] pParams)
    {
        Connection _conn = connection();
        try (PreparedStatement _ps = _conn.prepareStatement(pSQL))
        {
            if (limit > 0)
            {
                _ps.setMaxRows(limit);
            }
            bind(_ps, pParams);
            return results(_ps, _ps.execute());
        }
        catch (SQLException _e)
        {
            throw new CheckedExceptionWrapper(_e.getMessage() + " [" + pSQL + "]", _e);
        }
        finally
        {
            release(_conn);
        }
    }

    private static void bind(PreparedStatement pStatement, Object[] pParams) throws SQLException
    {
        if (pParams != null)
        {
            for (int i = 0; i < pParams.length; i++)
            {
                pStatement.setObject(i + 1, pParams[i]);
            }
        }
    }

    private static Result results(Statement pStatement, boolean pHasRows) throws SQLException
    {
        Result _result = new Result();
        if (!pHasRows)
        {
            _result.recordsAffected = pStatement.getUpdateCount();
            return _result;
        }
        try (ResultSet _rs = pStatement.getResultSet())
        {
            ResultSetMetaData _md = _rs.getMetaData();
            while (_rs.next())
            {
                HashObject _row = new HashObject();
                for (int i = 1; i <= _md.getColumnCount(); i++)
                {
                    _row.put(_md.getColumnLabel(i).toLowerCase(), _rs.getString(i));
                }
                _result.add(_row);
            }
        }
        _result.recordsAffected = _result.size();
        return _result;
    }

    // ---------------------------------------------------------------- batches
    /** Adds the statement with its parameters to this thread's batch of that statement. */
    public void addBatch(String pSQL, Object[] pParams) throws BatchUpdateException
    {
        Map<String, PreparedStatement> _batches = batches.get();
        if (_batches == null)
        {
            _batches = new LinkedHashMap<String, PreparedStatement>();
            batches.set(_batches);
        }
        try
        {
            PreparedStatement _ps = _batches.get(pSQL);
            if (_ps == null)
            {
                Connection _conn = transaction.get();
                if (_conn == null)
                {
                    throw new SQLException("addBatch outside begin/commit");
                }
                _ps = _conn.prepareStatement(pSQL);
                _batches.put(pSQL, _ps);
            }
            bind(_ps, pParams);
            _ps.addBatch();
        }
        catch (SQLException _e)
        {
            throw new CheckedExceptionWrapper(_e);
        }
    }

    /** Runs this thread's batches. */
    public void executeBatch() throws BatchUpdateException
    {
        Map<String, PreparedStatement> _batches = batches.get();
        batches.remove();
        if (_batches == null)
        {
            return;
        }
        try
        {
            for (PreparedStatement _ps : _batches.values())
            {
                _ps.executeBatch();
            }
        }
        catch (BatchUpdateException _e)
        {
            throw _e;
        }
        catch (SQLException _e)
        {
            throw new CheckedExceptionWrapper(_e);
        }
        finally
        {
            for (PreparedStatement _ps : _batches.values())
            {
                try
                {
                    _ps.close();
                }
                catch (SQLException _e)
                {
                    // closed with the connection anyway
                }
            }
        }
    }

    /** Indexes of the statements of a batch that failed. */
    public static int[] getFailedBatchIndexes(BatchUpdateException pException)
    {
        int[] _counts = pException.getUpdateCounts();
        List<Integer> _failed = new ArrayList<Integer>();
        for (int i = 0; _counts != null && i < _counts.length; i++)
        {
            if (_counts[i] == Statement.EXECUTE_FAILED)
            {
                _failed.add(i);
            }
        }
        int[] _result = new int[_failed.size()];
        for (int i = 0; i < _result.length; i++)
        {
            _result[i] = _failed.get(i);
        }
        return _result;
    }

    // ---------------------------------------------------------------- transactions
    public void begin()
    {
        if (transaction.get() == null)
        {
            try
            {
                Connection _conn = dataSource().getConnection();
                _conn.setAutoCommit(false);
                transaction.set(_conn);
            }
            catch (SQLException _e)
            {
                throw new CheckedExceptionWrapper(_e);
            }
        }
    }

    public void commit()
    {
        end(true);
    }

    public void rollback()
    {
        end(false);
    }

    /** Runs the work in a transaction of its own (or in the one already begun on this thread). */
    public void execute(AutoCleanupTX pWork)
    {
        boolean _own = transaction.get() == null;
        if (_own)
        {
            begin();
        }
        try
        {
            pWork.execute();
            if (_own)
            {
                commit();
            }
        }
        catch (RuntimeException _e)
        {
            if (_own)
            {
                rollback();
            }
            throw _e;
        }
        catch (Exception _e)
        {
            if (_own)
            {
                rollback();
            }
            throw new CheckedExceptionWrapper(_e);
        }
    }

    private void end(boolean pCommit)
    {
        Connection _conn = transaction.get();
        transaction.remove();
        batches.remove();
        if (_conn == null)
        {
            return;
        }
        try
        {
            if (pCommit)
            {
                _conn.commit();
            }
            else
            {
                _conn.rollback();
            }
        }
        catch (SQLException _e)
        {
            throw new CheckedExceptionWrapper(_e);
        }
        finally
        {
            try
            {
                _conn.setAutoCommit(true);
                _conn.close();
            }
            catch (SQLException _e)
            {
                // already closed
            }
        }
    }

    private DataSource dataSource() throws SQLException
    {
        Object _ds = Context.get(dataSourceKey);
        if (!(_ds instanceof DataSource))
        {
            throw new SQLException("No data source " + dataSourceKey);
        }
        return (DataSource) _ds;
    }

    private Connection connection()
    {
        Connection _conn = transaction.get();
        if (_conn != null)
        {
            return _conn;
        }
        try
        {
            return dataSource().getConnection();
        }
        catch (SQLException _e)
        {
            throw new CheckedExceptionWrapper(_e);
        }
    }

    private void release(Connection pConn)
    {
        if (pConn != transaction.get())
        {
            try
            {
                pConn.close();
            }
            catch (SQLException _e)
            {
                // already closed
            }
        }
    }

    // ---------------------------------------------------------------- nested types
    /** The rows of a statement (none for an update), and the count of rows it touched. */
    public static class Result extends ArrayList<HashObject>
    {
        private int recordsAffected = 0;

        public int getRecordsAffected()
        {
            return recordsAffected;
        }

        /** The first row, or null when there is none. */
        public HashObject first()
        {
            return isEmpty() ? null : get(0);
        }

        /** The rows grouped by the value of a column, in row order. */
        public Map<String, List<HashObject>> remap(String pColumn)
        {
            Map<String, List<HashObject>> _groups = new LinkedHashMap<String, List<HashObject>>();
            for (HashObject _row : this)
            {
                String _key = _row.get(pColumn);
                List<HashObject> _group = _groups.get(_key);
                if (_group == null)
                {
                    _group = new ArrayList<HashObject>();
                    _groups.put(_key, _group);
                }
                _group.add(_row);
            }
            return _groups;
        }
    }

    /** Turns a row into an object. */
    public abstract static class ResultMapper
    {
        public abstract Object mapRow(HashObject pRow) throws Exception;
    }

    /** Work that DB.execute runs in a transaction. */
    public abstract static class AutoCleanupTX
    {
        public abstract void execute() throws Exception;
    }
}
