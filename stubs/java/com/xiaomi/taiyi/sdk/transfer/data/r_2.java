// Stand-in for the AI service SDK's lazy provider of the in-process ability loader (not served
// by any registry). This app ships no in-process abilities, so there is no loader.
package com.xiaomi.taiyi.sdk.transfer.data;

import com.xiaomi.taiyi.sdk.core.ability.IAbilityLoader;

import kotlin.jvm.functions.Function0;

public final class r_2 implements Function0<IAbilityLoader> {
    public r_2(int kind, Object owner) {
    }

    @Override
    public IAbilityLoader invoke() {
        return null;
    }
}
