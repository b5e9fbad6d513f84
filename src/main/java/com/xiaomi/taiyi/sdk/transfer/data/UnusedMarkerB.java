/*
 * Declares an empty final class with no fields or methods.
 */
package com.xiaomi.taiyi.sdk.transfer.data;

public final class UnusedMarkerB {
}
