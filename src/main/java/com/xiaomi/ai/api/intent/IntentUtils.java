/*
 * Converts intent objects to and from Jackson JSON trees, using two shared ObjectMapper instances
 * that differ only in how nulls are written. Domain types are not handled here directly: a
 * name-to-class registry, loaded by reflection when the class initializes, maps keys such as a
 * simple class name, "IntentionEntity.<name>", "Enum.<name>" or "Miai.<name>" to classes whose
 * static read and write methods are then invoked by reflection. Intentions, slots and relation
 * trees are written and read by paired methods whose JSON keys must match. readIntentsWithRelation
 * parses the intention list before it resolves relation ids against that list. The class also
 * builds slot expressions with or/and/not, and describes registered intents and their slots by
 * reflecting over the generic types of fields.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.OptionalModule;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.lang.reflect.ParameterizedType;

import kotlin.Pair;

import com.fasterxml.jackson.databind.node.ArrayNode;

import com.fasterxml.jackson.databind.ser.DefaultSerializerProvider;

public class IntentUtils {
    /**
     * Both mappers are built in field order before the static block runs. This one installs
     * NullValueSerializer for null values; the AllowNull mapper keeps Jackson's default null
     * handling.
     */
    public static ObjectMapper objectMapper = buildObjectMapper(false);
    public static ObjectMapper objectMapperAllowNull = buildObjectMapper(true);
    /**
     * Registry that turns string keys into classes. Every reflective read and write below depends
     * on it, so it is filled once in the static initializer.
     */
    private static ApiNameMapping mapping;

    static {
        try {
            // The registry class is loaded by name through this class's own loader and created
            // with its no-argument constructor, so it must exist on that loader's classpath and
            // implement ApiNameMapping.
            mapping = (ApiNameMapping) IntentUtils.class.getClassLoader().loadClass("com.xiaomi.ai.api.intent.AIApiNameMapping").newInstance();
        } catch (Throwable e) {
            // Any failure, such as a missing class, a failed cast or a failing constructor, aborts
            // class initialization; the JVM reports this as ExceptionInInitializerError, and later
            // uses of IntentUtils then fail with NoClassDefFoundError.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fills the type and value list of a SlotInfo from the slot's value class; it is used only by
     * getSlotsInfo.
     */
    private static void setTypeInfo(SlotInfo slotInfo, Class clz) {
        // An enum slot gets the literal type "enum" plus the toString of each constant.
        if (Enum.class.isAssignableFrom(clz)) {
            slotInfo.setType("enum").setValues(getEnumValues(clz));
        } else if (GeneralType.class.isAssignableFrom(clz)) {
            // A GeneralType subclass is reported as "Miai." plus its simple name; it picks up the
            // constants of its first declared enum-typed field, if it has one, and stops there.
            slotInfo.setType("Miai." + clz.getSimpleName());
            for (Field f : clz.getDeclaredFields()) {
                if (Enum.class.isAssignableFrom(f.getType())) {
                    slotInfo.setValues(getEnumValues(f.getType()));
                    break;
                }
            }
        } else {
            slotInfo.setType(clz.getSimpleName());
        }
    }

    public static ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    /**
     * Pretty output uses a derived writer with INDENT_OUTPUT, so the shared mapper's own
     * configuration is never changed.
     */
    private static String toJsonStringImpl(ObjectMapper mapper, Object obj, boolean isPretty) throws JsonProcessingException {
        if (isPretty) {
            return mapper.writer(SerializationFeature.INDENT_OUTPUT).writeValueAsString(obj);
        } else {
            return mapper.writeValueAsString(obj);
        }
    }

    public static String toJsonString(Object obj, boolean isPretty) throws JsonProcessingException {
        return toJsonStringImpl(objectMapper, obj, isPretty);
    }

    public static String toJsonStringAllowNull(Object obj, boolean isPretty) throws JsonProcessingException {
        return toJsonStringImpl(objectMapperAllowNull, obj, isPretty);
    }

    /**
     * Gives the same output as toJsonString(obj, false).
     */
    public static String toJsonString(Object obj) throws JsonProcessingException {
        return objectMapper.writeValueAsString(obj);
    }

    public static String toJsonStringAllowNull(Object obj) throws JsonProcessingException {
        return objectMapperAllowNull.writeValueAsString(obj);
    }

    public static <T> T fromJsonString(String json, Class<T> clz) throws IOException {
        return (T) objectMapper.readValue(json, clz);
    }

    /**
     * Jackson's convertValue maps the tree straight onto the target class, so the unknown-property
     * and unknown-enum settings from buildObjectMapper apply here as well.
     */
    public static <T> T fromJsonNode(JsonNode jsonElement, Class<T> clz) {
        return objectMapper.convertValue(jsonElement, clz);
    }

    /**
     * The result type is inferred from the call site; if the caller expects an ObjectNode but the
     * value serializes to an array or a scalar, the cast fails in the caller.
     */
    public static <T extends JsonNode> T toJsonNode(Object obj) {
        return objectMapper.valueToTree(obj);
    }

    public static <T extends JsonNode> T toJsonNodeAllowNull(Object obj) {
        return objectMapperAllowNull.valueToTree(obj);
    }

    private static ObjectMapper buildObjectMapper(boolean allowNull) {
        // A fresh serializer provider is made per mapper, so setting the null serializer for one
        // mapper does not affect the other.
        DefaultSerializerProvider.Impl serializerConfig = new DefaultSerializerProvider.Impl();
        ObjectMapper jsonMapper;
        if (!allowNull) {
            serializerConfig.setNullValueSerializer(new NullValueSerializer());
        }
        jsonMapper = new ObjectMapper();
        jsonMapper.setSerializerProvider(serializerConfig);
        // Auto-detection is turned off for every accessor and then turned back on for fields of
        // any visibility, so getters and setters are ignored and private fields are serialized
        // directly.
        jsonMapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
        jsonMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

        // By default every property is written, including nulls, which then go through the null
        // serializer chosen above.
        JsonInclude.Value config = JsonInclude.Value.construct(JsonInclude.Include.ALWAYS, JsonInclude.Include.ALWAYS);
        jsonMapper.setDefaultPropertyInclusion(config);
        // Unknown JSON properties are ignored on read, and an unrecognized enum string falls back
        // to the enum's declared default value rather than failing.
        jsonMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        jsonMapper.enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE);
        jsonMapper.registerModule(new OptionalModule());
        // Optional, List, Set and Map properties are overridden to NON_ABSENT, so a null
        // collection or an absent Optional is left out even though the general rule is ALWAYS.
        jsonMapper.configOverride(Optional.class).setInclude(JsonInclude.Value.construct(JsonInclude.Include.NON_ABSENT, JsonInclude.Include.NON_ABSENT));
        JsonInclude.Value config2 = JsonInclude.Value.construct(JsonInclude.Include.NON_ABSENT, JsonInclude.Include.NON_ABSENT);
        jsonMapper.configOverride(List.class).setInclude(config2);
        jsonMapper.configOverride(Set.class).setInclude(config2);
        jsonMapper.configOverride(Map.class).setInclude(config2);
        return jsonMapper;
    }

    /**
     * Joins the parts with "." and no leading or trailing separator: combine("a", "b", "c") gives
     * "a.b.c", one part comes back unchanged, and no parts gives "".
     */
    private static String combine(String... params) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < params.length; i++) {
            if (i != 0) {
                stringBuilder.append(".");
            }
            stringBuilder.append(params[i]);
        }
        return stringBuilder.toString();
    }

    /**
     * Serializes an action by looking up its simple class name in the registry and calling that
     * class's static write(actionClass) with a null receiver. Exceptions from the reflective call
     * surface as the checked exceptions declared here.
     */
    public static JsonNode writeAction(IntentionAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // the mapped class both hosts the static "write" method and is its parameter type
        Class actionClass = mapping.findClass(action.getClass().getSimpleName());
        return (JsonNode) actionClass.getDeclaredMethod("write", actionClass).invoke(null, action);
    }

    /**
     * Reverse of writeAction: the registry class is chosen by actionName.getAction(), and its
     * static read(JsonNode, ActionName) receives both the tree and the action name.
     */
    public static IntentionAction readAction(JsonNode json, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (IntentionAction) mapping.findClass(actionName.getAction()).getDeclaredMethod("read", JsonNode.class, action.ActionName.class).invoke(null, json, actionName);
    }

    /**
     * Looks up the entity's write method by the class-name part of its canonical name, then
     * prefixes every field of the result with the entity's simple name through writeWrapName, so
     * readEntityType can strip the prefix again.
     */
    public static <T extends EntityType> JsonNode writeEntityType(T entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String canonicalName = entityType.getClass().getCanonicalName();
        // index of the first upper-case letter, where the class part of the name begins
        int pos = 0;
        int i = 0;
        while (true) {
            if (i >= canonicalName.length()) {
                break;
            } else if (canonicalName.charAt(i) >= 'A' && canonicalName.charAt(i) <= 'Z') {
                pos = i;
                break;
            } else {
                i++;
            }
        }
        // This exact canonical name has no upper-case letter, so pos stays 0 and the key becomes
        // "general", the same key readEntityType uses when prop.b() is false.
        if (canonicalName.equals("com.xiaomi.ai.api.intent.general")) {
            canonicalName = "general";
        }
        Class entityClass = mapping.findClass(canonicalName.substring(pos));
        return writeWrapName((JsonNode) entityClass.getDeclaredMethod("write", entityClass).invoke(null, entityType), entityType.getClass().getSimpleName());
    }

    public static <T extends EntityType> T readEntityType(JsonNode json, String entityName, Optional<String> prop) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // When prop.b() is true the class key is entityName + "." + prop.a() and the input is
        // unwrapped first; otherwise the "general" class reads the tree unchanged.
        Method readMethod = (prop.b() ? mapping.findClass(entityName + "." + prop.a()) : mapping.findClass("general")).getDeclaredMethod("read", JsonNode.class);
        if (prop.b()) {
            return (T) readMethod.invoke(null, readWrapName(json, prop.a()));
        }
        return (T) readMethod.invoke(null, json);
    }

    /**
     * The registry key is "IntentionEntity." plus the entity name, and the static read receives
     * the entity name's prop value as its second argument.
     */
    public static <E extends IntentionEntity<?, ?>> E readIntentionEntity(JsonNode json, action.EntityName entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (E) mapping.findClass("IntentionEntity." + entityName.getName()).getDeclaredMethod("read", JsonNode.class, Optional.class).invoke(null, json, entityName.getProp());
    }

    /**
     * Mirrors readIntentionEntity: the key is built from the runtime simple class name, and that
     * class's static write takes the value as its parameter type.
     */
    public static JsonNode writeIntentionEntity(IntentionEntity<?, ?> value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class entityClass = mapping.findClass("IntentionEntity." + value.getClass().getSimpleName());
        return (JsonNode) entityClass.getDeclaredMethod("write", entityClass).invoke(null, value);
    }

    /**
     * Writes a relation tree as nested single-key objects: {"intent": id, "executor"?: slot},
     * {"or": [...]} or {"andthen": [...]}. readRelation dispatches on the first key only, so
     * "intent" has to be put before "executor".
     */
    public static JsonNode writeRelation(IntentsWithRelation intentsWithRelation) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = objectMapper.createObjectNode();
        if (intentsWithRelation instanceof SelfRelation) {
            SelfRelation selfRelation = (SelfRelation) intentsWithRelation;
            objectNode.put("intent", selfRelation.getIntent().getId());
            if (selfRelation.getExecutor().b()) {
                objectNode.set("executor", writeSlot((Slot) selfRelation.getExecutor().a()));
            }
        } else if (intentsWithRelation instanceof OrRelation) {
            ArrayNode arrayNode = objectMapper.createArrayNode();
            // Or members are SelfRelations, so each element is written in the "intent" form.
            for (SelfRelation selfRelation2 : ((OrRelation) intentsWithRelation).getSelfRelations()) {
                arrayNode.add(writeRelation(selfRelation2));
            }
            objectNode.set("or", arrayNode);
        } else if (intentsWithRelation instanceof AndThenRelation) {
            ArrayNode arrayNode = objectMapper.createArrayNode();
            Iterator it = ((AndThenRelation) intentsWithRelation).getRelations().iterator();
            while (it.hasNext()) {
                // And-then members can be any relation, so nesting recurses to any depth.
                arrayNode.add(writeRelation((IntentsWithRelation) it.next()));
            }
            objectNode.set("andthen", arrayNode);
        } else {
            throw new IllegalArgumentException("unsupported relation intention, you should update spec version.");
        }
        return objectNode;
    }

    /**
     * Writes slot values according to the runtime type of slot.value(), then adds each optional
     * attribute only when its b() is true. readSlot reads the same keys back.
     */
    public static <T> ObjectNode writeSlot(Slot<T> slot) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = objectMapper.createObjectNode();
        if (slot.value() instanceof GeneralType) {
            ArrayNode arrayNode = objectMapper.createArrayNode();
            for (T t : slot.getValues()) {
                // GeneralType values are written as their toString text.
                arrayNode.add(writeMiai((GeneralType) t));
            }
            objectNode.set("values", arrayNode);
        } else if (slot.value() instanceof Enum) {
            // An enum with a registered "Enum.<SimpleName>" class is written as strings from that
            // class's static write; an unregistered enum falls through to plain Jackson
            // serialization of the value list.
            Class findClass = mapping.findClass("Enum." + slot.value().getClass().getSimpleName());
            if (findClass != null) {
                ArrayNode arrayNode = objectMapper.createArrayNode();
                for (Object o : slot.getValues()) {
                    arrayNode.add((String) findClass.getDeclaredMethod("write", findClass).invoke(null, o));
                }
                objectNode.set("values", arrayNode);
            } else {
                objectNode.set("values", toJsonNode(slot.getValues()));
            }
        } else if (slot.value() instanceof IntentExecutor) {
            ArrayNode arrayNode = objectMapper.createArrayNode();
            Iterator it = slot.getValues().iterator();
            while (it.hasNext()) {
                arrayNode.add(IntentExecutor.write((IntentExecutor) it.next()));
            }
            objectNode.set("values", arrayNode);
        } else {
            objectNode.set("values", toJsonNode(slot.getValues()));
        }
        if (slot.getResolution().b()) {
            // The Optional wrapper itself, not its contents, goes to the mapper, which has
            // OptionalModule registered; relation, by contrast, is unwrapped and written as the
            // ValueRelation's name.
            objectNode.set("resolution", toJsonNode(slot.getResolution()));
        }
        if (slot.getRelation().b()) {
            objectNode.set("relation", toJsonNode(((ValueRelation) slot.getRelation().a()).getName()));
        }
        if (slot.getExpression().b()) {
            objectNode.set("expression", toJsonNode(slot.getExpression()));
        }
        if (slot.getScores().b()) {
            objectNode.set("scores", toJsonNode(slot.getScores()));
        }
        if (slot.getHits().b()) {
            objectNode.set("hits", toJsonNode(slot.getHits()));
        }
        return objectNode;
    }

    // rethrows any throwable without the compiler requiring it to be declared
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable cause) throws T {
        // Type erasure turns this cast into a no-op at runtime, so the original throwable
        // propagates unchanged; the declared return type lets callers write "throw
        // rethrowUnchecked(e)" so the compiler sees that the method ends there.
        throw (T) cause;
    }

    /**
     * Writes the scalar fields through toJsonNode, copies the task node as it is, then stamps each
     * slot object with a "name" field equal to its own key.
     */
    public static <S> JsonNode writeIntention(Intention<S> intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = objectMapper.createObjectNode();
        objectNode.set("id", toJsonNode(intention.getId()));
        objectNode.set("name", toJsonNode(intention.getName()));
        objectNode.set("category", toJsonNode(intention.getCategory()));
        objectNode.set("sub_category", toJsonNode(intention.getSubCategory()));
        objectNode.set("info", toJsonNode(intention.getInfo()));
        if (intention.getTask().b()) {
            objectNode.set("task", (JsonNode) intention.getTask().a());
        }
        ObjectNode jsonElement;
        // Slots that are already a JSON tree, as readIntention leaves them, are used directly
        // without a copy, so the stamping below changes that node; typed slots are written only
        // when the intent name is registered in ActionFormatRegistry.
        if (intention.getSlots() instanceof JsonNode) {
            jsonElement = (ObjectNode) intention.getSlots();
        } else if (ActionFormatRegistry.findActionName(intention.getName()).b()) {
            jsonElement = (ObjectNode) writeAction((IntentionAction) intention.getSlots());
        } else {
            throw new IllegalArgumentException("intent " + intention.getName() + " is not supported to write.");
        }
        Iterator<Map.Entry<String, JsonNode>> it = jsonElement.fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> entry = it.next();
            String key = entry.getKey();
            // Every slot value must be an object node, or this cast throws ClassCastException.
            // Setting the same key again replaces a value without adding or removing a field, so
            // the field iteration continues.
            ObjectNode objectNode2 = (ObjectNode) entry.getValue();
            objectNode2.put("name", (String) entry.getKey());
            jsonElement.set(key, objectNode2);
        }
        objectNode.set("slots", jsonElement);
        return objectNode;
    }

    /**
     * Writes all intentions first, under "intentions", and the relation tree after them, under
     * "relation", which refers to the intentions by id.
     */
    public static JsonNode writeIntentsWithRelation(IntentsWithRelation intentsWithRelation) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = objectMapper.createObjectNode();
        ArrayNode arrayNode = objectMapper.createArrayNode();
        Iterator it = intentsWithRelation.intents().iterator();
        while (it.hasNext()) {
            arrayNode.add(writeIntention((Intention) it.next()));
        }
        objectNode.set("intentions", arrayNode);
        objectNode.set("relation", writeRelation(intentsWithRelation));
        return objectNode;
    }

    public static <T> Slot<T> readSlot(JsonNode slot, Class<?> clz) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Slot slot2;
        // Registry lookups decide whether values are read from strings: "Miai." is tried first,
        // then "Enum.". In either case the static read(String) is called on clz itself, not on the
        // registry class that was found.
        Class findClass = mapping.findClass("Miai." + clz.getSimpleName());
        if (findClass == null) {
            findClass = mapping.findClass("Enum." + clz.getSimpleName());
        }
        ArrayList arrayList;
        Iterator it;
        if (findClass != null) {
            arrayList = new ArrayList();
            it = fromJsonNode(slot.get("values"), List.class).iterator();
            while (it.hasNext()) {
                arrayList.add(clz.getDeclaredMethod("read", String.class).invoke(null, it.next()));
            }
            slot2 = new Slot(arrayList);
        } else if (DomainType.class.isAssignableFrom(clz)) {
            arrayList = new ArrayList();
            Iterator elements = slot.get("values").elements();
            while (elements.hasNext()) {
                arrayList.add(fromJsonNode((JsonNode) elements.next(), clz));
            }
            slot2 = new Slot(arrayList);
        } else if (IntentExecutor.class.isAssignableFrom(clz)) {
            arrayList = new ArrayList();
            it = slot.get("values").elements();
            while (it.hasNext()) {
                arrayList.add(IntentExecutor.read((JsonNode) it.next()));
            }
            slot2 = new Slot(arrayList);
        } else {
            slot2 = new Slot(fromJsonNode(slot.get("values"), List.class));
        }
        if (slot.has("resolution")) {
            ArrayList arrayList2 = new ArrayList();
            it = slot.get("resolution").elements();
            while (it.hasNext()) {
                arrayList2.add(fromJsonNode((JsonNode) it.next(), Resolution.class));
            }
            // An empty "resolution" array leaves the slot's resolution unset, so it is not written
            // back by writeSlot.
            if (!arrayList2.isEmpty()) {
                slot2.setResolution(new Optional(arrayList2));
            }
        }
        if (slot.has("relation")) {
            // The relation is stored as its text name and turned back into a ValueRelation through
            // ValueRelation.find.
            slot2.setRelation(Optional.d(ValueRelation.find(slot.get("relation").asText())));
        }
        if (slot.has("expression")) {
            slot2.setExpression(new Optional(fromJsonNode(slot.get("expression"), String.class)));
        }
        if (slot.has("scores")) {
            slot2.setScores(new Optional(fromJsonNode(slot.get("scores"), List.class)));
        }
        if (slot.has("hits")) {
            slot2.setHits(new Optional(fromJsonNode(slot.get("hits"), Integer.class)));
        }
        return slot2;
    }

    /**
     * Keeps only the fields whose key starts with topClass and strips topClass plus one more
     * character, the separator written by writeWrapName. Example: topClass "A" turns "A.x" into
     * "x" and drops "B.y".
     */
    public static JsonNode readWrapName(JsonNode json, String topClass) {
        ObjectNode objectNode = objectMapper.createObjectNode();
        Iterator<Map.Entry<String, JsonNode>> iterator = json.fields();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonNode> entry = iterator.next();
            if (entry.getKey().startsWith(topClass)) {
                objectNode.set(((String) entry.getKey()).substring(topClass.length() + 1), (JsonNode) entry.getValue());
            }
        }
        return objectNode;
    }

    /**
     * Linear search by id; returns null when no intention has the given id, and the first match
     * when several share it.
     */
    private static Intention find(List<Intention> list, String id) {
        for (Intention intention : list) {
            if (intention.getId().equals(id)) {
                return intention;
            }
        }
        return null;
    }

    /**
     * Merges slots into one slot, concatenating their values and resolutions in order and
     * recording the relation and a textual expression. Each operand's text is its expression when
     * getExpression().b() is true, and otherwise value().toString().
     */
    private static <T> Slot<T> relationApply(ValueRelation valueRelation, List<Slot<T>> slots) {
        String expression = "";
        // Single-operand not: "a" becomes "!a", while an operand that already carries a relation,
        // such as the expression "x|y", is parenthesized as "!(x|y)".
        if (valueRelation == ValueRelation.not && slots.size() == 1) {
            Slot<T> slot = slots.get(0);
            String value = slot.getExpression().b() ? (String)slot.getExpression().a() : slot.value().toString();
            if (slot.getRelation().b()) {
                expression = "!(" + value + ")";
            } else {
                expression = "!" + value;
            }
        } else if (valueRelation == ValueRelation.not) {
            // With zero or several operands, not joins their texts with "&" and adds no "!":
            // not(a, b) gives "a&b", and not() gives "".
            for (int i = 0; i < slots.size(); i++) {
                Slot<T> slot2 = slots.get(i);
                if (i != 0) {
                    expression = expression + "&";
                }
                String str2 = slot2.getExpression().b() ? (String)slot2.getExpression().a() : slot2.value().toString();
                expression = new StringBuilder(expression).append(str2).toString();
            }
        } else {
            // or/and join the operands with the relation's name and parenthesize any operand whose
            // own relation is present and is not not. Example: and(or(a, b), c) gives "(" +
            // or-expression + ")" + and-name + "c".
            for (int i2 = 0; i2 < slots.size(); i2++) {
                Slot<T> slot3 = slots.get(i2);
                if (i2 != 0) {
                    expression = new StringBuilder(expression).append(valueRelation.getName()).toString();
                }
                String value2 = slot3.getExpression().b() ? (String)slot3.getExpression().a() : slot3.value().toString();
                if (slot3.getRelation().b() && slot3.getRelation().a() != ValueRelation.not) {
                    value2 = "(" + value2 + ")";
                }
                expression = expression + value2;
            }
        }
        ArrayList arrayList = new ArrayList();
        List arrayList2 = new ArrayList();
        for (Slot<T> slot4 : slots) {
            arrayList.addAll(slot4.getValues());
            if (slot4.getResolution().b()) {
                arrayList2.addAll((Collection)slot4.getResolution().a());
            }
        }

        Slot<T> slot5 = new Slot(arrayList);
        // Resolution is set only when at least one input slot had some, so a merged slot without
        // resolutions does not write one.
        if (!arrayList2.isEmpty()) {
            slot5.setResolution(new Optional(arrayList2));
        }
        slot5.setRelation(new Optional(valueRelation));
        slot5.setExpression(new Optional(expression));
        return slot5;
    }

    public static <T> Slot<T> or(Slot<T>... slots) {
        return relationApply(ValueRelation.or, Arrays.asList(slots));
    }

    public static <T> Slot<T> and(Slot<T>... slots) {
        return relationApply(ValueRelation.and, Arrays.asList(slots));
    }

    public static <T> Slot<T> not(Slot<T>... slots) {
        return relationApply(ValueRelation.not, Arrays.asList(slots));
    }

    /**
     * Flattens OrRelation arguments into their SelfRelations, so or(or(a, b), c) holds a, b and c
     * directly; an AndThenRelation or any other relation type is rejected.
     */
    public static OrRelation or(IntentsWithRelation... intentsWithRelations) {
        List arrayList = new ArrayList();
        for (IntentsWithRelation intentsWithRelation : intentsWithRelations) {
            if (intentsWithRelation instanceof SelfRelation) {
                arrayList.add((SelfRelation) intentsWithRelation);
            } else if (intentsWithRelation instanceof OrRelation) {
                arrayList.addAll(((OrRelation) intentsWithRelation).getSelfRelations());
            } else {
                throw new IllegalArgumentException("or relation only connect self relations.");
            }
        }
        return new OrRelation(arrayList);
    }

    /**
     * Recursively splices the children of every AndThenRelation into one list in order: andThen(a,
     * andThen(b, c)) gives [a, b, c]. Other relations are kept whole, including or relations.
     */
    private static List<IntentsWithRelation> flatten(IntentsWithRelation... intentsWithRelations) {
        List arrayList = new ArrayList();
        for (IntentsWithRelation intentsWithRelation : intentsWithRelations) {
            if (intentsWithRelation instanceof AndThenRelation) {
                for (Object relation : ((AndThenRelation) intentsWithRelation).getRelations()) {
                    arrayList.addAll(flatten((IntentsWithRelation) relation));
                }
            } else {
                arrayList.add(intentsWithRelation);
            }
        }
        return arrayList;
    }

    public static AndThenRelation andThen(IntentsWithRelation... intentsWithRelations) {
        return new AndThenRelation(flatten(intentsWithRelations));
    }

    /**
     * Looks only at the first field of the node, matching the layout from writeRelation; an empty
     * object yields null. An "intent" id that matches no intention gives a SelfRelation holding
     * null.
     */
    public static IntentsWithRelation readRelation(JsonNode nodes, List<Intention> intentions) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Iterator<Map.Entry<String, JsonNode>> it = nodes.fields();
        if (it.hasNext()) {
            Map.Entry<String, JsonNode> next = it.next();
            SelfRelation selfRelation;
            if (next.getKey().equals("intent")) {
                selfRelation = new SelfRelation(find(intentions, nodes.get("intent").asText()));
                if (nodes.has("executor")) {
                    selfRelation.setExecutor(Optional.d(readSlot(nodes.get("executor"), IntentExecutor.class)));
                }
                return selfRelation;
            } else if (next.getKey().equals("or")) {
                ArrayList arrayList = new ArrayList();
                Iterator it2 = ((ArrayNode) next.getValue()).elements();
                while (it2.hasNext()) {
                    // Each or member must read back as a SelfRelation, or this cast fails.
                    arrayList.add((SelfRelation) readRelation((JsonNode) it2.next(), intentions));
                }
                return new OrRelation(arrayList);
            } else if (next.getKey().equals("andthen")) {
                ArrayList arrayList2 = new ArrayList();
                Iterator it3 = ((ArrayNode) next.getValue()).elements();
                while (it3.hasNext()) {
                    arrayList2.add(readRelation((JsonNode) it3.next(), intentions));
                }
                return new AndThenRelation(arrayList2);
            } else {
                throw new IllegalArgumentException("unsupported relation intention, you should update spec version.");
            }
        }
        return null;
    }

    /**
     * Slots stay a raw JSON tree here; writeIntention recognizes that and writes it back unchanged
     * apart from the per-slot "name" stamp. A "task" field is kept only when present.
     */
    public static <S> Intention<S> readIntention(JsonNode json) {
        String id = (String) fromJsonNode(json.get("id"), String.class);
        String name = (String) fromJsonNode(json.get("name"), String.class);
        JsonNode slots = (JsonNode) fromJsonNode(json.get("slots"), JsonNode.class);
        String category = (String) fromJsonNode(json.get("category"), String.class);
        String subCategory = (String) fromJsonNode(json.get("sub_category"), String.class);
        IntentionInfo info = IntentionInfo.read(json.get("info"));
        Intention<S> intention = new Intention(name, info, slots, category, subCategory, id);
        if (json.has("task")) {
            intention.setTask(Optional.d(json.get("task")));
        }
        return intention;
    }

    public static <S> Intention<S> readIntention(String json) throws IOException {
        return readIntention(getObjectMapper().readTree(json));
    }

    public static IntentsWithRelation readIntentsWithRelation(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        JsonNode relation = json.get("relation");
        List arrayList = new ArrayList();
        // Intentions are parsed before the relation because readRelation resolves each "intent" id
        // against this list.
        Iterator it = json.get("intentions").elements();
        while (it.hasNext()) {
            arrayList.add(readIntention((JsonNode) it.next()));
        }
        return readRelation(relation, arrayList);
    }

    public static IntentsWithRelation readIntentsWithRelation(String json) throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return readIntentsWithRelation(getObjectMapper().readTree(json));
    }

    /**
     * "name" and "action" are required; "error_type", "slots" and "focus_slots" are set only when
     * present in the input.
     */
    public static DialogTask readDialogTask(JsonNode json) {
        DialogTask dialogTask = new DialogTask(fromJsonNode(json.get("name"), String.class), DialogTask.DialogAction.read(json.get("action").asText()));
        if (json.has("error_type")) {
            dialogTask.setError_type(DialogTask.ErrorType.read(json.get("error_type").asText()));
        }
        if (json.has("slots")) {
            dialogTask.setSlots((JsonNode) fromJsonNode(json.get("slots"), JsonNode.class));
        }
        if (json.has("focus_slots")) {
            dialogTask.setFocus_slots(fromJsonNode(json.get("focus_slots"), List.class));
        }
        return dialogTask;
    }

    public static JsonNode writeDialogTask(DialogTask task) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = objectMapper.createObjectNode();
        objectNode.set("name", toJsonNode(task.getName()));
        objectNode.set("action", toJsonNode(task.getAction()));
        // Slots already held as a JSON tree are copied as they are; otherwise they must be an
        // EntityType and are written with the simple-name prefix from writeEntityType.
        if (task.getSlots() instanceof JsonNode) {
            objectNode.set("slots", (JsonNode) task.getSlots());
        } else {
            objectNode.set("slots", writeEntityType((EntityType) task.getSlots()));
        }
        if (task.getError_type().b()) {
            objectNode.set("error_type", toJsonNode(task.getError_type().a()));
        }
        // focus_slots is always written, unlike error_type, which is written only when its b() is
        // true.
        objectNode.set("focus_slots", toJsonNode(task.getFocus_slots()));
        return objectNode;
    }

    private static <T extends GeneralType<?>> String writeMiai(T slot) {
        return slot.toString();
    }

    /**
     * Returns the toString of each enum constant in declaration order, and Optional.b for a
     * non-enum class. Class.forName reloads the class by name, and any throwable from that is
     * rethrown unchanged through rethrowUnchecked.
     */
    private static Optional<List<String>> getEnumValues(Class enumClass) {
        try {
            if (!Enum.class.isAssignableFrom(enumClass)) {
                return Optional.b;
            }
            List arrayList = new ArrayList();
            for (Object enumConstant : Class.forName(enumClass.getName()).getEnumConstants()) {
                arrayList.add(enumConstant.toString());
            }
            return new Optional(arrayList);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Inverse of readWrapName: every key k becomes topClass + "." + k, so with topClass "A" the
     * key "x" becomes "A.x".
     */
    public static JsonNode writeWrapName(JsonNode json, String topClass) {
        ObjectNode objectNode = objectMapper.createObjectNode();
        Iterator it = json.fields();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            objectNode.set(topClass + "." + (String) entry.getKey(), (JsonNode) entry.getValue());
        }
        return objectNode;
    }

    /**
     * Builds a SlotInfo for each declared field typed Slot<X> (required) or Optional<Slot<X>> (not
     * required) and skips other fields. When X is itself parameterized, its raw class is used, so
     * Slot<List<String>> is reported with type "List".
     */
    private static List<SlotInfo> getSlotsInfo(Class clz) {
        ArrayList arrayList = new ArrayList();
        for (Field field : clz.getDeclaredFields()) {
            Type[] actualTypeArguments;
            SlotInfo slotInfo = new SlotInfo();
            slotInfo.setName(field.getName());
            if (Slot.class.isAssignableFrom(field.getType())) {
                slotInfo.setRequired(true);
                actualTypeArguments = ((ParameterizedType) field.getGenericType()).getActualTypeArguments();
                if (actualTypeArguments[0] instanceof ParameterizedType) {
                    setTypeInfo(slotInfo, (Class) ((ParameterizedType) actualTypeArguments[0]).getRawType());
                } else {
                    setTypeInfo(slotInfo, (Class) actualTypeArguments[0]);
                }
            } else if (Optional.class.isAssignableFrom(field.getType()) && Slot.class.isAssignableFrom((Class) ((ParameterizedType) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]).getRawType())) {
                slotInfo.setRequired(false);
                actualTypeArguments = ((ParameterizedType) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]).getActualTypeArguments();
                if (actualTypeArguments[0] instanceof ParameterizedType) {
                    setTypeInfo(slotInfo, (Class) ((ParameterizedType) actualTypeArguments[0]).getRawType());
                } else {
                    setTypeInfo(slotInfo, (Class) actualTypeArguments[0]);
                }
            } else {
                continue;
            }
            arrayList.add(slotInfo);
        }
        return arrayList;
    }

    /**
     * Normalizes the name through ActionName.newInstance(...).intentName() before the registry
     * lookup, and throws IllegalArgumentException for an unregistered intent. For each entity, the
     * slot names are prefixed with the entity's key.
     */
    public static List<SlotInfo> slots(String intentName) {
        Optional<action.ActionName> optional = ActionFormatRegistry.findActionName(action.ActionName.newInstance(intentName).intentName());
        if (optional.b()) {
            action.ActionName actionName = (action.ActionName) optional.a();
            List arrayList = new ArrayList();
            for (Pair<String, action.EntityName> namedPair : actionName.getEntities()) {
                action.EntityName value = (action.EntityName) namedPair.getSecond();
                // Example: an entity under key "k" with name "N" and prop "P" reads the fields of
                // class "N.P" as "k.P.<field>", and then the fields of "IntentionEntity.N" as
                // "k.<field>".
                if (value.getProp().b()) {
                    for (SlotInfo slotInfo : getSlotsInfo(mapping.findClass(combine(value.getName(), (String) value.getProp().a())))) {
                        slotInfo.setName(combine((String) namedPair.getFirst(), (String) value.getProp().a(), slotInfo.getName()));
                        arrayList.add(slotInfo);
                    }
                }
                Class findClass = mapping.findClass(combine("IntentionEntity", value.getName()));
                for (SlotInfo slotInfo2 : getSlotsInfo(findClass)) {
                    slotInfo2.setName(combine((String) namedPair.getFirst(), slotInfo2.getName()));
                    arrayList.add(slotInfo2);
                }
                findClass.getDeclaredFields();
            }
            return arrayList;
        }
        throw new IllegalArgumentException("intention name is illegal.");
    }

    /**
     * Describes every registered intent by calling slots with actionName.toString(), so that
     * string must resolve back to a registered name through slots' own lookup, or this throws
     * IllegalArgumentException.
     */
    public static List<IntentInfo> intents() {
        List<IntentInfo> intentInfos = new ArrayList<>();
        for (action.ActionName actionName : ActionFormatRegistry.intentFormatCache.values()) {
            IntentInfo intentInfo = new IntentInfo();
            intentInfo.setName(actionName.intentName()).setCategory(actionName.getCategory()).setSubCategory(actionName.getSubCategory()).setSlotsInfo(slots(actionName.toString()));
            intentInfos.add(intentInfo);
        }
        return intentInfos;
    }
}
