package com.obviro.redcell.rci.audit;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the host platform: one audit trail entry; which component did what (an action
 * code) to which subject, under which job.
 */
public class AuditTrailEvent implements Serializable {

    private String componentName;
    private int action;
    private String subject;
    private String subjectOID;
    private String jobID;
    private Date time = new Date();

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String pName) {
        componentName = pName;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int pAction) {
        action = pAction;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String pSubject) {
        subject = pSubject;
    }

    public String getSubjectOID() {
        return subjectOID;
    }

    public void setSubjectOID(String pOID) {
        subjectOID = pOID;
    }

    public String getJobID() {
        return jobID;
    }

    public void setJobID(String pJobID) {
        jobID = pJobID;
    }

    public Date getTime() {
        return time;
    }

    public String toString() {
        return time + " " + componentName + " action=" + action + " subject=" + subject + " (" + subjectOID + ") job="
                + jobID;
    }
}
