/*
 * Stand-in for the host platform: the host's service for the members of containers, bound in its
 * binder.
 */
package com.obviro.redcell.container;

import java.util.List;

public interface IContainerMemberService {

    List<ContainerMember> findAllForEntityType(Container pContainer, String pEntityType);
}
