package com.obviro.redcell.rci.inventory.base;

import com.obviro.core.buscomp.datatransport.OWBCDTAttribute;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWSet;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Stand-in for the host platform: builds inventory definitions (entity types, attributes,
 * relationships, presentations) and fills inventory data from objects and beans.
 */
public class InventoryUtil implements IInventoryUtil57 {

    public static final String CODE_TABLES_RESOURCE = "oware-code-tables.properties";

    public InvEntityTypeNPC createEntityTypeDefinition(String pName, String pOwner, String pClassName) {
        return new InvEntityTypeNPC(pName, pOwner, pClassName);
    }

    public InvEntityTypeNPC createSecondaryEntityTypeDefinition(String pName, String pOwner, String pClassName) {
        InvEntityTypeNPC _ret = new InvEntityTypeNPC(pName, pOwner, pClassName);
        _ret.setIsSecondary(true);
        return _ret;
    }

    public InvEntityTypeNPC createEntityTypeDefinitionWithAttributes(String pName, String pOwner, String pClassName,
            Object[][] pAttributes) {
        InvEntityTypeNPC _ret = new InvEntityTypeNPC(pName, pOwner, pClassName);
        for (Object[] _row : pAttributes) {
            InvAttributeNPC _attr = createAttributeDefinition((String) _row[0], pOwner, ((Integer) _row[1]).intValue());
            _attr.setProperty(AttributeProperty.NOT_FILTERABLE, Boolean.TRUE.equals(_row[2]));
            _attr.setProperty(AttributeProperty.NOT_VIEWABLE, Boolean.TRUE.equals(_row[3]));
            _attr.setProperty(AttributeProperty.DERIVED, Boolean.TRUE.equals(_row[4]));
            if (_row.length > 5 && _row[5] != null) {
                _attr.setValidValues((Map) _row[5]);
            }
            _ret.getInvAttributes().add(_attr);
        }
        return _ret;
    }

    public InvAttributeNPC createAttributeDefinition(String pAttrName, String pOwner, int pDataType) {
        return new InvAttributeNPC(pAttrName, pOwner, pDataType);
    }

    public InvAttributeNPC createAttributeDefinition(String pAttrName, String pOwner, int pDataType, String pLabel,
            String pDescription) {
        InvAttributeNPC _ret = new InvAttributeNPC(pAttrName, pOwner, pDataType);
        _ret.setLabel(pLabel);
        _ret.setDescription(pDescription);
        return _ret;
    }

    public InvEntityBaseRelationshipNPC createEntityRelationship(String pName, String pFromType, String pOwner,
            String pToType, int pFromCardinality, int pToCardinality) {
        InvEntityBaseRelationshipNPC _ret = new InvEntityBaseRelationshipNPC();
        _ret.setName(pName);
        _ret.setFromEntityType(pFromType);
        _ret.setOwner(pOwner);
        _ret.setToEntityType(pToType);
        _ret.setFromCardinality(pFromCardinality);
        _ret.setToCardinality(pToCardinality);
        return _ret;
    }

    public void setAttributeProperty(InvAttributeNPC pAttribute, AttributeProperty pProperty, boolean pOn) {
        pAttribute.setProperty(pProperty, pOn);
    }

    public void setEntityTypeProperty(InvEntityTypeNPC pEntityType, EntityTypeProperty pProperty, boolean pOn) {
        pEntityType.setProperty(pProperty, pOn);
    }

    /**
     * The code names of a code table: those registered, else the codes that the classpath resource
     * oware-code-tables.properties lists for the table (<table>=<code>,<code>,...), each named by
     * the message of pCategory and the code.
     */
    public Map getCodeNames(String pTable, String pCategory) {
        Map _ret = InventoryRegistry.getCodeNames(pTable);
        if (_ret.isEmpty()) {
            Properties _tables = new Properties();
            try (InputStream _in = InventoryUtil.class.getClassLoader().getResourceAsStream(CODE_TABLES_RESOURCE)) {
                if (_in != null) {
                    _tables.load(_in);
                }
            } catch (IOException _e) {
                throw new IllegalStateException("Cannot read " + CODE_TABLES_RESOURCE, _e);
            }
            for (String _code : _tables.getProperty(pTable, "").split(",")) {
                if (!_code.trim().isEmpty()) {
                    _ret.put(Integer.valueOf(_code.trim()), OWMSGQuery.fetchMessage(pCategory, Long.parseLong(_code.trim())));
                }
            }
        }
        return _ret;
    }

    public InvEntityPresentationImportNPC registerDefaultEntityPresentation(String pFilter, List pAttributes,
            String pIcon, String pSummaryTemplate, String pChildFetchRule, int pPollingType, int pPollingRate,
            String pDefaultSortAttr) {
        return registerDefaultEntityPresentation(pFilter, pAttributes, pIcon, pSummaryTemplate, pChildFetchRule,
                pPollingType, pPollingRate, pDefaultSortAttr, null);
    }

