/*
 * Builds preview-tree nodes for PMMonitorEqState data: findRootNodes turns a list of oids into
 * root nodes from inventory data summaries, and findChildNodes expands nodes of type 5, 6 or 7 by
 * looking up an association definition and its C associations. Both public methods call init
 * first. init fills four static helpers that all instances share, plus a per-instance comparator.
 * Child lookups collect summaries for the oids at the relevant association end and hand them to
 * createChildNodes, which builds each node through createNode. Node ids come from the uniqueId
 * counter, which is reseeded from the clock on each findRootNodes call.
 */
package com.obviro.broadscope.monitor;

import com.obviro.assure.common.EntityTypeLookup;
import com.obviro.common.utility.OWOID;
import com.obviro.redcell.interfaces.common.reftree.IPreviewNodeProvider;
import com.obviro.redcell.interfaces.common.reftree.PreviewNode;
import com.obviro.redcell.rci.assocframework.AssociationUtilFactory57;
import com.obviro.redcell.rci.assocframework.CAssociationDefNPC;
import com.obviro.redcell.rci.assocframework.CAssociationNPC;
import com.obviro.redcell.rci.assocframework.IAssociationDefMgr57;
import com.obviro.redcell.rci.assocframework.IAssociationHelper57;
import com.obviro.redcell.rci.inventory.base.IDSDataMgr57;
import com.obviro.redcell.rci.inventory.base.IDSDefinitionMgr57;
import com.obviro.redcell.rci.inventory.base.IInvPreviewNodeDefs;
import com.obviro.redcell.rci.inventory.base.InvDataSummaryNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvException;
import com.obviro.redcell.reftree.PreviewNodeComparator;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class MonitorEqStateNodeProvider implements IPreviewNodeProvider,
		IInvPreviewNodeDefs {
	private static Logger LOG = Logger
			.getLogger(MonitorEqStateNodeProvider.class);

	/**
	 * Static helpers shared by every instance; init fills them only while assocMgr is still null.
	 */
	private static IAssociationDefMgr57 assocMgr = null;
	private static IAssociationHelper57 assocUtil = null;
	private static IDSDefinitionMgr57 defMgr = null;
	private static IDSDataMgr57 dataMgr = null;

	private PreviewNodeComparator comparator = null;

	/**
	 * Node id counter: seeded from the clock in findRootNodes and advanced once per node created,
	 * so later child nodes continue the sequence. For example, seeded at 1000 with three roots,
	 * the roots get 1000, 1001 and 1002, and the next child node gets 1003.
	 */
	private long uniqueId = 0;

	/*
	 * (non-Javadoc)
	 * @see
	 * com.obviro.redcell.interfaces.common.reftree.IPreviewNodeProvider#findRootNodes
	 * (java.util.List)
	 */
	public List<PreviewNode> findRootNodes(List<String> oids) {
		// Null or empty input yields null rather than an empty list.
		if (oids == null || oids.size() == 0) {
			return null;
		}

		init();

		String entityType = "PMMonitorEqState";

		List<PreviewNode> previewNodes = new ArrayList<PreviewNode>(
				oids.size());

		PreviewNode dataNode = null;

		Map<String, InvDataSummaryNPC> map = null;

		InvDataSummaryNPC summaryNPC = null;

		String oid;

		try {
			this.uniqueId = System.currentTimeMillis();

			// The set drops duplicate oids for the summary query, but the node loop below walks
			// the original list, so an oid listed twice produces two nodes.
			Set<String> ids = new HashSet<String>(oids.size());

			Iterator<String> iter = oids.iterator();

			while (iter.hasNext()) {
				ids.add(iter.next());
			}

			// First, try to determine the entity type using first oid
			map = dataMgr.getInvDataSummaries(null, ids, 2);

			// An empty map is handled like null: the lookup is retried with the fixed entity type,
			// and if it is still empty, null is returned.
			if (map == null || map.isEmpty()) {
				// Second, try to determine entity type using specified root
				// node type.
				map = dataMgr.getInvDataSummaries(entityType, ids, 2);

				if (map == null || map.isEmpty()) {
					// Otherwise no root nodes can be created.
					return null;
				}
			}

			// Iterate through the root node oids and create root nodes
			iter = oids.iterator();

			while (iter.hasNext()) {
				oid = iter.next();

				summaryNPC = map.get(oid);

				// Oids with no summary are logged and skipped, so fewer nodes than oids can come
				// back.
				if (summaryNPC == null) {
					LOG
							.error("Error: Unable to create node since InvDataSummaryNPC from Summary Map is null for OWOID = "
									+ oid);

					continue;
				}

				// Root nodes are type 0, carry no class name, parent oid or association
				// definition, and use index -1.
				dataNode = createNode(this.uniqueId++,
						0, oid, summaryNPC.getIcon(), summaryNPC
								.getText(), entityType, null,
						null, null, -1);

				previewNodes.add(dataNode);
			}
		} catch (InvException e) {
			// Any InvException discards the nodes already built and returns null.
			LOG.error("Exception: " + e.getMessage()
					+ " occurred during fetching summary data.", e);

			return null;
		}

		return previewNodes;

	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.obviro.redcell.interfaces.common.reftree.IPreviewNodeProvider#findChildNodes
	 * (com.obviro.redcell.interfaces.common.reftree.PreviewNode)
	 */
	public List<PreviewNode> findChildNodes(PreviewNode expandedNode) {
		List<PreviewNode> childNodes = Lists.newArrayList();

		init();

		// Type 5 lists association entities from the A perspective and type 6 from the other
		// perspective; type 7 resolves the far end of a single association. Any other type is
		// logged and gets an empty list.
		switch (expandedNode.getType()) {
		case 5:
			childNodes.addAll(fetchCAssociationEntityNodes(expandedNode, true));
			break;
		case 6:
			childNodes.addAll(fetchCAssociationEntityNodes(expandedNode, false));
			break;
		case 7:
			List<PreviewNode> linkNodes = fetchCAssociationNodes(expandedNode);
			// fetchCAssociationNodes signals every failure with null, unlike the entity fetch,
			// which returns an empty list.
			if (linkNodes != null) {
				childNodes.addAll(linkNodes);
			}
			break;
		default:
			LOG.warn("findChildNodes unsupported node type: "
					+ expandedNode.getType());

			break;
		}

		return childNodes;
	}

	// ------------------------------------------------------------------------------
	//
	// Private Method(s)
	//
	// ------------------------------------------------------------------------------

	private void init() {
		// Builds the helpers only while assocMgr is null, which is static; the comparator belongs
		// to this instance. A factory failure is logged, not thrown.
		if (assocMgr == null) {
			try {
				assocMgr = AssociationUtilFactory57.createAssociationDefMgr();

				assocUtil = AssociationUtilFactory57.createAssociationHelper();

				defMgr = InvDataUtilFactory57.createInvDefMgr();

				dataMgr = InvDataUtilFactory57.createInvDataMgr();
			} catch (Exception e) {
				LOG.error("Exception", e);
			}
		}

		// The comparator is per instance and created lazily, independent of the static helpers
		// above.
		if (comparator == null) {
			comparator = new PreviewNodeComparator();
		}
	}

	/**
	 * Returns null when the definition is missing, a lookup throws, there are zero or more than
	 * one associations, the far end's oid is blank, or the summary map is empty.
	 */
	private List<PreviewNode> fetchCAssociationNodes(PreviewNode expandedNode) {
		List<PreviewNode> childNodes = Lists.newArrayList();

		List<CAssociationNPC> cAssociations = null;

		CAssociationDefNPC defNPC = null;

		Map<String, InvDataSummaryNPC> summaryMap = null;

		try {
			String assocDefID = expandedNode.getAssociationDefOID();

			defNPC = assocMgr.getCAssociationDefById(assocDefID);

			if (defNPC == null) {
				LOG
						.error("Error: Unable to fetch CAssociationDefNPC using Association Def ID = "
								+ assocDefID);

				return null;
			}

			cAssociations = assocUtil.getCAssociationsWithDomain(expandedNode
					.getOid(), expandedNode.getParentOid(), null, defNPC
					.getName(), defNPC.getOwner());
		} catch (Exception e) {
			LOG.warn("", e);

			return null;
		}

		if (cAssociations != null && !cAssociations.isEmpty()) {
			// Cannot display more than 1 C Associations
			if (cAssociations.size() > 1) {
				return null;
			}

			CAssociationNPC cAssocNPC = cAssociations.get(0);

			String parentOid = expandedNode.getParentOid();

			// If the expanded node's parent is the Z end, the A end is fetched, and otherwise the
			// Z end. For example, with parent oid "p" equal to the Z oid, the A oid is fetched
			// along with the definition's A entity type.
			boolean useASize = parentOid.equals(cAssocNPC.getZOwoid()
					.getOID());

			String entityType = useASize ? defNPC.getOIDAEntityType() : defNPC
					.getOIDZEntityType();

			String oidToFetch = useASize ? cAssocNPC.getAOwoid().getOID()
					: cAssocNPC.getZOwoid().getOID();

			if (oidToFetch == null || oidToFetch.trim().length() == 0) {
				if (LOG.isDebugEnabled()) {
					LOG
							.debug("One ended C Association, no other end to return node information for.");
				}

				return null;
			}

			summaryMap = new HashMap<String, InvDataSummaryNPC>();

			try {
				// Create Set of OIDs to use inside IDS
				Set<String> ids = new HashSet<String>(1);

				ids.add(oidToFetch);

				summaryMap = this.dataMgr.getInvDataSummaries(null, ids);

				if (summaryMap == null || summaryMap.isEmpty()) {
					LOG
							.error("Error: Unable to create any Nodes due to Summary Map returned empty for Entity Type = "
									+ entityType);

					LOG.error("Error: and OIDs = " + ids);

					return null;
				}
			} catch (Exception e) {
				// On an exception, summaryMap stays the empty map created above, so no child nodes
				// are built.
				LOG.warn("", e);
			}

			// Far-end nodes are type 2; their entity types are resolved per oid by
			// EntityTypeLookup.
			childNodes.addAll(createChildNodes(expandedNode,
					2, summaryMap,
					true));
		} else {
			return null;
		}

		return childNodes;
	}

	/**
	 * Returns an empty list, never null, on any failure. isAPerspective decides whether the parent
	 * oid is passed as the second or the first argument of the association query.
	 */
	private List<PreviewNode> fetchCAssociationEntityNodes(
			PreviewNode expandedNode, boolean isAPerspective) {
		List<PreviewNode> childNodes = Lists.newArrayList();

		List<CAssociationNPC> cAssociations = null;

		CAssociationDefNPC defNPC = null;

		try {
			String assocDefID = expandedNode.getAssociationDefOID();

			defNPC = assocMgr.getCAssociationDefById(assocDefID);

			if (defNPC == null) {
				LOG
						.error("Error: Unable to fetch CAssociationDefNPC using Association Def ID = "
								+ assocDefID);

				return childNodes;
			}

			if (isAPerspective) {
				cAssociations = assocUtil.getCAssociationsWithDomain(null,
						expandedNode.getParentOid(), defNPC.getName(), defNPC
								.getOwner(), true);
			} else {
				cAssociations = assocUtil.getCAssociationsWithDomain(
						expandedNode.getParentOid(), null, defNPC.getName(),
						defNPC.getOwner(), true);
			}
		} catch (Exception e) {
			LOG.warn("", e);

			return childNodes;
		} finally {
			// This finally also runs after the early returns above. When no associations were
			// loaded, it ends the method here with the empty list before any summary query.
			if (cAssociations == null || cAssociations.isEmpty()) {
				LOG.error("Retrieved zero C Associations.");

				return childNodes;
			}
		}

		// Fetch IDS and build nodes

		Map<String, InvDataSummaryNPC> summaryMap = null;

		try {
			// Create Set of OIDs to use inside IDS
			Set<String> ids = new HashSet<String>();

			CAssociationNPC cAssocNPC = null;

			String oid = null;

			// Each association contributes its entity oid, and the set merges repeats, so each
			// distinct entity gets one node.
			for (int i = 0; cAssociations != null && i < cAssociations.size(); i++) {
				cAssocNPC = cAssociations.get(i);

				// Direction is None, always use Entity OWOID
				oid = cAssocNPC.getEntityOwoid().getOID();

				ids.add(oid);
			}

			String entityType = defNPC.getOIDEntityType();

			// A definition without an entity type stops here with an empty list, before the
			// summary query.
			if (entityType == null || entityType.length() == 0) {
				return childNodes;
			}

			summaryMap = this.dataMgr.getInvDataSummaries(null, ids);

			if (summaryMap == null || summaryMap.isEmpty()) {
				return childNodes;
			}
		} catch (Exception e) {
			LOG.warn("", e);
		}

		// Entity nodes are type 7, so expanding one of them goes through fetchCAssociationNodes;
		// their entity types come from defMgr by class name.
		childNodes.addAll(createChildNodes(expandedNode,
				7, summaryMap, false));

		if (LOG.isDebugEnabled()) {
			LOG.debug("Returning " + childNodes.size()
					+ " C Association Entity Nodes.");
		}

		if (!childNodes.isEmpty()) {
			comparator.compare(childNodes);
		}

		return childNodes;
	}

	// ------------------------------------------------------------------------------
	//
	// Utility Method(s)
	//
	// ------------------------------------------------------------------------------
	@SuppressWarnings("unchecked")
	private List<PreviewNode> createChildNodes(PreviewNode expandedNode,
			int type, Map<String, InvDataSummaryNPC> summaryMap,
			boolean entityTypeLookup) {
		// Builds one node per map entry with a non-null summary, in the map's iteration order. An
		// exception anywhere stops the loop and returns the nodes built so far.
		List<PreviewNode> childNodes = Lists.newArrayList();

		try {
			String owoid = null;

			String className = null;

			InvDataSummaryNPC summaryNPC = null;

			Map.Entry<String, InvDataSummaryNPC> entry = null;

			String entityType = null;

			List<String> entityList = null;

			Iterator<Map.Entry<String, InvDataSummaryNPC>> iter = summaryMap
					.entrySet().iterator();

			while (iter.hasNext()) {
				entry = iter.next();

				owoid = entry.getKey();

				summaryNPC = entry.getValue();

				if (summaryNPC == null) {
					continue;
				}

				className = OWOID.getFullClassName(owoid);

				if (entityTypeLookup) {
					entityType = EntityTypeLookup.getTypeForOID(owoid);
				} else {
					entityList = new ArrayList<String>(defMgr
							.getEntityTypes(className));

					// The last entity type in defMgr's list is used, or null when the list is
					// empty. For example, a list [A, B] yields B.
					entityType = entityList.isEmpty() ? null : entityList
							.get(entityList.size() - 1);
				}

				// Child nodes inherit the expanded node's parent oid and association definition,
				// not its own oid, so later expansions keep the same association context.
				PreviewNode dataNode = createNode(this.uniqueId++, type, owoid,
						summaryNPC.getIcon(), summaryNPC.getText(), entityType,
						className, expandedNode.getParentOid(), expandedNode
								.getAssociationDefOID(), summaryNPC.getIndex());

				childNodes.add(dataNode);

				if (LOG.isDebugEnabled()) {
					LOG.debug("Created C Assoc Entity Node: "
							+ dataNode.toString());
				}
			}
		} catch (Exception e) {
			LOG.warn("", e);
		}

		return childNodes;
	}

	// ------------------------------------------------------------------------------
	//
	// Node Factory
	//
	// ------------------------------------------------------------------------------

	private PreviewNode createNode(long uniqueId, int type, String oid,
			String icon, String text, String entityType, String className,
			String parentOid, String associationDefOID, int index) {
		// Copies each argument into a new node; nodes are never group nodes and have no child
		// fetch rule.
		PreviewNode node = new PreviewNode();

		node.setAssociationDefOID(associationDefOID);

		node.setChildFetchRuleName(null);

		node.setClassName(className);

		node.setEntityType(entityType);

		node.setGroupNode(false);

		node.setIcon(icon);

		node.setIndex(index);

		node.setOid(oid);

		node.setParentOid(parentOid);

		node.setText(text);

		node.setType(type);

		node.setUniqueId(uniqueId);

		return node;
	}
}
