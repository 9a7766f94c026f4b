/*
 * Stand-in for the host platform: supplies the preview tree's nodes of one entity type, bound by
 * that type's name.
 */
package com.obviro.redcell.interfaces.common.reftree;

import java.util.List;

public interface IPreviewNodeProvider {

    List<PreviewNode> findRootNodes(List<String> pOids);

    List<PreviewNode> findChildNodes(PreviewNode pExpandedNode);
}
