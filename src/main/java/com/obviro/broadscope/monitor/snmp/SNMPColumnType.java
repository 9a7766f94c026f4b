package com.obviro.broadscope.monitor.snmp;

import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWMutatorException;

/**
 * This bean represents an SNMP table column.
 *
 */
public class SNMPColumnType extends SNMPDataType {

    // ~ Static fields/initializers
    // -----------------------------------------

    private static final long serialVersionUID=1L;

    // ~ Member Variables
    // -------------------------------------------------

    /** The name to use when qualifying the index of this table */
    private String foreignKeyName;

    /** The oid of the column to used to index this table */
    private String foreignKeyOID;

    /** The list of SNMPDataType objects for the table indexes */
    private OWBaseVector<SNMPDataType> indexTypes=new OWBaseVector<SNMPDataType>(SNMPDataType.class);

    /**
     * The name of the index object that uniquely identifies a row
     */
    private String rowIdentifierName;

    /**
     * The oid of the index object that uniquely identifies a row
     */
    private String rowIdentifierOID;

	// ~ Methods
    // ----------------------------------------------------

    public String getForeignKeyName() {
        return foreignKeyName;
    }

    public void setForeignKeyName(String foreignKeyName) {
        this.foreignKeyName=foreignKeyName;
    }

    public String getForeignKeyOID() {
        return foreignKeyOID;
    }

    public void setForeignKeyOID(String foreignKeyOID) {
        this.foreignKeyOID=foreignKeyOID;
    }

    
    /**
     * This returns the live vector, not a copy. Adding to it changes this column, as
     * SNMPHelper.updateAvailabilityCheck does when it adds ifIndex. It is never null, because the
     * field starts non-null and the setter replaces null.
     */
    public OWBaseVector<SNMPDataType> getIndexTypes() {
		return indexTypes;
	}

    /**
     * The argument is a position in the index list, not an SNMP index value.
     */
    public SNMPDataType getIndexTypes(int index) {
		return indexTypes.elementAt(index);
	}

    
	/**
	 * A null argument is replaced by an empty vector, so callers can always add to
	 * getIndexTypes().
	 */
	public void setIndexTypes(OWBaseVector<SNMPDataType> indexTypes) {
        this.indexTypes=indexTypes;
        if (this.indexTypes==null) {
            this.indexTypes=new OWBaseVector<SNMPDataType>(SNMPDataType.class);
        }
	}

	/**
	 * This replaces the entry at an existing position in the index list and may throw
	 * OWMutatorException.
	 */
	public void setIndexTypes(int index, SNMPDataType value) throws OWMutatorException {
		this.indexTypes.setElementAt(value, index);
	}

	public String getRowIdentifierName() {
        return rowIdentifierName;
    }

    public void setRowIdentifierName(String rowIdentifierName) {
        this.rowIdentifierName=rowIdentifierName;
    }

    public String getRowIdentifierOID() {
        return rowIdentifierOID;
    }

    
    public void setRowIdentifierOID(String rowIdentifierOID) {
        this.rowIdentifierOID=rowIdentifierOID;
    }

}
