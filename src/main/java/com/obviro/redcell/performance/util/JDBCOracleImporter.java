/*
 * Imports the dataset only on databases whose product name contains oracle.
 */
package com.obviro.redcell.performance.util;

import com.obviro.core.bom.IOWBOMClient;

public class JDBCOracleImporter extends JDBCImporter {

	public JDBCOracleImporter(IOWBOMClient pBOM, String pFile, boolean pVerbose, String pOwner) {
		super(pBOM, pFile, pVerbose, pOwner);
	}

}
