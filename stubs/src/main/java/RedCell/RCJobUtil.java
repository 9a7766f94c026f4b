/*
 * Stand-in for the host platform: the host's job log and audit trail helpers. A job is a list of
 * status lines (severity, message category and number, arguments) kept for the run and logged;
 * audits go to the audit trail log of the host stand-in.
 */
package RedCell;

import com.obviro.common.utility.OWOID;
import com.obviro.redcell.rci.audit.AuditTrailEvent;
import com.obviro.redcell.rci.audit.AuditTrailLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;

public class RCJobUtil {

    private static final Logger log4j = Logger.getLogger(RCJobUtil.class);

    private static final AtomicLong nextJobId = new AtomicLong();

    private static final Map<String, List<String>> jobs = new LinkedHashMap<String, List<String>>();

    private static final Map<String, Boolean> completed = new LinkedHashMap<String, Boolean>();

    public static String createRootJob(String pCategory, String pJobName, String pParentJobID) {
        String _jobID = "Job::" + nextJobId.incrementAndGet();
        synchronized (jobs) {
            jobs.put(_jobID, new ArrayList<String>());
        }
        log(_jobID, pCategory + " job " + pJobName + " started");
        return _jobID;
    }

    /**
     * Adds a status line to a job: severity, message number of the category and its arguments.
     */
    public static void LogJobStatus(String pJobID, String pCategory, int pSeverity, int pMessageID,
            Object... pArgs) {
        StringBuilder _line = new StringBuilder();
        _line.append(pSeverity).append(' ').append(pCategory).append(':').append(pMessageID);
        for (Object _arg : pArgs) {
            _line.append(' ').append(_arg);
        }
        log(pJobID, _line.toString());
    }

    public static void JobComplete(String pJobID, boolean pSuccess) {
        synchronized (jobs) {
            completed.put(pJobID, Boolean.valueOf(pSuccess));
        }
        log(pJobID, pSuccess ? "complete" : "failed");
    }

    /**
     * Writes an audit trail entry: the component did an action to the subject, described by the
     * text.
     */
    public static void logAudit(int pAction, OWOID pSubjectOID, String pText, String pJobID,
            String pComponent) {
        AuditTrailEvent _event = new AuditTrailEvent();
        _event.setAction(pAction);
        _event.setSubjectOID(pSubjectOID == null ? null : pSubjectOID.getOID());
        _event.setSubject(pText);
        _event.setJobID(pJobID);
        _event.setComponentName(pComponent);
        new AuditTrailLog().createAuditTrail(_event);
    }

    /** The status lines of a job, for a run to read back. */
    public static List<String> getJobStatus(String pJobID) {
        synchronized (jobs) {
            List<String> _lines = jobs.get(pJobID);
            return _lines == null ? Collections.<String>emptyList()
                    : new ArrayList<String>(_lines);
        }
    }

    private static void log(String pJobID, String pLine) {
        synchronized (jobs) {
            List<String> _lines = jobs.get(pJobID);
            if (_lines == null) {
                _lines = new ArrayList<String>();
                jobs.put(pJobID, _lines);
            }
            _lines.add(pLine);
        }
        log4j.info(pJobID + ": " + pLine);
    }
}
