// Stand-in for the AI service SDK's IAbilityLoader (not served by any registry): loads abilities
// that run inside the calling process.
package com.xiaomi.taiyi.sdk.core.ability;

public interface IAbilityLoader {
    void destroySync(String name);
}
