/*
 * Buffers one "timestamp:length=n" entry per add, where null data counts as length 0, and logs the
 * entries in batches under the tag. The list empties on flush or once an add brings it to 11
 * entries. Synchronized methods keep concurrent adds from being lost.
 */
package com.xiaomi.ai.utils;

import com.xiaomi.ai.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class RecordBuffer {
    private final String tag;
    private List<String> pendingRecords = new ArrayList<>();

    public RecordBuffer(String tag) {
        this.tag = tag;
    }

    public synchronized void flush() {
        if (pendingRecords.size() > 0) {
            Logger.c(tag, "postData: " + pendingRecords.toString());
            pendingRecords.clear();
        }
    }

    public synchronized void add(byte[] data) {
        pendingRecords.add(System.currentTimeMillis() +
                ":" + "length=" + (data != null ? data.length : 0));
        if (pendingRecords.size() > 10) {
            Logger.c(tag, "postData: " + pendingRecords.toString());
            pendingRecords.clear();
        }
    }
}
