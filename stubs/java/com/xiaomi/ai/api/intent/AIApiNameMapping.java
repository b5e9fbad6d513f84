// Stand-in for the speech SDK's generated com.xiaomi.ai.api.intent.AIApiNameMapping (not served by
// any registry), which IntentUtils loads by name. It finds classes by the names IntentUtils builds:
// "general", "IntentionEntity.<Domain>", "<Domain>.<entity>", "Miai.<Type>", "Enum.<Type>" (a slot
// value type read from text) and an action's simple name, looked up in the model's packages
// (intent.domain, intent, intent.slots, intent.actions), nested classes after a dot.
package com.xiaomi.ai.api.intent;

import java.util.concurrent.ConcurrentHashMap;

public class AIApiNameMapping implements ApiNameMapping {
    private static final String INTENT = "com.xiaomi.ai.api.intent.";
    private static final String[] PLACES = {
            INTENT + "domain.", INTENT, INTENT + "slots.", INTENT + "actions$"};
    private final ConcurrentHashMap<String, Class> found = new ConcurrentHashMap<>();

    @Override
    public Class findClass(String name) {
        Class cls = found.get(name);
        if (cls == null) {
            if (name.startsWith("IntentionEntity.")) {
                cls = lookUp(name.substring("IntentionEntity.".length()));
            } else if (name.startsWith("Enum.")) {
                cls = lookUp(name.substring("Enum.".length()));
                if (cls != null && !readsText(cls)) {
                    cls = null;
                }
            } else {
                cls = lookUp(name);
            }
            if (cls != null) {
                found.put(name, cls);
            }
        }
        return cls;
    }

    private static boolean readsText(Class cls) {
        try {
            cls.getDeclaredMethod("read", String.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private static Class lookUp(String name) {
        String binaryName = name.replace('.', '$');
        for (String place : PLACES) {
            try {
                return Class.forName(place + binaryName);
            } catch (ClassNotFoundException e) {
                // not in this package
            }
        }
        return null;
    }
}
