package app.si;

import java.util.Arrays;
import java.util.HashSet;

import miuix.core.util.SystemProperties;

public final class DeviceModels {
    /**
     * Null when the property is unset.
     */
    public static final String marketName = SystemProperties.get("ro.product.marketname", null);
    /**
     * Lookups are exact, case-sensitive string matches.
     */
    public static final HashSet<String> supportedDevices = new HashSet<>(Arrays.asList("mondrian", "dizi", "ruan", "xun", "zizhan", "breeze", "unicorn", "thor", "mayfly", "diting", "zeus", "cupid", "marble", "ziyi", "garnet", "flame", "pearl", "yuechu", "zircon", "air", "gold", "lake", "pipa", "daumier", "ingres", "rembrandt", "rubens", "xaga", "ruby", "dagu", "star", "venus", "redwood", "lisa", "sky", "sunstone", "matisse", "liuqin", "yudi", "fire"));
    public static final HashSet<String> limitedDevices = new HashSet<>(Arrays.asList("amethyst", "flourite"));
    /**
     * Devices without the AI translation service, and Redmi Note devices that have it although
     * their name says Redmi Note. Both start empty: the shipped lists are the vendor's data.
     */
    public static final HashSet<String> unsupportedAiDevices = new HashSet<>();
    public static final HashSet<String> supportedNoteDevices = new HashSet<>();
    /**
     * Model name that replaces Build.MODEL in the Redmi checks; empty (the default) keeps Build.MODEL.
     */
    public static String customModel = "";
}
