package com.obviro.broadscope.monitor.snmptable;

import com.obviro.broadscope.monitor.snmp.SNMPColumnType;
import com.obviro.redcell.rci.snmp.MibNode;
import com.obviro.runtime.OWBaseVector;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class SNMPTableMonitorHelper {
    private static Logger log4j = Logger.getLogger(SNMPTableMonitorHelper.class);
    /**
     * Default series name and row identifier written by createDataFromMibNode. The polling helper
     * matches the row identifier ignoring case.
     */
    public static final String  ROW_IDENTIFIER = "@RowIdentifier";
    public static final String AT_INSTANCE = "@Instance" ;


    /**
     * Return the MibNode corresponding to each index in the columnNode.
     * These MibNodes may not properly reflect the Mib Tree because they are not actually
     * children of the columnNode.  The list may be empty.
     *
     * @param mibNode the MibNode tree that has the root selected by for the Tree type
     * @param columnNode columnMibNode
     * @return List<MibNode> list of index MibNodes  may be empty but not null
     */
    public static List<MibNode> getMibIndexNodes(MibNode mibNode, MibNode columnNode) {
        List<MibNode> retVal = new ArrayList<MibNode>();
        // Columns under ifXEntry are indexed by the ifTable ifIndex, so a single ifIndex node is
        // built instead of reading the tree. The trailing dot means only OIDs below the entry
        // match, not the entry itself.
        if (columnNode.getOID().startsWith("1.3.6.1.2.1.31.1.1.1.")) { // Interface Series
            MibNode node = new MibNode();
            node.setName("ifIndex");
            node.setOID("1.3.6.1.2.1.2.2.1.1");
            node.setType("OBJECT-TYPE");
            node.setSyntax("INTEGER");
            node.setMetaSyntax("InterfaceIndex");
            node.setViewType("INDEX");
            retVal.add(node);
        }
        else {
            OWBaseVector<MibNode> nodes = mibNode.getChildren(); // If not comming from the tree, this will always be empty.
            // Only children whose view type is INDEX are kept. With no children the result is an
            // empty list, never null.
            if (nodes != null && !nodes.isEmpty()) {
                for (MibNode node : nodes) {
                    if (node.getViewType().equals("INDEX")) {
                        retVal.add(node); 
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Create a MibNode from a SnmpColumnType
     *
     * @param pColumnType SNMPColumnType
     * @return MibNode
     */
    public static MibNode createMibNodeFromColumnType(SNMPColumnType pColumnType) {
        // Only OID, name, syntax, size constraint and meta syntax are copied. Type, view type and
        // value constraints stay unset on the new node.
        MibNode _node = new MibNode();
        _node.setOID(pColumnType.getOID());
        _node.setName(pColumnType.getName());
        _node.setSyntax(pColumnType.getSyntax());
        _node.setSizeConstraint(pColumnType.getSizeContraint());
        _node.setMetaSyntax(pColumnType.getMetaSyntax());
        return _node;
    }

    /**
     * Create a SnmpColumnType from a MibNode
     *
     * @param pSelectedNode MibNode
     * @param pData SNMPColumnType
     * @return the OID of the filled SNMPColumnType
     */
    public static String createDataFromMibNode(MibNode pSelectedNode, SNMPColumnType pData) {
        // Every listed field of pData is overwritten, including series name, row identifier and
        // units, so earlier values in pData are lost.
        pData.setName(pSelectedNode.getName());
        pData.setOID(pSelectedNode.getOID());
        pData.setType(pSelectedNode.getType());
        pData.setSyntax(pSelectedNode.getSyntax());
        pData.setMetaSyntax(pSelectedNode.getMetaSyntax());
        pData.setSeriesName(ROW_IDENTIFIER);
        pData.setRowIdentifierName(AT_INSTANCE);
        pData.setUnits("");
        pData.setValuesConstraint(pSelectedNode.getValuesConstraint());
        pData.setSizeContraint(pSelectedNode.getSizeConstraint());
        return pData.getOID();
    }

    /**
     * Creates a list of snmp column types for the index types
     * The selectedNode is the actual column (column oid) that is selected and the parentNode is the
     * mib node for the snmp node we are selecting from (table)
     *
     * @param parentNode MibNode
     * @param selectedNode MibNode
     * @return List<SNMPColumnType>
     */
    public static List<SNMPColumnType> getIndexTypes(MibNode parentNode, MibNode selectedNode) {
        List<MibNode> _indexNodes = getMibIndexNodes(parentNode, selectedNode);
        List<SNMPColumnType> indexes = Lists.newArrayList();
        if (_indexNodes != null && !_indexNodes.isEmpty()) {
            for (MibNode _indexNode : _indexNodes) {
                // One column type is produced per index node, in the same order as the index
                // nodes.
                SNMPColumnType _indexData = new SNMPColumnType();
                createDataFromMibNode(_indexNode, _indexData);
                // Index types without meta syntax or with Integer32 are treated as InterfaceIndex.
                if (_indexNode.getMetaSyntax() == null || !_indexNode.getMetaSyntax().equals("InterfaceIndex")
                        && _indexNode.getMetaSyntax().equals("Integer32")) {
                    // The meta syntax copied above is replaced only when it is null or Integer32.
                    // Any other value, such as Unsigned32 or an existing InterfaceIndex, is kept.
                    _indexData.setMetaSyntax("InterfaceIndex");
                }
                indexes.add(_indexData);
            }
        }
        return indexes;
    }


}
