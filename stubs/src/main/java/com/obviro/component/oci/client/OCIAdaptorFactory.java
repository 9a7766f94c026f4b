/*
 * Stand-in for the host platform: the registry of OCI definitions. The host runs each setup rule
 * with a definition to fill in and keeps those that succeed; a client asks for the adaptors of one
 * kind by its factory parameters, XFactoryParams naming the definitions of class XAPI. The adaptor
 * of an inventory entity type is made from the data supplier the inventory's registry holds for it.
 */
package com.obviro.component.oci.client;

import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.legacy.redcell.common.util.RedCellRuleEngineUtil;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.redcell.rci.inventory.base.InventoryRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OCIAdaptorFactory {

    private static final List<OCIAdaptor> definitions = new CopyOnWriteArrayList<OCIAdaptor>();

    /**
     * Runs a setup rule on a definition and registers the definition when the rule succeeds.
     */
    public static boolean setup(String pSetupRuleName, Object pDefinition, String pOwner) {
        OCISetupParams _params = new OCISetupParams(pDefinition);
        RedCellRuleEngineUtil.callRule(pSetupRuleName, _params);
        if (_params.getSuccess()) {
            register(pDefinition, pOwner);
        }
        return _params.getSuccess();
    }

    public static OCIAdaptor register(Object pDefinition, String pOwner) {
        OCIAdaptor _adaptor = new OCIAdaptor(pDefinition, pOwner);
        definitions.add(_adaptor);
        return _adaptor;
    }

    /** The adaptor of the methods of an inventory entity type. */
    public static OCIAdaptor createAdaptor(String pEntityType) throws OCIException {
        IEInvDataSupplier _supplier = InventoryRegistry.getSupplier(pEntityType);
        if (_supplier == null) {
            throw new OCINotImplementedException("no data supplier for " + pEntityType);
        }
        return new OCIAdaptor(_supplier, "inventory", pEntityType);
    }

    public static List<OCIAdaptor> createAdaptors(Object pEngine, Object pFactoryParams)
            throws OCIException {
        String _kind = pFactoryParams.getClass().getSimpleName().replaceFirst("FactoryParams$", "");
        List<OCIAdaptor> _adaptors = new ArrayList<OCIAdaptor>();
        for (OCIAdaptor _adaptor : definitions) {
            String _name = _adaptor.getDefinition().getClass().getSimpleName();
            if (_name.equals(_kind + "API")) {
                _adaptors.add(_adaptor);
            }
        }
        if (_adaptors.isEmpty()) {
            throw new OCINotImplementedException("no definitions of " + _kind);
        }
        return _adaptors;
    }

    /** The registered definitions of a class (the actions, for the notification publisher). */
    public static <T> List<T> getDefinitions(Class<T> pClass) {
        List<T> _found = new ArrayList<T>();
        for (OCIAdaptor _adaptor : definitions) {
            if (pClass.isInstance(_adaptor.getDefinition())) {
                _found.add(pClass.cast(_adaptor.getDefinition()));
            }
        }
        return _found;
    }
}
