/*
 * Groups three SpeechSettings payloads that each hold plain strings: UnsupportedLanguage and
 * SetLanguage are instruction payloads, while OperatedQuery is an event payload. Required fields
 * can be filled by constructor or by a setter that returns this for chaining; the one optional
 * field, tts, starts as Optional.EMPTY.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

public class SpeechSettings {

    @NamespaceName(name = "UnsupportedLanguage", namespace = "SpeechSettings")
    public static class UnsupportedLanguage implements InstructionPayload {
        public UnsupportedLanguage() {}
        /**
         * Stores lang exactly as given; no format or null check happens here.
         */
        public UnsupportedLanguage(String lang) { this.lang = lang; }

        @Required private String lang;

        @Required public String getLang() { return lang; }

        @Required public UnsupportedLanguage setLang(String lang) { this.lang = lang; return this; }
    }

    @NamespaceName(name = "SetLanguage", namespace = "SpeechSettings")
    public static class SetLanguage implements InstructionPayload {
        public SetLanguage() {}
        /**
         * Only asr is required, so a SetLanguage built with just this constructor carries no tts
         * value.
         */
        public SetLanguage(String asr) { this.asr = asr; }

        @Required private String asr;
        /**
         * Stays Optional.EMPTY unless setTts is called; setAsr never touches it.
         */
        private Optional<String> tts = (Optional<String>) Optional.EMPTY;

        @Required public String getAsr() { return asr; }
        public Optional<String> getTts() { return tts; }

        @Required public SetLanguage setAsr(String asr) { this.asr = asr; return this; }
        public SetLanguage setTts(String tts) { this.tts = Optional.of(tts); return this; }
    }

    @NamespaceName(name = "OperatedQuery", namespace = "SpeechSettings")
    public static class OperatedQuery implements EventPayload {
        public OperatedQuery() {}
        public OperatedQuery(String query) { this.query = query; }

        /**
         * Same shape as UnsupportedLanguage, a single required string, but declared as an event
         * payload rather than an instruction.
         */
        @Required private String query;

        @Required public String getQuery() { return query; }

        @Required public OperatedQuery setQuery(String query) { this.query = query; return this; }
    }

}
