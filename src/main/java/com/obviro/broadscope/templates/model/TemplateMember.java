/*
 * JPA entity linking one class identifier string to a TemplateView, with a database-generated id.
 */
package com.obviro.broadscope.templates.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A member of a template: the class identifier (an entity, interface or port type) that the
 * template applies to. TemplateService queries the members by HQL only.
 */
@Entity
public class TemplateMember implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * IDENTITY generation leaves the id null until the database assigns it on insert.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Long id;

  /**
   * Many members may point at the same TemplateView.
   */
  @ManyToOne
  private TemplateView templateView;

  private String classIdentifier;
}
