/*
 * Stand-in for the host platform: the base of the context helpers. It keeps the data context and
 * the user it was made for. The stand-in has one domain that every user sees, so the SQL
 * constraint it builds is empty: nothing is filtered out.
 */
package com.obviro.redcell.inventory.context;

import com.obviro.redcell.container.context.DomainConstraintType;
import com.obviro.redcell.container.context.IContextHelper;
import com.obviro.redcell.container.context.IDataContext;

import java.io.Serializable;

public class RCContextHelperBase implements IContextHelper, Serializable {

    private static final long serialVersionUID = 1L;

    private IDataContext dataContext;

    private String userOID;

    public void init(IDataContext pDataContext, String pUserOID) {
        dataContext = pDataContext;
        userOID = pUserOID;
    }

    public IDataContext getDataContext() {
        return dataContext;
    }

    public String getUserOID() {
        return userOID;
    }

    public DomainConstraintType getDomainConstraintType() {
        return DomainConstraintType.NONE;
    }

    public String[] getSupportedContextEntityTypes() {
        return null;
    }

    public StringBuilder getSQLConstraint(String pTableAlias, String pColumnName) {
        return new StringBuilder();
    }
}
