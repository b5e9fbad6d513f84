// Stand-in for the speech SDK's com.xiaomi.ai.api.SpeechSynthesizer namespace (not served by any
// registry): the event that asks for a text to be spoken.
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

public class SpeechSynthesizer {
    @NamespaceName(name = "Synthesize", namespace = "SpeechSynthesizer")
    public static class Synthesize implements EventPayload {
        @Required
        private String text;

        public Synthesize() {
        }

        public Synthesize(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
