/*
 * Loads the "intents" classpath resource once, when the class is loaded, into a shared map from
 * intent name to action name, and answers lookups from it. Blank lines and lines starting with "#"
 * are skipped; the other lines are split on tabs and only the first column is parsed. Any failure
 * while loading prints the stack trace and ends the JVM with status -1.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ConcurrentHashMap;

public class ActionFormatRegistry {

    public static ConcurrentHashMap<String, action.ActionName> intentFormatCache = new ConcurrentHashMap<String, action.ActionName>();

    static {
        // A missing resource gives a null stream, which fails when the reader is built and so ends
        // in the exit below.
        try (final InputStream is = ActionFormatRegistry.class.getClassLoader().getResourceAsStream("intents");
             BufferedReader bf = new BufferedReader(new InputStreamReader(is))) {

            String str;

            while ((str = bf.readLine()) != null) {
                if (str.isEmpty() || str.startsWith("#")) {
                    continue;
                }
                String[] items = str.split("\t");
                action.ActionName actionName = action.ActionName.newInstance(items[0]);
                // A later line with the same intent name overwrites the earlier entry.
                intentFormatCache.put(actionName.intentName(), actionName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(-1);
        }
    }

    public static Optional<action.ActionName> findActionName(String fullName) {
        return Optional.ofNullable(intentFormatCache.get(fullName));
    }

}
