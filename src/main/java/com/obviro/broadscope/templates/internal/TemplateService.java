/*
 * Persists and looks up TemplateView entities through the inherited Hibernate helpers. Lookups
 * work by OID, by name, and by the classIdentifier of a template's TemplateMember rows. The three
 * findTemplatesFor methods run the same join and differ only in the argument bound. The name and
 * OID checks go through two private query builders that the find and exists methods share. Saving
 * and deleting act on the unit of work returned by beginUnitOfWork.
 */
package com.obviro.broadscope.templates.internal;

import com.obviro.broadscope.templates.ITemplateService;
import com.obviro.broadscope.templates.model.TemplateView;
import com.obviro.core.persistence.hibernate.EntityPersistenceService;

import java.util.List;

import org.hibernate.Query;

public class TemplateService extends EntityPersistenceService
                             implements ITemplateService {
    
  public TemplateService() {
  }
  
  public TemplateView findByOid(String oid) {
    return (TemplateView) super.findByOid(TemplateView.class, oid);
  }
  
  
  public List<TemplateView> findTemplatesForClassIdentifier(String classIdentifier) {
    // The join yields one row per matching member, so distinct collapses a template with several
    // members of the same class identifier into one result; an unknown identifier gives an empty
    // list.
    return query("SELECT distinct(t) FROM TemplateView AS t, TemplateMember AS m WHERE "+
                 "t.id = m.templateView AND m.classIdentifier = :classIdentifier")
           .setParameter("classIdentifier", classIdentifier)
           .list();
  }
  
  public List<TemplateView> findTemplatesForInterfaceType(String interfaceType) {
    // Interface types are matched against the member's classIdentifier column, the same as in
    // findTemplatesForClassIdentifier.
    return query("SELECT distinct(t) FROM TemplateView AS t, TemplateMember AS m WHERE "+
                 "t.id = m.templateView AND m.classIdentifier = :classIdentifier")
           .setParameter("classIdentifier", interfaceType)
           .list();
  }
  
  public List<TemplateView> findTemplatesForPortType(String portType) {
    return query("SELECT distinct(t) FROM TemplateView AS t, TemplateMember AS m WHERE "+
                 "t.id = m.templateView AND m.classIdentifier = :classIdentifier")
           .setParameter("classIdentifier", portType)
           .list();
  }
  
  public List<String> findClassIdentifiersForTemplate(String oid) {
    return query("select distinct(m.classIdentifier) from TemplateMember m "+
                 "where m.templateView.oid = :oid")
           .setParameter("oid", oid)
           .list();
  }
  
  public void save(TemplateView template) {
    // saveOrUpdate inserts a template that has no identifier yet and updates one that already has
    // one.
    beginUnitOfWork().saveOrUpdate(template);
  }
  
  public void delete(TemplateView template) {
    if (template != null) {
      beginUnitOfWork().delete(template);
    }
  }
  
  public List<TemplateView> findAll() {
    return query("SELECT distinct(t) from TemplateView t").list();
  }
  
  public boolean exists(String oid) {
    return exists(queryById(oid));
  }
  
  public TemplateView findByName(String templateName) {
    // uniqueResult returns null when no template has the name and throws if more than one does.
    return (TemplateView)queryByName(templateName).uniqueResult();
  }
  
  public boolean isNameInUse(String name) {
    return exists(queryByName(name));
  }
  
  
  /**
   * Returns a query returning a single Template known by its id
   * 
   * @param oid
   * @return
   */
  private Query queryById(String oid) {
    return query("SELECT t FROM TemplateView as t WHERE t.oid = :oid")
           .setParameter("oid", oid);
  }
  
  /**
   * Returns a query returning a single Template known by its name
   * 
   * @param templateName
   * @return
   */
  private Query queryByName(String templateName) {
    return query("SELECT t FROM TemplateView as t WHERE t.name = :name")
           .setParameter("name", templateName);
  }

  public void deleteByOid(String oid) {
    super.deleteByOid(TemplateView.class, oid);
  }
}
