/*
 * Holds two Shortcut payloads built around a required string id: Skill, a context payload, and
 * GetCoverInfo, an event payload, each adding one optional raw Jackson node set through a chaining
 * setter.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class Shortcut {

    @NamespaceName(name = "Skill", namespace = "Shortcut")
    public static class Skill implements ContextPayload {
        public Skill() {}
        public Skill(String id) { this.id = id; }

        @Required private String id;
        /**
         * Params is kept as an untyped Jackson ArrayNode, so this class does not check the layout
         * of its elements.
         */
        private Optional<ArrayNode> params = (Optional<ArrayNode>) Optional.EMPTY;

        @Required public String getId() { return id; }
        public Optional<ArrayNode> getParams() { return params; }

        @Required public Skill setId(String id) { this.id = id; return this; }
        /**
         * Replaces any earlier params wholesale rather than merging new elements into them.
         */
        public Skill setParams(ArrayNode params) { this.params = Optional.of(params); return this; }
    }

    /**
     * Event payload shaped like Skill, but its optional part is a ObjectNode named param, not
     * params.
     */
    @NamespaceName(name = "GetCoverInfo", namespace = "Shortcut")
    public static class GetCoverInfo implements EventPayload {
        public GetCoverInfo() {}
        /**
         * Sets only id; param remains Optional.EMPTY until setParam is called.
         */
        public GetCoverInfo(String id) { this.id = id; }

        @Required private String id;
        private Optional<ObjectNode> param = (Optional<ObjectNode>) Optional.EMPTY;

        @Required public String getId() { return id; }
        public Optional<ObjectNode> getParam() { return param; }

        @Required public GetCoverInfo setId(String id) { this.id = id; return this; }
        /**
         * Returns this so id and param can be set in one chained expression, for example new
         * GetCoverInfo(id).setParam(node).
         */
        public GetCoverInfo setParam(ObjectNode param) { this.param = Optional.of(param); return this; }
    }
}
