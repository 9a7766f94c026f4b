/*
 * Loads a dataset file into the database through an installdb data source registered in Context,
 * all inside the constructor. It first asks a fresh connection for the lowercased database product
 * name. The base class imports for any vendor. A subclass imports only when its lowercased class
 * name contains that product name, for example JDBCOracleImporter against a database reporting
 * Oracle.
 */
package com.obviro.redcell.performance.util;

import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.jdbcbom.OWJDBCConnection;
import com.rendion.ajl.Context;
import com.rendion.ajl.DataSourceAdapter;
import com.rendion.ajl.DatasetUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

public class JDBCImporter 
{
	public JDBCImporter(IOWBOMClient pBOM, String pFile, boolean pVerbose, String pOwner)
	{
		String dbVendor = "mysql";
		
		try {
			Connection c = OWJDBCConnection.createOracleJDBCConnection();
			dbVendor = c.getMetaData().getDatabaseProductName().toLowerCase();
			c.close();
		}
		catch (Exception e) {
			// Failure to connect aborts construction before anything is registered or loaded.
			throw new RuntimeException("Cant get a db connection to run JDBCImporter.");
		}

		if (!this.getClass().getName().equals("com.obviro.redcell.performance.util.JDBCImporter"))  {
			if (!this.getClass().getName().toLowerCase().contains(dbVendor)) {
				System.out.println("***SKIPPING IMPORT OF " + pFile + " *** dbVendor does not match.");
				return;
			}
		}
		
		// An adapter that provides a Connection to the Context installdb data source.
		Context.putEnv("installdb", new DataSourceAdapter() 
		{
			public Connection getConnection() throws SQLException 
			{
				try {
					// Each request opens a new connection from the same factory used for the
					// vendor check.
					return OWJDBCConnection.createOracleJDBCConnection();
				} catch (Exception e) {
					System.out.println("Cant get a db connection to run JDBCImporter.");
					throw new RuntimeException(e);
				}
			}

			public Logger getParentLogger() throws SQLFeatureNotSupportedException 
			{
				// Not supported by this data source
				throw new SQLFeatureNotSupportedException();
			}
		});

		// Load the dataset through the installdb data source.
		DatasetUtils.load("installdb", pFile, true,false);
	}
}
