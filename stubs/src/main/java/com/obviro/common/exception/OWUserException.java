/*
 * Stand-in for the host platform: an error reported to the user, with its cause, text and the
 * message catalogue entry (category, number, severity, substitution values) that names it.
 */
package com.obviro.common.exception;

public class OWUserException extends OWException
{
    private final String category;
    private final int messageID;
    private final int severity;
    private String[] parameters;

    public OWUserException(Throwable pCause, String pMessage)
    {
        this(pCause, pMessage, null, 0, 0, null);
    }

    public OWUserException(Throwable pCause, int pMessageID, String pCategory, String[] pParameters)
    {
        this(pCause, null, pCategory, pMessageID, 0, pParameters);
    }

    public OWUserException(Throwable pCause, String pMessage, String pCategory, int pMessageID, int pSeverity)
    {
        this(pCause, pMessage, pCategory, pMessageID, pSeverity, null);
    }

    public OWUserException(Throwable pCause, String pMessage, String pCategory, int pMessageID, int pSeverity,
        String[] pParameters)
    {
        super(pMessage != null ? pMessage : pCategory != null ? pCategory + ":" + pMessageID
            : pCause == null ? null : pCause.toString(), pCause);
        category = pCategory;
        messageID = pMessageID;
        severity = pSeverity;
        parameters = pParameters;
    }

    public String getCategory()
    {
        return category;
    }

    public int getMessageID()
    {
        return messageID;
    }

    public int getSeverity()
    {
        return severity;
    }

    public String[] getParameters()
    {
        return parameters;
    }

    /** The substitution values of the message. */
    public void setSubstList(java.util.List pValues)
    {
        parameters = pValues == null ? null : (String[]) pValues.toArray(new String[pValues.size()]);
    }
}
