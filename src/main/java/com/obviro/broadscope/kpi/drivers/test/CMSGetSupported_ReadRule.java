/*
 * Builds the fixed list of KPI names this test driver advertises and returns it through the
 * parameter set. runRule creates one KPISupportedData and then appends 76 KPIDataType entries,
 * each with its own name and identical settings: not composite, data type code 3 and conversion
 * code 2. The finished object replaces the parameter set's common data, and success is set true.
 * Nothing is read from the incoming parameters and no value is measured or generated here. There
 * is no try/catch, so an exception while building the list leaves runRule without setting the
 * success flag.
 */
package com.obviro.broadscope.kpi.drivers.test;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.redcell.ddi.service.DDServiceMethodParams;
import com.obviro.redcell.ddi.service.kpi.KPIDataType;
import com.obviro.redcell.ddi.service.kpi.KPISupportedData;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class CMSGetSupported_ReadRule extends AbstractRule<DDServiceMethodParams>
{
   /**
    * Class-wide logger, used only for the entry and exit debug lines of runRule.
    */
   static final Logger log4j = OWLog4JUtil.getLogger(CMSGetSupported_ReadRule.class);

   /**
    * Sets the inherited lockingType to the same value the collect rule uses. Nothing in this class
    * reads it again.
    */
   public CMSGetSupported_ReadRule()
   {
      // create the locking strategy for this rule
      lockingType = 768;
   }

   /**
    * Each call builds a new KPISupportedData, so no state carries over between calls, and every
    * call yields the same list.
    */
   @Override
   public void runRule(DDServiceMethodParams pParamSet) throws Exception
   {
      if (log4j.isDebugEnabled()) log4j.debug(" - ENTER -");

      // Every entry below is added through getSupportedData(), so the additions stick only if that
      // getter hands back the object's own collection.
      KPISupportedData _supportedData = new KPISupportedData();
      // Reassigned for each entry. A new KPIDataType has to be created every time because the
      // collection keeps the reference; mutating one shared instance would leave every entry
      // carrying the last name set.
      KPIDataType _dataType;

      // Connection counters: one entry per protocol (HTTP, Https, Ftp, Smtp, Pop3, Imap) plus a
      // total, seven in all. Every block in this method repeats the same steps: new object, name,
      // composite flag, two numeric codes, add.
      _dataType = new KPIDataType();
      // The collect rule matches names with String.equals, so exact case matters. This entry uses
      // upper-case HTTP while the next one uses Https.
      _dataType.setName("DDIKpiHTTPActiveConnections");
      _dataType.setComposite(false);
      // Codes 3 and 2 are repeated unchanged in all 76 entries. Editing them in one block changes
      // only that KPI.
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      // All names in this list fall into the collect rule's generic BigInteger branch, because
      // neither PM_KPI_Test_CPUUtilization nor DDIKpiMemoryAvailable appears here.
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // Mixed-case Https, the same spelling the later Https traffic group uses.
      _dataType.setName("DDIKpiHttpsActiveConnections");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiFtpActiveConnections");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiSmtpActiveConnections");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiPop3ActiveConnections");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiImapActiveConnections");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // The total is just another name. Neither this rule nor the collect rule sums the
      // per-protocol connection entries into it.
      _dataType.setName("DDIKpiTotalActiveConnections");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // Email counters: scanned, malware found, filter matched, spam found and quarantine, five
      // entries.
      _dataType.setName("DDIKpiEmailScanned");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // The email and web groups say MalwareFound, while the per-protocol groups further down say
      // MalwareDetected. These are distinct keys to any exact string match.
      _dataType.setName("DDIKpiEmailMalwareFound");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiEmailFilterMatched");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // Here "Spam" is mixed case, whereas the Smtp, Pop3 and total groups spell it SPAM; the two
      // forms are different names.
      _dataType.setName("DDIKpiEmailSpamFound");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiEmailQuarantine");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // Web counters: scanned, malware found, files blocked, URL blocked and quarantine, five
      // entries.
      _dataType.setName("DDIKpiWebScanned");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiWebMalwareFound");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiWebFileBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // Singular "URL" here, unlike the plural "URLs" used by the HTTP, Https and total groups.
      _dataType.setName("DDIKpiWebURLBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiWebQuarantine");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // Blocked-category counters for IM, P2p, tools, media and applications, five entries.
      _dataType.setName("DDIKpiIMBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiP2pBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiToolsBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiMediaBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiApplicationsBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // Two standalone detection counters, IPS matches and port scans, come before the
      // per-protocol traffic groups.
      _dataType.setName("DDIKpiIpsMatched");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiPortScanDetected");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // The per-protocol traffic groups start here, each opening with ScannedTraffic and
      // FilesScanned. HTTP has six entries, including URLsBlocked.
      _dataType.setName("DDIKpiHTTPScannedTraffic");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiHTTPFilesScanned");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // Uses MalwareDetected, the spelling shared by every per-protocol group and the totals.
      _dataType.setName("DDIKpiHTTPMalwareDetected");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiHTTPFilesBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiHTTPURLsBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiHTTPMalwareQuarantined");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // The Https group mirrors the HTTP group entry for entry, six entries in all.
      _dataType.setName("DDIKpiHttpsScannedTraffic");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiHttpsFilesScanned");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiHttpsMalwareDetected");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiHttpsFilesBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiHttpsURLsBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiHttpsMalwareQuarantined");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // The Ftp group has five entries, the same as HTTP minus URLsBlocked.
      _dataType.setName("DDIKpiFtpScannedTraffic");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiFtpFilesScanned");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiFtpMalwareDetected");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiFtpFilesBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // Each per-protocol group ends its file counters with MalwareQuarantined. Groups with spam
      // counters continue after it.
      _dataType.setName("DDIKpiFtpMalwareQuarantined");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // The Smtp group has the five file counters plus five spam counters (quarantined, emails,
      // blacklist, RBL, DSA), ten entries in all.
      _dataType.setName("DDIKpiSmtpScannedTraffic");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiSmtpFilesScanned");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiSmtpMalwareDetected");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiSmtpFilesBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiSmtpMalwareQuarantined");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // The upper-case SPAM counters begin here, following the file counters of this group.
      _dataType.setName("DDIKpiSmtpSPAMQuarantined");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiSmtpSPAMEmails");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiSmtpSPAMBlacklist");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiSmtpSPAMRBL");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiSmtpSPAMDSA");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // The Pop3 group has the five file counters plus four spam counters (quarantined, emails,
      // blacklist, DSA), nine entries in all.
      _dataType.setName("DDIKpiPop3ScannedTraffic");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiPop3FilesScanned");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiPop3MalwareDetected");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiPop3FilesBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiPop3MalwareQuarantined");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiPop3SPAMQuarantined");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiPop3SPAMEmails");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiPop3SPAMBlacklist");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiPop3SPAMDSA");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // The Imap group has the five file counters only.
      _dataType.setName("DDIKpiImapScannedTraffic");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiImapFilesScanned");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiImapMalwareDetected");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiImapFilesBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiImapMalwareQuarantined");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // The totals group closes the list with eleven entries: the file counters, URLsBlocked and
      // five spam counters. Like the connection total, these are separate names and are not
      // computed from the groups above.
      _dataType.setName("DDIKpiTotalScannedTraffic");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiTotalFilesScanned");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiTotalMalwareDetected");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiTotalFilesBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      // Plural URLs, matching the HTTP and Https groups rather than the web group's
      // DDIKpiWebURLBlocked.
      _dataType.setName("DDIKpiTotalURLsBlocked");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiTotalMalwareQuarantined");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiTotalSPAMQuarantined");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiTotalSPAMEmails");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiTotalSPAMBlacklist");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiTotalSPAMRBL");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      // Last entry. A new KPI needs its own block added before setCommonData below, or it never
      // reaches the caller.
      _dataType = new KPIDataType();
      _dataType.setName("DDIKpiTotalSPAMDSA");
      _dataType.setComposite(false);
      _dataType.setDataType(3);
      _dataType.setConversionType(2);
      _supportedData.getSupportedData().add(_dataType);

      // Replaces whatever common data the parameter set held. If the same parameter set were then
      // passed to the collect rule, its cast to KPICollectedData would fail.
      pParamSet.setCommonData(_supportedData);
      // Reached only after the full list is attached, on every run that does not throw.
      pParamSet.setSuccess(true);
      if (log4j.isDebugEnabled()) log4j.debug(" - EXIT -");
   }

   /**
    * Return the name of the parameter set class to
    * be used.
    *
    * @return the name of the parameter set class to
    *         be used
    */
   public static String getParamSetNameStatic()
   {
      // Fully qualified name of DDServiceMethodParams, the same type as the rule's generic
      // parameter. Keep the two in step if the parameter class changes.
      return "com.obviro.redcell.ddi.service.DDServiceMethodParams";

   }

   public boolean isSecure()
   {
      // Constant false, the same as in the collect rule.
      return false;
   }

   public boolean isWebServiceDeployable()
   {
      // Constant false, the same as in the collect rule.
      return false;
   }
}
