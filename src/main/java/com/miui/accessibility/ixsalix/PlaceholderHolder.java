/*
 * Empty marker class handed to UiChangeHandler alongside ServiceHolder.
 */
package com.miui.accessibility.ixsalix;

public final class PlaceholderHolder {}
