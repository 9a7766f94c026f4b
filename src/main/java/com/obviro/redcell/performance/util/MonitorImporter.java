/*
 * Loads monitor definitions into the business object store as SeedMonitor records, then turns
 * those seeds into live monitors. The file-based constructor reads an XML file of MonitorNP
 * objects, deletes the owner's existing seeds, builds new ones that keep the load state of any
 * matching old seed, and commits them all in one call. InstallSeededMonitors then walks every
 * stored seed and installs only those never loaded or whose monitor has disappeared; the public
 * single-seed methods install or restore one seed. Every install path checks type support, create
 * permission and target existence, then records the resulting monitor OID, loaded flag and load
 * date on the seed and commits it.
 */
package com.obviro.redcell.performance.util;

import com.obviro.broadscope.monitor.Monitor;
import com.obviro.broadscope.monitor.MonitorMgr;
import com.obviro.broadscope.monitor.MonitorNP;
import com.obviro.broadscope.monitor.SeedMonitor;
import com.obviro.broadscope.monitor.commandhandler.ExportImportMonitorImpl;
import com.obviro.common.data.OWDataXMLUtility;
import com.obviro.common.utility.BOMUtil;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryAllByClass;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.redcell.rci.monitor.MonitorTargetNP;
import com.obviro.runtime.OWBaseVector;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * This class is used to either import a set of monitors from an XML file, or seed an installation with an inheritor of
 * com.obviro.broadscope.monitor.Monitor
 */
public class MonitorImporter {

	private static final Logger log = Logger.getLogger(MonitorImporter.class);
	/**
	 * Name of the only monitor that is installed even when hasValidTargets finds no valid targets.
	 */
	private static final String SERVER_STATUS = "Default Server Status Monitor";

	/**
	 * Shared by every method; all queries, deletes and commits go through this one client.
	 */
	private IOWBOMClient bom;
	/**
	 * Set only by the file constructor, so importers built with the one-argument constructor never
	 * print the skipped-seed report.
	 */
	private boolean verbose;

	/**
	 * Creates an importer working on the given BOM
	 * 
	 * @param pBOM
	 *            Business Object Model
	 */
	public MonitorImporter(IOWBOMClient pBOM) {
		bom = pBOM;
	}

	/**
	 * Imports Monitor objects from an xml file.
	 * 
	 * @param pBOM
	 *            Business Object Model
	 * @param pFile
	 *            Target Monitor objects XML file
	 * @param pVerbose
	 *            Verbose? If true writes status to stdout
	 * @param pOwner
	 *            Installation owner
	 */
	public MonitorImporter(IOWBOMClient pBOM, String pFile, boolean pVerbose, String pOwner) {
		this(pBOM);
		verbose = pVerbose;
		try {
			// The file must hold a collection of MonitorNP objects; any other content makes the
			// cast or the loop below fail and lands in the catch.
			Collection<MonitorNP> _monitors = (Collection<MonitorNP>)OWDataXMLUtility.fromXML(new File(pFile));

			// Old seeds are deleted before the new ones are built, but their returned copies are
			// kept so updateSeedData can carry over which monitors were already installed.
			Collection<SeedMonitor> _removedSeedMonitors = removeSeedMonitors(pOwner);
			if ((_removedSeedMonitors != null) && (_removedSeedMonitors.size() > 0)) {
				System.out.println("removed " + _removedSeedMonitors.size() + " existing objects for owner = " + pOwner);
			}

			// Seeds are gathered and committed together, so a failure while building any seed
			// means none of them are committed.
			ArrayList commitList = new ArrayList(_monitors.size());
			for(MonitorNP _monitor : _monitors) {
				SeedMonitor _seed = createSeedMonitor(_monitor, pOwner);
				// removeSeedMonitors returns null when the owner had no seeds, in which case each
				// new seed starts as not loaded.
				if (_removedSeedMonitors != null) {
					updateSeedData(_seed, _removedSeedMonitors);
				}
				commitList.add(_seed);
			}
			bom.commitObjects(commitList);
		} catch (Exception _e) {
			// Failures are only printed; after removeSeedMonitors has run, its deletions are not
			// restored here if a later step throws.
			_e.printStackTrace();
		}
	}

