package session;

/**
 * How an ability session asks the service to track its calls; every value starts at 0 (off).
 */
public final class SessionInfo {
    public int trackType;
    public int trackPeriod;
    public int trackNum;
}
