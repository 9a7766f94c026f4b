/*
 * Stand-in for the host platform: a service that keeps entities of one kind.
 */
package com.obviro.common.domain;

public interface IEntityPersistenceService
{
}
