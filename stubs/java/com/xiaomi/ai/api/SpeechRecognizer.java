// Stand-in for the speech SDK's com.xiaomi.ai.api.SpeechRecognizer namespace (not served by any
// registry): the recognition events the app sends and the instructions that answer them, with the
// members the app reads.
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.ArrayList;
import java.util.List;

public class SpeechRecognizer {
    @NamespaceName(name = "Recognize", namespace = "SpeechRecognizer")
    public static class Recognize implements EventPayload {
    }

    @NamespaceName(name = "RecognizeStreamFinished", namespace = "SpeechRecognizer")
    public static class RecognizeStreamFinished implements EventPayload {
    }

    @NamespaceName(name = "RecognizeResult", namespace = "SpeechRecognizer")
    public static class RecognizeResult implements InstructionPayload {
        @Required
        private List<RecognizeResultItem> results = new ArrayList<>();

        @Required
        private boolean is_final;

        public RecognizeResult() {
        }

        public RecognizeResult(List<RecognizeResultItem> results, boolean isFinal) {
            this.results = results;
            this.is_final = isFinal;
        }

        public List<RecognizeResultItem> getResults() {
            return results;
        }

        public boolean isFinal() {
            return is_final;
        }
    }

    public static class RecognizeResultItem {
        @Required
        private String text;

        public RecognizeResultItem() {
        }

        public RecognizeResultItem(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    @NamespaceName(name = "StopCapture", namespace = "SpeechRecognizer")
    public static class StopCapture implements InstructionPayload {
    }
}
