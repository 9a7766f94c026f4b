/*
 * Stand-in for the host platform: the bindings of the host's own services that the component
 * looks up through the binder (users, reports, network health status, persistence units of work). The host loads it before
 * the components' modules.
 */
package com.obviro.core.servicemgmt;

import com.obviro.assure.emi.networkstatus.HealthStatusMgr;
import com.obviro.assure.emi.networkstatus.IHealthStatusMgr;
import com.obviro.common.binder.AbstractModule;
import com.obviro.common.domain.IClosablePersistenceContext;
import com.obviro.common.domain.IUnitOfWork;
import com.obviro.core.persistence.hibernate.PersistenceContext;
import com.obviro.core.persistence.hibernate.UnitOfWork;
import com.obviro.core.usermanagement.IUserService;
import com.obviro.core.usermanagement.UserService;
import com.obviro.reports.api.IReportService;
import com.obviro.reports.impl.ReportService;

public class HostServicesModule extends AbstractModule {

    protected void configure() {
        bind(IUserService.class).to(UserService.class);
        bind(IReportService.class).to(ReportService.class);
        bind(IHealthStatusMgr.class).to(HealthStatusMgr.class);
        bind(IUnitOfWork.class).to(UnitOfWork.class);
        bind(IClosablePersistenceContext.class).to(PersistenceContext.class);
    }
}
