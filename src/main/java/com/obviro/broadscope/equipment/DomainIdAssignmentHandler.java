/*
 * Handles a domain-assignment change by copying the event's new domain ID into matching rows of
 * pmmonitorequipstatetbl. It runs one UPDATE per event, and the entity type decides which key
 * column is matched. Rows whose override flag is nonzero are left alone, and database errors are
 * logged rather than thrown.
 */
package com.obviro.broadscope.equipment;

import com.obviro.common.domain.IMessageHandler;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.redcell.interfaces.core.ap.DomainAssignmentChange;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.apache.log4j.Logger;

public class DomainIdAssignmentHandler implements IMessageHandler<DomainAssignmentChange>
{
	private static final String UPDATE_MONITOR_EQUIP_STATE_DOMAIN_ID_SQL = "update pmmonitorequipstatetbl set ow_domainid = ? where %s = ? AND ow_overridedomainid = 0";

	private static Logger log = Logger.getLogger(DomainIdAssignmentHandler.class);

	@Override
	public void handle(DomainAssignmentChange event)
	{
		if (log.isTraceEnabled())
		{
			log.trace("Updating pmmonitorequipstatetbl.ow_domainid to match the domain ID of " + event.getEntityId());
		}

		String fieldName;
		// Only "EquipmentManager" matches on the equipment-manager column; every other type,
		// including unknown ones, matches on the subject column. A null entity type throws here,
		// before the try block.
		if (event.getEntityType().equals("EquipmentManager"))
		{
			fieldName = "ow_equipmgroid";
		} else
		{
			fieldName = "ow_subjectoid";
		}

		Connection connection = null;
		PreparedStatement statement = null;
		try
		{
			connection = OWJDBCUtility.getConnection();
			// A column name cannot be a bind parameter, so it is formatted into the SQL; it is
			// always one of the two literals above.
			statement = connection.prepareStatement(String.format(UPDATE_MONITOR_EQUIP_STATE_DOMAIN_ID_SQL, fieldName));
			statement.setLong(1, event.getDomainId());
			statement.setString(2, event.getEntityId());
			statement.execute();
			connection.commit();
		} catch (Exception e)
		{
			// The caller gets no exception on failure, and cleanup still runs in the finally
			// block.
			log.error(e, e);
		} finally
		{
			OWJDBCUtility.cleanup(connection, statement);
		}
	}

}
