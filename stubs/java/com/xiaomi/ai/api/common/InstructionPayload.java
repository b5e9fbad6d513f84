// Stand-in for the speech SDK's com.xiaomi.ai.api.common.InstructionPayload (not served by any registry): the
// marker that the API model's payload classes implement.
package com.xiaomi.ai.api.common;

public interface InstructionPayload {
}
