package app.recognize;

/**
 * One recognition session as uploaded: device and build details, the engine, and the session's
 * start and end times.
 */
public final class RecognizeDataEntry {
    public String androidVersion;
    public String appVersion;
    public String device;
    public String deviceSign;
    public long endTime;
    public String language;
    public String miuiVersion;
    public String miuiVersionType;
    public String provider;
    public String sessionSign;
    public long startTime;
}