    public InvEntityPresentationImportNPC registerDefaultEntityPresentation(String pFilter, List pAttributes,
            String pIcon, String pSummaryTemplate, String pChildFetchRule, int pPollingType, int pPollingRate,
            String pDefaultSortAttr, List pCommandHandlers) {
        InvEntityPresentationImportNPC _ret = new InvEntityPresentationImportNPC();
        _ret.setFilter(pFilter);
        _ret.setAttributes(pAttributes);
        _ret.setIcon(pIcon);
        _ret.setSummaryTemplate(pSummaryTemplate);
        _ret.setChildFetchRule(pChildFetchRule);
        _ret.setPollingType(pPollingType);
        _ret.setPollingRate(pPollingRate);
        _ret.setDefaultSortAttr(pDefaultSortAttr);
        _ret.setCommandHandlers(pCommandHandlers);
        return _ret;
    }

    public InvFilterReferenceCriteriaNPC createReferenceFilterCriteria(String pAttrName, ComparativeOperator pOperator,
            Set pOIDs) {
        InvFilterReferenceCriteriaNPC _ret = new InvFilterReferenceCriteriaNPC();
        InvAttributeNPC _attr = InventoryRegistry.getAttribute(pAttrName);
        _ret.setAttribute(_attr != null ? _attr : new InvAttributeNPC(pAttrName, null, 6));
        _ret.setOperator(pOperator);
        OWSet<String> _oids = new OWSet<String>(String.class);
        if (pOIDs != null) {
            for (Object _o : pOIDs) {
                _oids.add(String.valueOf(_o));
            }
        }
        _ret.setOIDs(_oids);
        return _ret;
    }

    public void addDataAttributeValues(IInvData54 pData, List pAttrNames, IInvObject54 pObject) {
        if (pAttrNames == null) {
            return;
        }
        for (Object _name : pAttrNames) {
            String _attrName = (String) _name;
            InvAttributeNPC _attr = InventoryRegistry.getAttribute(_attrName);
            if (_attr == null) {
                _attr = new InvAttributeNPC(_attrName, null, 1);
            }
            pData.addDataValue(pObject.getOID(), _attr, pObject.readProperty(_attrName));
        }
    }

    public void addDataAttributeValues(IInvData51 pData, Set<InvAttributeNPC> pAttributes, List pBeans) {
        if (pBeans == null || pAttributes == null) {
            return;
        }
        for (Object _b : pBeans) {
            IOWBean _bean = (IOWBean) _b;
            String _oid = _bean.getHandle().getOID();
            for (InvAttributeNPC _attr : pAttributes) {
                pData.addDataValue(_oid, _attr, _bean.readProperty(parseAttributeName(_attr.getAttrName())));
            }
        }
    }

    public Map createAttributeMap(List pAttrNames) {
        Map<String, OWBCDTAttribute> _ret = new LinkedHashMap<String, OWBCDTAttribute>();
        if (pAttrNames != null) {
            for (Object _name : pAttrNames) {
                _ret.put((String) _name, InvBaseObject.newAttribute((String) _name, null));
            }
        }
        return _ret;
    }

    public void updateAttributeMap(Object pSource, Map pAttributes) {
        if (pSource == null || pAttributes == null) {
            return;
        }
        for (Object _e : pAttributes.entrySet()) {
            Map.Entry _entry = (Map.Entry) _e;
            Object _attr = _entry.getValue();
            if (!(_attr instanceof OWBCDTAttribute)) {
                continue;
            }
            String _property = parseAttributeName((String) _entry.getKey());
            for (Method _m : pSource.getClass().getMethods()) {
                if (_m.getParameterTypes().length == 0
                        && (_m.getName().equals("get" + _property) || _m.getName().equals("is" + _property))) {
                    try {
                        ((OWBCDTAttribute) _attr).setValue(_m.invoke(pSource));
                    } catch (Exception _ex) {
                        throw new IllegalStateException("cannot read " + _property + " of " + pSource, _ex);
                    }
                    break;
                }
            }
        }
    }

    public String deflateWhereClause(InvFilterCriteriaBaseNPC pCriteria) {
        return WhereClause.deflate(pCriteria);
    }

    public InvFilterCriteriaBaseNPC inflateWhereClause(String pText) {
        return WhereClause.inflate(pText);
    }

    public String parseAttributeName(String pAttrName) {
        if (pAttrName == null) {
            return null;
        }
        int _i = pAttrName.lastIndexOf('_');
        return _i < 0 ? pAttrName : pAttrName.substring(_i + 1);
    }
}