	/**
	 * Installs all SeedMonitor objects referenced in the database
	 */
	public void InstallSeededMonitors() {
		try {
			MonitorMgr _mgr = new MonitorMgr();
			ExportImportMonitorImpl _importer = new ExportImportMonitorImpl();

			List<SeedMonitor> _seedMonitors = fetchSeedMonitors();
			for (SeedMonitor _seed : _seedMonitors) {
				// A seed marked loaded is skipped only if its monitor still exists, matched first
				// by the stored OID and then by monitor name.
				if (_seed.isLoaded()) {
					if (BOMUtil.exists(bom, _seed.getMonitorOID()) ||
							BOMUtil.query(Monitor.class).where("Name").eq(_seed.getMonitorName()).exists(bom)) {
						if (log.isDebugEnabled()) {
							log.debug("skipping seed monitor already loaded on " + _seed.getDateLoaded() + ": " + _seed.getMonitorName());
						}
						continue;
					} else {
						if (log.isDebugEnabled()) {
							log.debug("reloading missing monitor: " + _seed.getMonitorOID() + " : " + _seed.getMonitorName());
						}
					}
				}
				// Reached both for seeds never loaded and for loaded seeds whose monitor was
				// deleted, so a missing monitor is recreated under a new OID.
				installSeededMonitor(_mgr, _importer, _seed, false);
			}
		} catch (Exception _e) {
			_e.printStackTrace();
		}
	}

	/**
	 * Installs target SeedMonitor
	 * 
	 * @param pSeed
	 *            Target SeedMonitor
	 */
	public void installSeededMonitor(com.obviro.broadscope.monitor.SeedMonitor pSeed) {
		try {
			MonitorMgr _mgr = new MonitorMgr();
			ExportImportMonitorImpl _importer = new ExportImportMonitorImpl();

			installSeededMonitor(_mgr, _importer, pSeed, false);
		} catch (Exception _e) {
			log.error("Exception", _e);
		}
	}

	/**
	 * Replaces prior SeedMonitor with new installation
	 * 
	 * @param pSeed Target SeedMonitor
	 */
	public void restoreSeededMonitor(com.obviro.broadscope.monitor.SeedMonitor pSeed) {
		try {
			MonitorMgr _mgr = new MonitorMgr();
			ExportImportMonitorImpl _importer = new ExportImportMonitorImpl();

			installSeededMonitor(_mgr, _importer, pSeed, true);
		} catch (Exception _e) {
			log.error("Exception", _e);
		}
	}

	/**
	 * Shared install step: pRestore true calls restoreMonitor with the seed's stored OID, false
	 * calls importMonitor to create a fresh monitor.
	 */
	private void installSeededMonitor(MonitorMgr pMgr, ExportImportMonitorImpl pImporter, SeedMonitor pSeed, boolean pRestore) {
		String _typeID = pSeed.getMonitorTypeID();
		// A type with no adaptor is not supported by this installation, so the seed is left
		// untouched and uncommitted.
		if (pMgr.getMonitorTypeAdaptor(_typeID) == null) {
			log.info("ignoring seed monitor for unsupported monitor type: " + _typeID);
			return;
		}
		if (!pMgr.userHasCreatePermission(_typeID)) {
			log.info("ignoring seed monitor for unlicensed monitor type: " + _typeID);
			return;
		}

		try {
			// The seed's XML is read as a collection and only its first element is used.
			MonitorNP _monitorNP = (MonitorNP)((Collection)OWDataXMLUtility.fromXML(pSeed.getMonitorXML())).iterator().next();
			Set<String> _referencedTargets = new HashSet<String>();

			// hasValidTargets also fills _referencedTargets, which is then listed in the verbose
			// report; the server status monitor is installed even without valid targets.
			if (!hasValidTargets(_monitorNP, _referencedTargets) && !isServerStatusMonitor(pSeed.getMonitorName())) {
				if (verbose) {
					StringBuilder _groupString = new StringBuilder();
					for(String _target : _referencedTargets) {
						if (_groupString.length() > 0)
							_groupString.append(", ");
						_groupString.append(_target);
					}
					System.out.println("=============================");
					System.out.println("Skipping import for this file");
					System.out.println("=============================");
					System.out.println("Optional seeding based on existence of another component");
					System.out.println("Requires group(s): " + _groupString.toString());
				}

				return;
			}

			String _monitorOID;
			if (pRestore)
				_monitorOID = pImporter.restoreMonitor(this.bom, pSeed.getMonitorOID(), _monitorNP);
			else {
				_monitorOID = pImporter.importMonitor(this.bom, _monitorNP);
			}
			// A null OID leaves the seed's loaded state unchanged, so a later
			// InstallSeededMonitors run tries it again.
			if (_monitorOID != null) {
				pSeed.setMonitorOID(_monitorOID);
				pSeed.setLoaded(true);
				pSeed.setDateLoaded(new Date());
				log.info("installed default monitor: " + pSeed.getMonitorName());
			} else {
				log.error("failed to create default monitor: " + pSeed.getMonitorName());
			}

			// The seed is committed in both outcomes, which persists the new OID and date only on
			// success.
			this.bom.commitObject(pSeed);
		} catch (Exception _e) {
			log.error("failed to create default monitor: " + pSeed.getMonitorName(), _e);
		}
	}

