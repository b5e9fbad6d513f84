/*
 * Gives every thread it creates one fixed name, for the executor AiManager's constructor builds.
 */
package ai.manager;

import java.util.concurrent.ThreadFactory;

public final class AiThreadFactory implements ThreadFactory {
    @Override
    public final java.lang.Thread newThread(java.lang.Runnable runnable) {
       return new java.lang.Thread(runnable, "Taiyi-Sdk-AIManager");
    }
}
