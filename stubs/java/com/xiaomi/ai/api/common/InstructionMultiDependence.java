// Stand-in for the speech SDK's com.xiaomi.ai.api.common.InstructionMultiDependence (not served by
// any registry): InstructionHeader names it as a type only.
package com.xiaomi.ai.api.common;

public class InstructionMultiDependence {
}
