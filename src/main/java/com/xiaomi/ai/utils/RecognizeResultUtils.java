/*
 * Reports whether an instruction is a speech recognition result still marked not final. Any other
 * instruction name yields false without its payload being read.
 */
package com.xiaomi.ai.utils;

import com.xiaomi.ai.api.SpeechRecognizer;
import com.xiaomi.ai.api.common.Instruction;

public class RecognizeResultUtils {
    public static boolean isNonFinalRecognizeResult(Instruction<?> instruction) {
        if ("SpeechRecognizer.RecognizeResult".equals(instruction.getFullName())) {
            return !((SpeechRecognizer.RecognizeResult) instruction.getPayload()).isFinal();
        }
        return false;
    }
}
