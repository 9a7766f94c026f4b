/*
 * JPA entity of a template keyed by its OID string, with a name and a numeric id that is not
 * persisted.
 */
package com.obviro.broadscope.templates.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Transient;

/**
 * A template as the template service persists it: its id, OID and name. Its members name the
 * class identifiers the template applies to. The OID is the identifier, so HQL's t.id is the OID.
 */
@Entity
public class TemplateView implements Serializable {

  private static final long serialVersionUID = 1L;

  @Transient
  private Long id;
  /**
   * The primary key, so two views with the same OID are one row.
   */
  @Id
  private String oid;
  private String name;

  public TemplateView() {
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getOid() {
    return oid;
  }

  public void setOid(String oid) {
    this.oid = oid;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
