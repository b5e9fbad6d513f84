/*
 * Wraps a remote AI ability binder together with its service info and answers whether that service
 * can still be used. isServiceAlive checks two layers in order: first isBinderAlive2 confirms the
 * binder is alive and answers a real call, then the service's own isAlive heartbeat runs. Any
 * exception thrown during either check is logged and turns into false, so callers only ever see a
 * boolean.
 */
package app.ability.service;

import android.os.DeadObjectException;

import app.common.SdkLog;

import com.xiaomi.taiyi.sdk.base.data.ServiceInfo;
import com.xiaomi.taiyi.sdk.transfer.core.IAIAbility;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceAbility {
    public final IAIAbility service;
    public final ServiceInfo serviceInfo;


    public ServiceAbility(IAIAbility iAIAbility, ServiceInfo serviceInfo) {
        // Only serviceInfo is null-checked here. A null ability is accepted and fails later,
        // inside the liveness checks.
        Intrinsics.checkNotNullParameter(serviceInfo, "service");
        this.service = iAIAbility;
        this.serviceInfo = serviceInfo;
    }

//    用于判断服务是否存活，服务的存活也是分为两层： 
//    Binder绑定是否存活和服务心跳是否正常。 
//    如果其中任意一个出现问题就可以认为该服务异常。
    public final boolean isServiceAlive() {
        // The binder check runs first, so the heartbeat call is only made on a binder that has
        // just answered.
        try {
            // Returns false when the binder check or the service heartbeat reports false or throws.
            if (!isBinderAlive2() || !this.service.isAlive()) {
                return false;
            }
        } catch (DeadObjectException e) {
            SdkLog.logError("ServiceAbility", "isAlive DeadObjectException! " + e.getMessage());
            return false;
        } catch (Throwable th) {
            SdkLog.logError("ServiceAbility", "isAlive Throwable! " + th.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the binder reports alive and a name() round trip completes.
     */
    public final boolean isBinderAlive2() {
        IAIAbility iAIAbility = this.service;
        try {
            if (iAIAbility.asBinder().isBinderAlive()) {
                // The result is discarded. The remote call is made because calling into a dead
                // process throws DeadObjectException even if the local flag still says alive.
                iAIAbility.name();
                return true;
            }
            return false;
        } catch (DeadObjectException e) {
            SdkLog.logError("ServiceAbility", "isBinderAlive DeadObjectException! " + e.getMessage());
            return false;
        } catch (Throwable th) {
            SdkLog.logError("ServiceAbility", "isBinderAlive Throwable! " + th.getMessage());
            return false;
        }
    }
}
