/*
 * Wraps a target so calls made through its interface run later on a handler's thread, by default
 * the main looper's. getProxy builds a dynamic proxy that routes each call to invoke, which posts
 * the call and returns immediately.
 */
package com.xiaomi.ai.vision.sdk.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class UiThreadProxy<T : Any>(private val target: T, private val uiHandler: Handler = Handler(Looper.getMainLooper())) : InvocationHandler {
    
    companion object {
        const val TAG = "UiThreadProxy"
    }
    
    /**
     * 代理target类
     */
    fun getProxy(): T {
        // The proxy implements only the interfaces declared directly on the target's runtime
        // class.
        return Proxy.newProxyInstance(
            target::class.java.classLoader,
            target::class.java.interfaces,
            this
        ) as T
    }

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?): Any? {
        // Object's own methods (equals, hashCode, toString) answer at once from the target.
        if (method.declaringClass == Any::class.java) {
            return method.invoke(target, *(args ?: emptyArray()))
        }
        // 切换到UI线程并调用target中的method
        uiHandler.post {
            try {
                // A call with no arguments arrives with args null, so an empty array is spread
                // instead.
                val methodArgs = args ?: emptyArray()
                method.invoke(target, *methodArgs)
            } catch (e: Exception) {
                Log.e(TAG, "invoke, e: $e")
            }
        }
        // The caller gets null at once, before the posted call has run.
        return null
    }
}
