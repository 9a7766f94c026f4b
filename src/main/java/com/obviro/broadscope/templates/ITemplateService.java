/*
 * Declares template lookups by OID, name, class identifier, interface type or port type, plus
 * saving and deleting, all working with TemplateView, whose primary key is the OID.
 */
package com.obviro.broadscope.templates;

import com.obviro.broadscope.templates.model.TemplateView;
import java.util.List;

/**
 * Service of templates: finds, saves and deletes templates and the class identifiers of their members.
 */
public interface ITemplateService
{
	public TemplateView findByOid(String oid);

	public List<TemplateView> findTemplatesForClassIdentifier(String classIdentifier);

	public List<TemplateView> findTemplatesForInterfaceType(String interfaceType);

	public List<TemplateView> findTemplatesForPortType(String portType);

	public List<String> findClassIdentifiersForTemplate(String oid);

	public void save(TemplateView template);

	/**
	 * There are two deletes: by TemplateView here, and by OID string in deleteByOid.
	 */
	public void delete(TemplateView template);

	public List<TemplateView> findAll();

	/**
	 * exists tests an OID, and isNameInUse tests a name.
	 */
	public boolean exists(String oid);

	public TemplateView findByName(String templateName);

	public boolean isNameInUse(String name);

	public void deleteByOid(String oid);
}
