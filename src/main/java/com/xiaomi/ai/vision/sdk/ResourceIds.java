/*
 * Holds no members, and the private constructor prevents instances.
 */
package com.xiaomi.ai.vision.sdk;

public final class ResourceIds {
    private ResourceIds() {
    }
}
