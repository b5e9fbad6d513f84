/*
 * Keeps a set of contexts keyed by full name, so a later context with the same name replaces the
 * earlier one. The global flag, fixed at construction, decides how events change the set. Global
 * instances apply the delete and create-or-update lists of General.UpdateGlobalContexts. Session
 * instances rebuild the set from the contexts carried on request or recognition events and apply
 * General.ContextUpdate. mergeContexts joins one global and one non-global instance into a single
 * list.
 */
package com.xiaomi.ai.android.interceptor;

import com.xiaomi.ai.api.General;
import com.xiaomi.ai.api.common.Context;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EngineContext {

    /**
     * Set once at construction; it routes handleEvent and decides which side wins a key clash in
     * mergeContexts.
     */
    private final boolean global;
    private final Map<String, Context<ContextPayload>> contexts = new ConcurrentHashMap<>();

    public synchronized List<Context<ContextPayload>> getContexts() {
        // A fresh list is built each call, so callers can change it without touching the map; the
        // order is the map's iteration order, not insertion order.
        List<Context<ContextPayload>> contextList = new ArrayList<>();
        for (Map.Entry<String, Context<ContextPayload>> entry : contexts.entrySet()) {
            contextList.add(entry.getValue());
        }
        Logger.a("EngineContext", "get context list size: " + contextList.size() + " global: " + global);
        return contextList;
    }

    // 这个方法只用于 global context 和 temp context 的合并
    public synchronized List<Context<ContextPayload>> mergeContexts(EngineContext other) {
        // Two instances of the same kind get an empty list. For one global and one temp instance,
        // a key held by both is taken from the temp one, whichever side calls: global {A.x, B.y}
        // merged with temp {A.x} yields the global B.y and the temp A.x.
        if (other.global == this.global) {
            Logger.b("EngineContext", "mergeContext: only support global and temp context merge");
            return new ArrayList<>();
        }
        List<Context<ContextPayload>> contextList = new ArrayList<>();
        for (Map.Entry<String, Context<ContextPayload>> entry : contexts.entrySet()) {
            if (other.contexts.containsKey(entry.getKey()) && !other.global) {
                continue;
            }
            contextList.add(entry.getValue());
        }
        for (Map.Entry<String, Context<ContextPayload>> entry : other.contexts.entrySet()) {
            if (contexts.containsKey(entry.getKey()) && !global) {
                continue;
            }
            contextList.add(entry.getValue());
        }
        return contextList;
    }

    /**
     * Adds or replaces entries by full name without clearing the rest, and runs without the
     * instance lock.
     */
    public void putContexts(List<Context<ContextPayload>> contextList) {
        for (Context<ContextPayload> context: contextList) {
            contexts.put(context.getFullName(), context);
        }
    }

    public synchronized boolean handleEvent(Event<?> event) {
        if (this.global) {
            return handleGlobalEvent(event);
        }
        return handleSessionEvent(event);
    }

    public EngineContext(boolean global) {
        this.global = global;
    }

    private boolean handleGlobalEvent(Event event) {
        if (!"General.UpdateGlobalContexts".equals(event.getFullName())) {
            return false;
        }
        boolean hasChanged = false;
        General.UpdateGlobalContexts updateGlobalContexts = (General.UpdateGlobalContexts) event.getPayload();
        // Deletes run before creates, so an item named in both lists ends up present; each listed
        // item sets hasChanged even if no entry was removed or the value is unchanged.
        if(updateGlobalContexts.getDeleteItems().b()) {
            for(General.ContextDeleteItem deleteItem: updateGlobalContexts.getDeleteItems().a()){
                // The key is built as namespace, dot, name, so an entry is removed only if this
                // matches the full name it was stored under.
                contexts.remove(deleteItem.getNamespace() + "." + deleteItem.getName());
                hasChanged = true;
            }
        }
        if(updateGlobalContexts.getCreateOrUpdateItems().b()){
            for (Context context : updateGlobalContexts.getCreateOrUpdateItems().a()){
                contexts.put(context.getFullName(), context);
                hasChanged = true;
            }
        }
        return hasChanged;
    }

    private boolean handleSessionEvent(Event<?> event) {
        String fullName = event.getFullName();
        // These events replace the whole set with the event's own contexts and report a change
        // even when the event carries none.
        if ("Nlp.Request".equals(fullName) || "SpeechRecognizer.Recognize".equals(fullName) || "SpeechRecognizer.DuplexRecognizeStarted".equals(fullName)) {
            contexts.clear();
            for (Context context : event.getContext()) {
                Logger.a("EngineContext", "update context:" + context);
                contexts.put(context.getFullName(), context);
            }
            return true;
        }
        if ("General.ContextUpdate".equals(fullName)) {
            boolean hasChanged = false;
            General.ContextUpdate contextUpdate = (General.ContextUpdate) event.getPayload();
            // Incremental mode needs the flag both present and true; otherwise the set is cleared
            // first. In both cases the event's contexts are then put on top.
            if (contextUpdate.isEnableIncrementalUpdate().b() && Boolean.TRUE.equals(contextUpdate.isEnableIncrementalUpdate().a())) {
                if (contextUpdate.getDeleteItems().b()) {
                    for (General.ContextDeleteItem deleteItem : contextUpdate.getDeleteItems().a()) {
                        contexts.remove(deleteItem.getNamespace() + "." + deleteItem.getName());
                        hasChanged = true;
                    }
                }
            } else {
                contexts.clear();
                hasChanged = true;
            }

            for (Context context : event.getContext()) {
                Logger.a("EngineContext", "update context:" + context);
                contexts.put(context.getFullName(), context);
                hasChanged = true;
            }
            return hasChanged;
        }
        return false;
    }
}
