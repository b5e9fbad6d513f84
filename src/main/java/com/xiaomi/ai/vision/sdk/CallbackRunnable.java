/*
 * Runnable that carries one deferred call, chosen by kind. Kind 0 dispatches a model-existence
 * check for an AiCapability through a Function1. Kind 1 registers an EngineListener on a
 * FolmeEngine. Any other value tells every live SiConfig listener that a config key changed. The
 * fields are final and set once in the constructor, so target and arg must already have the types
 * the kind expects, or run throws ClassCastException when it casts them.
 */
package com.xiaomi.ai.vision.sdk;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import miuix.animation.internal.FolmeEngine;
import miuix.animation.listener.EngineListener;

import app.si.SiConfig;
import app.si.SiConfig.ConfigCallback;

import kotlin.jvm.functions.Function1;

import logging.Logger2;

public final class CallbackRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final Object arg;

   public CallbackRunnable(int kind, Object target, Object arg) {
      this.kind = kind;
      this.target = target;
      this.arg = arg;
   }

   @Override
   public final void run() {
      // The kind only selects a branch and is never checked against the argument types; for
      // example, kind 0 with a SiConfig target fails at the cast inside run.
      switch (this.kind) {
         case 0:
            AiCapability.dispatchCheckModelExist((Function1)this.target, (AiCapability)this.arg);
            break;
         case 1:
            FolmeEngine.addListener((FolmeEngine)this.target, (EngineListener)this.arg);
            break;
         default:
            // Every kind other than 0 or 1 lands here, so target must be a SiConfig and arg must
            // be the changed key as a String.
            SiConfig siConfig = (SiConfig) this.target;
            String key = (String)this.arg;
            // The size is read before the lock is taken, so the logged count may differ from the
            // number of listeners walked below.
            Logger2.error("ConfigUtil", "fireOnConfigChanged: " + key + "; callback size: " + siConfig.listeners.size());
            // Iterating while holding the list's own monitor keeps out any other code that locks
            // the same list during the walk.
            synchronized(siConfig.listeners) {

               try {
                  // notify listeners of the changed key; a cleared reference is passed over
                  Iterator iterator = siConfig.listeners.iterator();

                  while(iterator.hasNext()) {
                     ConfigCallback callback = ((WeakReference<ConfigCallback>)iterator.next()).get();
                     if (callback == null) {
                        continue;
                     }

                     // Each live listener gets at most one callback, chosen by the key. The
                     // scene-type key maps to one method, both mute-origin keys share one method,
                     // and each language-config key maps to its own method. Any other key calls
                     // nothing.
                     if (TextUtils.equals(key, "key_scene_type")) {
                        callback.onMuteChanged();
                     } else if (!TextUtils.equals(key, "key_mute_origin_other") && !TextUtils.equals(key, "key_mute_origin_oneself")) {
                        if (TextUtils.equals(key, "key_other_language_config")) {
                           callback.onSceneChanged();
                        } else if (TextUtils.equals(key, "key_oneself_language_config")) {
                           callback.onElementChanged();
                        }
                     } else {
                        callback.onLanguageChanged();
                     }
                  }
               } catch (Exception e) {
                  // The catch is outside the loop, so an exception from one listener ends the
                  // pass, and the listeners after it are not notified for this key.
                  e.printStackTrace();
               }
            }
         }
   }
}
