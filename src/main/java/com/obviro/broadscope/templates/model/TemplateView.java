package com.obviro.broadscope.templates.model;

import java.io.Serializable;

/**
 * A template as the template service persists it: its id, OID and name. Its members name the
 * class identifiers the template applies to.
 */
public class TemplateView implements Serializable {

  private static final long serialVersionUID = 1L;

  private Long id;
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
