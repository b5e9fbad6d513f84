package app.common;

public final class TrackConfig {

  public static final TrackConfig INSTANCE;
  public static volatile boolean ready;
  public String appId;
  public String appVersion;
  public String channel;
  public String deviceId;
  public long startTime;
  public String userId;

  static {
    TrackConfig trackConfig = new TrackConfig();
    trackConfig.appId = "";
    trackConfig.appVersion = "";
    trackConfig.deviceId = "";
    trackConfig.userId = "";
    trackConfig.channel = "";
    INSTANCE = trackConfig;
  }
}
