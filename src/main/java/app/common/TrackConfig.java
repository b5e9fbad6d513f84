/*
 * Single shared record of app and tracking identity fields. On INSTANCE every String field starts
 * empty and both longs start at 0, so no String field starts null.
 */
package app.common;

public final class TrackConfig {

  public static final TrackConfig INSTANCE;
  public static volatile boolean initialized;
  public String appCode;
  public String versionName;
  public String packageName = "";
  public long versionCode;
  public String productCode = "";
  public String signature = "";
  public String channel;
  public String deviceId;
  public long startTime;
  public String userId;

  static {
    TrackConfig trackConfig = new TrackConfig();
    trackConfig.appCode = "";
    trackConfig.versionName = "";
    trackConfig.deviceId = "";
    trackConfig.userId = "";
    trackConfig.channel = "";
    INSTANCE = trackConfig;
  }
}