	private boolean isServerStatusMonitor(String monitorName) {
		if(monitorName.equals(SERVER_STATUS))
			return true;
		else
			return false;
	}

	/**
	 * Returns true when the monitor has no targets at all; otherwise it returns true only if the
	 * store returns a non-empty result for the collected subject OIDs, and false on a not-found
	 * error or any other failure.
	 */
	private boolean hasValidTargets(MonitorNP pMonitor, Set<String> pTargets) {
		OWBaseVector _importTargets = pMonitor.getTargets();
		if ((_importTargets == null) || (_importTargets.size() == 0))
			return true;


		for (int i = 0; i < _importTargets.size(); i++) {
			MonitorTargetNP _target = (MonitorTargetNP)_importTargets.get(i);
			String _oid = _target.getSubjectOID();
			// Blank subject OIDs are skipped, so a monitor whose targets all lack OIDs counts as
			// having no valid targets.
			if ((_oid != null) && (_oid.length() > 0))
				pTargets.add(_oid);
		}
		if ((pTargets == null) || (pTargets.size() == 0)) {
			return false;
		}

		try {
			OWBOMQueryByOWOIDs _qbo = new OWBOMQueryByOWOIDs(pTargets);
			Vector _attribs = new Vector(3);
			_attribs.add("updated_datetime");
			try
			{
				// Only the updated_datetime attribute is requested; the first returned map's
				// mapHandle list holds the targets that were found.
				List _list = this.bom.getObjectsAttributes(_qbo, _attribs).getReturnObjects();
				Map _result = (Map)_list.get(0);
				List _validTargets = (List)_result.get("mapHandle");
				if((_validTargets == null) || _validTargets.size() == 0) {
					log.warn("No valid targets found");
					return false;
				}
				else
					return true;
			}
			catch(OWBOMNotFoundException _e) {
				log.warn("No valid targets found");
				return false;
			}
		}
		catch (Exception _e) {
			log.warn("Failed to retrieve targets");
		}
		return false;
	}

	private SeedMonitor createSeedMonitor(MonitorNP pMonitor, String pOwner)
			throws Exception {
		// The new seed has no monitor OID and is not marked loaded until updateSeedData or an
		// install sets them.
		SeedMonitor _seed = new SeedMonitor();
		_seed.setMonitorName(pMonitor.getTemplate().getMonitorName());
		_seed.setMonitorTypeID(pMonitor.getTemplate().getMonitorTypeID());
		_seed.setMonitorXML(OWDataXMLUtility.toXML(pMonitor, false));
		_seed.setOwner(pOwner);
		return _seed;
	}

	/**
	 * Matches on both type ID and monitor name and copies state from the first match only; with no
	 * match the seed stays unloaded.
	 */
	private void updateSeedData(SeedMonitor pSeed, Collection<SeedMonitor> pPreviousSeedData) {
		for (SeedMonitor _prev : pPreviousSeedData) {
			if ((_prev.getMonitorTypeID().equals(pSeed.getMonitorTypeID())) && (_prev.getMonitorName().equals(pSeed.getMonitorName()))) {
				log.debug("updating seed from previous: " + pSeed.getMonitorName() + " (" + pSeed.getMonitorTypeID() + ")");
				pSeed.setDateLoaded(_prev.getDateLoaded());
				pSeed.setLoaded(_prev.getLoaded());
				pSeed.setMonitorOID(_prev.getMonitorOID());

				return;
			}
		}

		log.debug("no previous seed data found: " + pSeed.getMonitorName() + " (" + pSeed.getMonitorTypeID() + ")");
	}

	private List<SeedMonitor> removeSeedMonitors(String pOwner)
			throws OWBOMAPIException {
		// Stays null if the query throws not-found, which callers treat as no previous seeds.
		List<SeedMonitor> _deleted = null;
		try {
			OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(SeedMonitor.class.getName());
			_qba.addAttribValueOperator(new OWBOMAttribValueOperator("Owner", "=", pOwner));
			_deleted = this.bom.getObjects(_qba).getReturnObjects();
			this.bom.deleteObjects(_deleted);
		} catch(OWBOMNotFoundException e) {}

		return _deleted;
	}

	private List<SeedMonitor> fetchSeedMonitors()
			throws OWBOMAPIException {
		OWBOMQueryAllByClass _qry = new OWBOMQueryAllByClass(SeedMonitor.class.getName());
		try {
			return this.bom.getObjects(_qry).getReturnObjects();
		} catch (OWBOMNotFoundException _e) {
		}
		log.debug("no seed monitors found");
		// An empty list instead of null lets InstallSeededMonitors loop without a null check.
		return Collections.emptyList();
	}

}
