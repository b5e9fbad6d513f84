// Stand-in for the speech SDK's com.xiaomi.ai.api.common.APIUtils (not served by any registry):
// builds events, contexts and instructions around the API model's payloads and writes and reads
// them as JSON with Jackson. A payload's header namespace and name come from its @NamespaceName;
// reading finds the payload class com.xiaomi.ai.api.<namespace>$<name> that carries that name.
package com.xiaomi.ai.api.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.xiaomi.common.Optional;
import com.xiaomi.common.OptionalModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class APIUtils {
    private static final String API_PACKAGE = "com.xiaomi.ai.api.";
    private static final ObjectMapper objectMapper = buildObjectMapper();

    private static ObjectMapper buildObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();
        mapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        mapper.enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE);
        mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        mapper.registerModule(new OptionalModule());
        JsonInclude.Value nonAbsent = JsonInclude.Value.construct(JsonInclude.Include.NON_ABSENT, JsonInclude.Include.NON_ABSENT);
        mapper.configOverride(Optional.class).setInclude(nonAbsent);
        mapper.configOverride(List.class).setInclude(nonAbsent);
        mapper.configOverride(Set.class).setInclude(nonAbsent);
        mapper.configOverride(Map.class).setInclude(nonAbsent);
        // a required value left null fails the write, naming where it sits
        mapper.getSerializerProvider().setNullValueSerializer(new NullValueSerializer());
        return mapper;
    }

    public static ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    /** Without dashes unless withDashes. */
    public static String randomRequestId(boolean withDashes) {
        String id = UUID.randomUUID().toString();
        return withDashes ? id : id.replace("-", "");
    }

    private static NamespaceName nameOf(Object payload) {
        NamespaceName name = payload.getClass().getAnnotation(NamespaceName.class);
        if (name == null) {
            throw new IllegalArgumentException(payload.getClass().getName() + " has no @NamespaceName");
        }
        return name;
    }

    public static <P extends EventPayload> Event<P> buildEvent(P payload) {
        return buildEvent(payload, null, null);
    }

    public static <P extends EventPayload> Event<P> buildEvent(P payload, List<? extends Context> contexts) {
        return buildEvent(payload, contexts, null);
    }

    /** A null id gives the event a random one. */
    public static <P extends EventPayload> Event<P> buildEvent(P payload, List<? extends Context> contexts, String id) {
        NamespaceName name = nameOf(payload);
        EventHeader header = new EventHeader(name.namespace(), name.name());
        header.setId(id != null ? id : randomRequestId(false));
        Event<P> event = new Event<>(header, payload);
        if (contexts != null) {
            for (Context context : contexts) {
                event.addContext(context);
            }
        }
        return event;
    }

    public static <P extends ContextPayload> Context<P> buildContext(P payload) {
        NamespaceName name = nameOf(payload);
        return new Context<>(new ContextHeader(name.namespace(), name.name()), payload);
    }

    public static <P extends InstructionPayload> Instruction<P> buildInstruction(P payload) {
        NamespaceName name = nameOf(payload);
        InstructionHeader header = new InstructionHeader(name.namespace(), name.name());
        header.setId(randomRequestId(false));
        return new Instruction<>(header, payload);
    }

    /** Throws Jackson's JsonProcessingException unchecked when the object can't be written. */
    public static String toJsonString(Object obj) {
        try {
            return objectMapper.writeValueAsString(obj);
        } catch (IOException e) {
            throw APIUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    public static ArrayNode writeInstructions(List<? extends Instruction> instructions) {
        ArrayNode list = objectMapper.createArrayNode();
        for (Instruction instruction : instructions) {
            list.add(objectMapper.<JsonNode>valueToTree(instruction));
        }
        return list;
    }

    /** Throws an unreadable instruction's IOException unchecked. */
    public static List<Instruction> readInstructions(ArrayNode list) {
        List<Instruction> instructions = new ArrayList<>();
        for (JsonNode node : list) {
            try {
                instructions.add(readInstruction(node));
            } catch (IOException e) {
                throw APIUtils.<RuntimeException>sneakyThrow(e);
            }
        }
        return instructions;
    }

    public static Instruction readInstruction(String json) throws IOException {
        return readInstruction(objectMapper.readTree(json));
    }

    public static Instruction readInstruction(JsonNode json) throws IOException {
        InstructionHeader header = objectMapper.treeToValue(json.path("header"), InstructionHeader.class);
        return new Instruction(header, (InstructionPayload) readPayload(header, json.path("payload")));
    }

    public static Context readContext(JsonNode json) throws IOException {
        ContextHeader header = objectMapper.treeToValue(json.path("header"), ContextHeader.class);
        return new Context(header, (ContextPayload) readPayload(header, json.path("payload")));
    }


    private static Object readPayload(MessageHeader<?> header, JsonNode payload) throws IOException {
        if (header == null || header.getNamespace() == null || header.getName() == null) {
            throw new IOException("message without namespace and name: " + header);
        }
        Class<?> cls;
        try {
            cls = Class.forName(API_PACKAGE + header.getNamespace() + "$" + header.getName());
        } catch (ClassNotFoundException e) {
            throw new IOException("unknown message " + header.getFullName(), e);
        }
        NamespaceName name = cls.getAnnotation(NamespaceName.class);
        if (name == null || !name.namespace().equals(header.getNamespace()) || !name.name().equals(header.getName())) {
            throw new IOException("unknown message " + header.getFullName());
        }
        return objectMapper.treeToValue(payload, cls);
    }
}
