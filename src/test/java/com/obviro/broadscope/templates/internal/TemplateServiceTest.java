/*
 * Checks the template service's lookups on one template saved through it. A member row is inserted
 * by plain JDBC so the interface-type and class-identifier queries have something to find. That
 * row is removed the same way before the template itself is deleted.
 */
package com.obviro.broadscope.templates.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.templates.model.TemplateView;
import com.obviro.common.binder.Factory;
import com.obviro.common.domain.IUnitOfWork;
import com.obviro.core.jdbcbom.OWJDBCConnection;
import com.obviro.host.HostLauncher;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/** Templates stored and read through the template service on the Hibernate persistence. */
class TemplateServiceTest
{
    @Test
    void savesFindsByMemberAndDeletesATemplate() throws Exception
    {
        HostLauncher.boot();
        TemplateService _service = new TemplateService();
        // A nanoTime suffix keeps both the OID and the name different on every run.
        String _oid = "TemplateView::" + System.nanoTime();
        TemplateView _view = new TemplateView();
        _view.setOid(_oid);
        _view.setName("Edge ports " + _oid);
        _service.save(_view);
        // Committing the unit of work is meant to make the template visible to the separate JDBC
        // connection opened next.
        Factory.getInstance(IUnitOfWork.class).commit();

        try (Connection _conn = OWJDBCConnection.getDataSource().getConnection();
             PreparedStatement _st = _conn.prepareStatement(
                 "insert into TemplateMember (classIdentifier, templateView_oid) values (?, ?)"))
        {
            _st.setString(1, "ethernetCsmacd");
            _st.setString(2, _oid);
            _st.executeUpdate();
        }

        assertTrue(_service.exists(_oid));
        assertTrue(_service.isNameInUse(_view.getName()));
        assertEquals(_oid, _service.findByName(_view.getName()).getOid());
        assertEquals(_view.getName(), _service.findByOid(_oid).getName());
        assertTrue(_service.findTemplatesForInterfaceType("ethernetCsmacd").stream()
            .anyMatch(_t -> _oid.equals(_t.getOid())));
        assertEquals(Collections.singletonList("ethernetCsmacd"), _service.findClassIdentifiersForTemplate(_oid));
        // An unknown name must yield null rather than an exception.
        assertNull(_service.findByName("no such template " + _oid));

        // The member row refers to the template through templateView_oid, so it is removed before
        // deleteByOid.
        try (Connection _conn = OWJDBCConnection.getDataSource().getConnection();
             PreparedStatement _st = _conn.prepareStatement("delete from TemplateMember where templateView_oid = ?"))
        {
            _st.setString(1, _oid);
            _st.executeUpdate();
        }
        _service.deleteByOid(_oid);
        assertFalse(_service.exists(_oid));
    }
}
