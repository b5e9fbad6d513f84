/*
 * Declares an empty class with no fields or methods.
 */
package com.miui.accessibility.haptic.packageprocess.dynamic;

public class HapticDataCollector {
}
