/*
 * Stand-in for the host platform: a converter the migration import runs on each exported bean
 * of an old class, giving the beans to import in its place.
 */
package com.obviro.migration;

import java.util.List;

public interface IOWImportConverter {

    List<OWGenericBean> convertGenericBean(OWGenericBean pGenericBean, String pNewClassName);
}
