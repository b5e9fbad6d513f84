/*
 * Represents an entity that pairs a required entity type with a required package_name string slot,
 * and defines nested page and search entity types. read gets the entity type from
 * IntentUtils.readEntityType with the name "Jingdong", then reads package_name with no presence
 * check. write starts from the node that writeEntityType returns and always adds package_name to
 * it. page holds an optional name that is written only when present, while search holds a required
 * keyword that is always read and written.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class Jingdong<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    public static Jingdong read(JsonNode obj, Optional<String> domain)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is read first because the constructor takes it; package_name is then set
        // on the built object.
        Jingdong<com.xiaomi.ai.api.intent.general> value = new Jingdong<>(IntentUtils.readEntityType(obj, "Jingdong", domain));
        value.setPackageName(IntentUtils.readSlot(obj.get("package_name"), String.class));

        return value;
    }

    public static JsonNode write(Jingdong value)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode obj = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        // package_name is set on the entity-type node itself, so it sits beside the entity-type
        // keys in one object and replaces any key of the same name there.
        obj.set("package_name", IntentUtils.writeSlot(value.package_name));
        return obj;
    }

    public static class page implements EntityType {
        public static page read(JsonNode obj)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page value = new page();
            // name is optional for page: an absent key leaves it empty, and write then emits an
            // empty object.
            if (obj.has("name")) {
                value.setName(IntentUtils.readSlot(obj.get("name"), String.class));
            }
            return value;
        }

        public static ObjectNode write(page value)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode obj = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                obj.set("name", IntentUtils.writeSlot((Slot<String>) value.name.get()));
            }
            return obj;
        }

        public page() {
        }

        private Optional<Slot<String>> name = Optional.EMPTY;

        public page setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

    }

    public static class search implements EntityType {
        public static search read(JsonNode obj)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            search value = new search();
            // keyword is read unconditionally because search marks it required.
            value.setKeyword(IntentUtils.readSlot(obj.get("keyword"), String.class));
            return value;
        }

        public static ObjectNode write(search value)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode obj = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            obj.set("keyword", IntentUtils.writeSlot(value.keyword));
            return obj;
        }

        public search() {
        }

        /**
         * Fills the required keyword at construction, the same as calling setKeyword on a new
         * search.
         */
        public search(Slot<String> keyword) {
            this.keyword = keyword;
        }

        @Required
        private Slot<String> keyword;

        @Required
        public search setKeyword(Slot<String> keyword) {
            this.keyword = keyword;
            return this;
        }

        @Required
        public Slot<String> getKeyword() {
            return this.keyword;
        }

    }

    /**
     * The no-argument constructor leaves both required fields null, the one-argument form sets
     * only entity_type, and the two-argument form sets both.
     */
    public Jingdong() {
    }


    public Jingdong(T entity_type) {
        this.entity_type = entity_type;
    }


    public Jingdong(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }


    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Jingdong setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }


    @Required
    private Slot<String> package_name;

    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required
    public Jingdong setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    /**
     * Returns the stored entity type, the same object that getEntityType gives.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }
}
