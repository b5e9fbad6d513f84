/*
 * Answers the SDK's connection callbacks by never supplying an SSID and only logging connect and
 * disconnect events, at error level under one tag.
 */
package app.asr.capability;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.xiaomi.ai.android.capability.ConnectionCapability;

public final class ConnectionCapabilityImpl extends ConnectionCapability {
  @Override
  public final String onGetSSID() {
    // Returns null on every call, so no network name is ever handed back.
    return null;
  }

  @Override
  public final void onConnected() {
    MiuiA11yLogUtil.e("ConnectionCapImpl", "onConnected");
  }

  @Override
  public final void onDisconnected() {
    MiuiA11yLogUtil.e("ConnectionCapImpl", "onDisconnected");
  }
}
