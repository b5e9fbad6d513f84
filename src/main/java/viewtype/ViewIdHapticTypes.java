package viewtype;

import java.util.HashMap;

/**
 * The demo views of this app's haptic pages, by view id, with the player type each stands for
 * (the keys of NodeTypeResolver.handlers). Their clicks get that type's haptic.
 */
public final class ViewIdHapticTypes {
    public static final HashMap<String, Integer> typesById = new HashMap<>();

    static {
        typesById.put("com.miui.accessibility:id/general_normal_button", 4);
        typesById.put("com.miui.accessibility:id/general_input", 3);
        typesById.put("com.miui.accessibility:id/general_seekbar", 7);
        typesById.put("com.miui.accessibility:id/general_switch", 8);
        typesById.put("com.miui.accessibility:id/general_text", 12);
        typesById.put("com.miui.accessibility:id/general_list", 23);
        typesById.put("com.miui.accessibility:id/general_picker", 29);
        typesById.put("com.miui.accessibility:id/general_tab", 31);
    }
}
