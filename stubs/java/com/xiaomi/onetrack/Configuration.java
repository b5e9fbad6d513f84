// Stand-in for the analytics SDK's com.xiaomi.onetrack.Configuration (vendor SDK, not served): the
// app id and channel a OneTrack instance is made with.
package com.xiaomi.onetrack;

public class Configuration {

    public final String appId;

    public final String channel;

    private Configuration(Builder builder) {
        appId = builder.appId;
        channel = builder.channel;
    }

    public static class Builder {

        private String appId;

        private String channel;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
