package com.obviro.polling;

/**
 * Stand-in for the host platform: builds polling results for the usual outcomes of a poll. An
 * unreachable, timed-out or dropped target is not reachable; a device, credentials or protocol
 * fault leaves it reachable but not available.
 */
public class PollingResultFactory {

    // The codes as the project reads them: 8 and 9 are the not-reachable faults of a request
    // (SNMPPollingWorker, SNMPInterfacePollingWorker), 14 a missing target context
    // (MonitorPollingResult).
    public static final long NO_DATA = 1;
    public static final long NOT_AVAILABLE = 2;
    public static final long CREDENTIALS_FAILED = 3;
    public static final long UNREACHABLE = 4;
    public static final long DEVICE_FAULT = 5;
    public static final long INTERNAL_FAULT = 6;
    public static final long PROTOCOL_NOT_SUPPORTED = 7;
    public static final long TIMEOUT = 8;
    public static final long CONNECTION_DROPPED = 9;
    public static final long CONTEXT_NOT_FOUND = 14;

    private PollingResultFactory() {
    }

    public static IPollingResult createResult(IPollingTarget pTarget) {
        return new PollingResult(pTarget);
    }

    public static IPollingResult createResult(IPollingTarget pTarget, String pTargetIP) {
        return new PollingResult(pTarget, pTargetIP);
    }

    /**
     * A result polled at the given time.
     */
    public static IPollingResult createResult(IPollingTarget pTarget, String pTargetIP, long pPolledDateTimeMillis) {
        return new PollingResult(pTarget, pTargetIP, pPolledDateTimeMillis);
    }

    public static IPollingResult timeout(IPollingTarget pTarget, String pProtocol, String pTargetIP) {
        return failure(pTarget, pTargetIP, TIMEOUT, pProtocol + " request to " + pTargetIP + " timed out", 0);
    }

    public static IPollingResult timeout(IPollingTarget pTarget, String pProtocol, String pTargetIP, long pTimeoutMillis) {
        return failure(pTarget, pTargetIP, TIMEOUT,
            pProtocol + " request to " + pTargetIP + " timed out after " + pTimeoutMillis + " ms", 0);
    }

    public static IPollingResult unreachable(IPollingTarget pTarget, String pProtocol, String pTargetIP,
            String pMessage) {
        return failure(pTarget, pTargetIP, UNREACHABLE, pProtocol + ": " + pMessage, 0);
    }

    public static IPollingResult connectionDropped(IPollingTarget pTarget, String pSource, String pTargetIP) {
        return failure(pTarget, pTargetIP, CONNECTION_DROPPED, pSource + ": connection to " + pTargetIP + " dropped", 0);
    }

    public static IPollingResult deviceFault(IPollingTarget pTarget, String pTargetIP, String pMessage) {
        return failure(pTarget, pTargetIP, DEVICE_FAULT, pMessage, 1);
    }

    public static IPollingResult credentialsFailed(IPollingTarget pTarget, String pTargetIP, String pProtocol) {
        return failure(pTarget, pTargetIP, CREDENTIALS_FAILED, pProtocol + " credentials refused by " + pTargetIP, 1);
    }

    public static IPollingResult protocolNotSupported(IPollingTarget pTarget, String pProtocol) {
        return failure(pTarget, null, PROTOCOL_NOT_SUPPORTED, pProtocol + " is not supported by the target", 1);
    }

    public static IPollingResult internalFault(IPollingTarget pTarget, String pMessage) {
        return failure(pTarget, null, INTERNAL_FAULT, pMessage, PollingResult.UNKNOWN);
    }

    public static IPollingResult pollingTargetContextNotFound(IPollingTarget pTarget, String pContextName) {
        return failure(pTarget, null, CONTEXT_NOT_FOUND, "Polling target context not found: " + pContextName,
            PollingResult.UNKNOWN);
    }

    private static IPollingResult failure(IPollingTarget pTarget, String pTargetIP, long pCode, String pText,
            int pReachability) {
        PollingResult _result = new PollingResult(pTarget, pTargetIP);
        _result.setTargetReachability(pReachability);
        if (pReachability == 1) {
            // reachable but failing: not available (the error is set below)
            _result.setNotAvailableError(pText);
        }
        else {
            _result.setAvailabilityFromReachability();
        }
        _result.setError(pCode, pText);
        return _result;
    }
}
