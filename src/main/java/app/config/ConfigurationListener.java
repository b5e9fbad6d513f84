/*
 * Defines a callback that receives a new Configuration together with a ResourceContext.
 */
package app.config;

import screen.ResourceContext;

import android.content.res.Configuration;

/**
 * 配置信息监听类
 */
public interface ConfigurationListener<T> {
    void applyConfiguration(Configuration newConfig, ResourceContext context);

    /**
     * By default the flag is ignored and the call goes straight to applyConfiguration.
     */
    default void applyConfigurationFlagged(Configuration newConfig, ResourceContext context, boolean flag) {
        this.applyConfiguration(newConfig, context);
    }
}
