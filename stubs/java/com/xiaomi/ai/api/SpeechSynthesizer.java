// Stand-in for the speech SDK's com.xiaomi.ai.api.SpeechSynthesizer namespace (not served by any
// registry): the event that asks for a text to be spoken and the instruction that speaks one.
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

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

    /** Speech to play: from a URL, streamed after it, or text only. */
    @NamespaceName(name = "Speak", namespace = "SpeechSynthesizer")
    public static class Speak implements InstructionPayload {
        private String text;
        private Optional<String> url = Optional.none;
        private Optional<Boolean> is_text_only = Optional.none;

        public String getText() {
            return text;
        }

        public Optional<String> getUrl() {
            return url;
        }

        public Optional<Boolean> isTextOnly() {
            return is_text_only;
        }
    }
}
