/*
 * Stand-in for the host platform: a client's handle on one OCI definition (a monitor type, an
 * inventory data supplier, an action) that a setup rule filled in. Its properties are read from the
 * definition's getters. A method is served by the rule the definition holds under the method's
 * name, as a rule name or as an event naming the rule; the request's input parameters are a new
 * event of that class, else of the class named <method>Params beside the definition's class. An
 * adaptor of an inventory entity type calls its methods through the inventory's registry.
 */
package com.obviro.component.oci.client;

import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.component.oci.transport.OCIRequest;
import com.obviro.component.oci.transport.OCIResponse;
import com.obviro.legacy.redcell.common.util.RedCellRuleEngineUtil;
import com.obviro.redcell.rci.inventory.base.InvException;
import com.obviro.redcell.rci.inventory.base.InventoryRegistry;
import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.IOWEvent;

import java.lang.reflect.Method;

public class OCIAdaptor {

    private final Object definition;

    private final String owner;

    private final String entityType;

    public OCIAdaptor(Object pDefinition, String pOwner) {
        this(pDefinition, pOwner, null);
    }

    public OCIAdaptor(Object pDefinition, String pOwner, String pEntityType) {
        definition = pDefinition;
        owner = pOwner;
        entityType = pEntityType;
    }

    public Object getDefinition() {
        return definition;
    }

    /**
     * Reads a property of the definition: OCI_Owner is the component that registered it, any
     * other name is read through the definition's get or is method of that name; null when there
     * is none.
     */
    public Object getObject(String pName) {
        if ("OCI_Owner".equals(pName)) {
            return owner;
        }
        Method _getter = findGetter(pName);
        if (_getter == null) {
            return null;
        }
        try {
            return _getter.invoke(definition);
        } catch (Exception _e) {
            return null;
        }
    }

    public String getString(String pName) {
        Object _value = getObject(pName);
        return _value == null ? null : _value.toString();
    }

    /**
     * Names the rule that serves a method, or null when the definition does not implement it.
     */
    public String getRuleName(String pMethodName) {
        Object _value = getObject(pMethodName);
        if (_value instanceof IOWEvent) {
            return ((IOWEvent) _value).get_OW_RuleName();
        }
        return _value == null ? null : _value.toString();
    }

    /**
     * Builds a request for a method of this definition with a fresh input parameter set.
     */
    public OCIRequest createRequest(String pMethodName) throws OCIException {
        if (getRuleName(pMethodName) == null) {
            throw new OCINotImplementedException(pMethodName + " is not implemented by "
                    + getString("DisplayName"));
        }
        Object _value = getObject(pMethodName);
        String _paramClassName = (_value instanceof IOWEvent) ? _value.getClass().getName()
                : definition.getClass().getPackage().getName() + "." + pMethodName + "Params";
        try {
            Object _inParams = Class.forName(_paramClassName).getDeclaredConstructor()
                    .newInstance();
            if (_inParams instanceof IOWEvent) {
                ((IOWEvent) _inParams).set_OW_RuleName(getRuleName(pMethodName));
            }
            return new OCIRequest(pMethodName, _inParams);
        } catch (ClassNotFoundException _e) {
            throw new OCINotImplementedException("no parameter class " + _paramClassName);
        } catch (Exception _e) {
            throw new OCIException("cannot create " + _paramClassName, _e);
        }
    }

    /**
     * Runs the rule that serves the request's method and hands back its response.
     */
    public OCIResponse executeRequest(OCIRequest pRequest, Object pEngine) throws OCIException {
        String _ruleName = getRuleName(pRequest.getMethodName());
        if (_ruleName == null) {
            throw new OCINotImplementedException(pRequest.getMethodName() + " is not implemented");
        }
        if (entityType != null && pRequest.getInParams() instanceof AbstractEvent) {
            try {
                return InventoryRegistry.invoke(entityType, (AbstractEvent) pRequest.getInParams())
                        .getResponse();
            } catch (InvException _e) {
                throw new OCIException(_e.getMessage(), _e);
            }
        }
        OCIMethodParams _params = new OCIMethodParams(pRequest);
        RedCellRuleEngineUtil.callRule(_ruleName, _params);
        return _params.getResponse();
    }

    private Method findGetter(String pName) {
        for (String _prefix : new String[] { "get", "is" }) {
            try {
                return definition.getClass().getMethod(_prefix + pName);
            } catch (NoSuchMethodException _e) {
                // try the next prefix
            }
        }
        return null;
    }
}
