package com.miui.accessibility.record.log;

import util.StringConcatUtil;

import org.litepal.crud.LitePalSupport;

/**
 * Stored through LitePal; each private field maps to a column of the table.
 */
public class LogBean extends LitePalSupport {
    private String hypInfo;
    private long id;
    private long timestamp;
    private String versionInfo;

    public String getHypInfo() {
        return this.hypInfo;
    }

    /**
     * There is no setter for id; its value comes from the stored row.
     */
    public long getId() {
        return this.id;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getVersionInfo() {
        return this.versionInfo;
    }

    public void setHypInfo(String hypInfo) {
        this.hypInfo = hypInfo;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("LogBean{id=");
        sb.append(this.id);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", hypInfo='");
        sb.append(this.hypInfo);
        sb.append("', versionInfo='");
        return StringConcatUtil.concat(sb, this.versionInfo, "'}");
    }
}
