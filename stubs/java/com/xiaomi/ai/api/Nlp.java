// Stand-in for the speech SDK's com.xiaomi.ai.api.Nlp namespace (not served by any registry): only
// the types that the API model's fields and the engine interceptor name, as plain value classes.
package com.xiaomi.ai.api;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.intent.IntentsWithRelation;
import com.xiaomi.ai.api.intent.dialog;
import com.xiaomi.common.Optional;

import java.util.List;

public class Nlp {
    public enum SourceType {
        UNKNOWN, OFFLINE_ASR_OFFLINE_NLP
    }

    @NamespaceName(name = "Request", namespace = "Nlp")
    public static class Request implements EventPayload {
        private String query;

        public String getQuery() {
            return query;
        }

        public Request setQuery(String query) {
            this.query = query;
            return this;
        }
    }

    @NamespaceName(name = "IntentsWithRelation", namespace = "Nlp")
    public static class IntentsWithRelation implements InstructionPayload {
        private com.xiaomi.ai.api.intent.IntentsWithRelation intent;
        private Optional<List<dialog.DialogState>> dialog_states = Optional.none;
        private Optional<List<dialog.DialogState>> parser_score_dialog_states = Optional.none;

        public com.xiaomi.ai.api.intent.IntentsWithRelation getIntent() {
            return intent;
        }

        public Optional<List<dialog.DialogState>> getDialogStates() {
            return dialog_states;
        }

        public Optional<List<dialog.DialogState>> getParserScoreDialogStates() {
            return parser_score_dialog_states;
        }
    }

    @NamespaceName(name = "UploadDialogState", namespace = "Nlp")
    public static class UploadDialogState implements EventPayload {
        private String last_request_id;
        private List<dialog.DialogState> dialog_states;

        public List<dialog.DialogState> getDialogStates() {
            return dialog_states;
        }

        public UploadDialogState setDialogStates(List<dialog.DialogState> dialog_states) {
            this.dialog_states = dialog_states;
            return this;
        }

        public UploadDialogState setLastRequestId(String last_request_id) {
            this.last_request_id = last_request_id;
            return this;
        }
    }

    @NamespaceName(name = "UploadOfflineSession", namespace = "Nlp")
    public static class UploadOfflineSession implements EventPayload {
        private OfflineSession offline_session;

        public OfflineSession getOfflineSession() {
            return offline_session;
        }

        public UploadOfflineSession setOfflineSession(OfflineSession offline_session) {
            this.offline_session = offline_session;
            return this;
        }
    }

    @NamespaceName(name = "OfflineSession", namespace = "Nlp")
    public static class OfflineSession implements ContextPayload {
        private List<OfflineSessionItemInfo> data;
        private Optional<Long> client_timestamp = Optional.none;

        public List<OfflineSessionItemInfo> getData() {
            return data;
        }

        public OfflineSession setData(List<OfflineSessionItemInfo> data) {
            this.data = data;
            return this;
        }

        public OfflineSession setClientTimestamp(long client_timestamp) {
            this.client_timestamp = Optional.of(client_timestamp);
            return this;
        }
    }

    public static class OfflineSessionItemInfo {
        private Optional<com.xiaomi.ai.api.intent.IntentsWithRelation> intention = Optional.none;
        private Optional<List<dialog.DialogState>> dialog_states = Optional.none;
        private Optional<List<dialog.DialogState>> parser_score_dialog_states = Optional.none;
        private ArrayNode instructions;
        private long timestamp;
        private String request_id;
        private SourceType source_type;
        private ObjectNode answer;

        public Optional<List<dialog.DialogState>> getDialogStates() {
            return dialog_states;
        }

        public OfflineSessionItemInfo setIntention(com.xiaomi.ai.api.intent.IntentsWithRelation intention) {
            this.intention = Optional.ofNullable(intention);
            return this;
        }

        public OfflineSessionItemInfo setDialogStates(List<dialog.DialogState> dialog_states) {
            this.dialog_states = Optional.of(dialog_states);
            return this;
        }

        public OfflineSessionItemInfo setParserScoreDialogStates(List<dialog.DialogState> states) {
            this.parser_score_dialog_states = Optional.of(states);
            return this;
        }

        public OfflineSessionItemInfo setInstructions(ArrayNode instructions) {
            this.instructions = instructions;
            return this;
        }

        public OfflineSessionItemInfo setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public OfflineSessionItemInfo setRequestId(String request_id) {
            this.request_id = request_id;
            return this;
        }

        public OfflineSessionItemInfo setSourceType(SourceType source_type) {
            this.source_type = source_type;
            return this;
        }

        public OfflineSessionItemInfo setAnswer(ObjectNode answer) {
            this.answer = answer;
            return this;
        }
    }

    public static class InvokeNlpRequest {
    }

    public static class SummaryTextScenario {
    }

    public static class TimeIntention {
    }
}
