package com.xiaomi.ai.api.intent;

import tuple.NamedPair;

import androidx.appcompat.widget.K_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import json.JsonElement;

import jsonobject.JsonObject2;

public class actions {

    /**
     * Action with a required object and an optional source entity. It is converted from JSON by
     * the static read method and back by write.
     */
    public static class ActivateAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {

        @Required
        private A object;

        /**
         * Starts as the shared empty instance, so an action built with only an object reports no
         * source.
         */
        private Optional<B> source = (Optional<B>) Optional.EMPTY;

        public ActivateAction(A object) {
            super(object);
            // Kept here as well as handed to the superclass; getObject and write use this copy.
            this.object = object;
        }

        /**
         * Stores source as given. Pass an empty Optional rather than null, since write calls
         * isPresent on it.
         */
        public ActivateAction(A object, Optional<B> source) {
            super(object);
            this.object = object;
            this.source = source;
        }

        /**
         * Reads the first entity named by n as the required object and, when n names a second one,
         * the optional source. Entities after the second are ignored. An empty entity list makes
         * it.next() throw NoSuchElementException before anything is built.
         */
        public static ActivateAction read(JsonElement e, final action.ActionName n)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> it = n.getEntities().iterator();
            NamedPair<String, action.EntityName> e1 = it.next();
            ActivateAction result = new ActivateAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.name), e1.value));
            if (it.hasNext()) {
                NamedPair<String, action.EntityName> e2 = it.next();
                result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.name), e2.value));
            }
            return result;
        }

        /**
         * Always writes the object under the key "object" and adds "source" only when one is
         * present, so an empty source leaves no key at all. These keys are fixed, while read looks
         * entities up by the names in n. A written action therefore reads back the same way only
         * when n names its entities "object" and "source".
         */
        public static JsonElement write(ActivateAction target)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 ret = IntentUtils.objectMapper.createObjectNode();
            // The cast assumes writeWrapName returns a JsonObject2; any other node type fails here
            // with ClassCastException. setAll copies the wrapped fields into ret, so a later key
            // with the same name overwrites an earlier one.
            ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                    IntentUtils.writeIntentionEntity(target.object), "object"));
            // If the two-argument constructor was given null instead of an empty Optional, this
            // call throws NullPointerException.
            if (target.source.isPresent()) {
                ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                        IntentUtils.writeIntentionEntity((IntentionEntity) target.source.get()), "source"));
            }
            return ret;
        }

        @Override
        public NamedPair<String, Optional<B>> secondEntity() {
            // Names the optional entity "source", the same key write uses.
            return new NamedPair<>(source, "source");
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getSource() {
            return source;
        }

        /**
         * Changes only this field, which is the one getObject and write read.
         */
        @Required
        public ActivateAction setObject(A object) {
            this.object = object;
            return this;
        }

        /**
         * Replaces any earlier source; no setter clears it back to empty.
         */
        public ActivateAction setSource(B entity) {
            source = Optional.of(entity);
            return this;
        }
    }

    /**
     * Same layout as ActivateAction, except that the optional second entity is the collection and
     * is written under "collection".
     */
    public static class AddAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {

        @Required
        private A object;

        private Optional<B> collection = (Optional<B>) Optional.EMPTY;

        public AddAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Pass an empty Optional rather than null; write calls isPresent on it.
         */
        public AddAction(A object, Optional<B> collection) {
            super(object);
            this.object = object;
            this.collection = collection;
        }

        /**
         * The first entity becomes the object and the second, if any, the collection. Further
         * entities are ignored, and an empty list throws NoSuchElementException.
         */
        public static AddAction read(JsonElement e, final action.ActionName n)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> it = n.getEntities().iterator();
            NamedPair<String, action.EntityName> e1 = it.next();
            AddAction result = new AddAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.name), e1.value));
            if (it.hasNext()) {
                NamedPair<String, action.EntityName> e2 = it.next();
                result.setCollection(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.name), e2.value));
            }
            return result;
        }

        /**
         * "collection" is written only when present. read finds entities by the names in n, so
         * these keys must match those names for the action to read back the same way.
         */
        public static JsonElement write(AddAction target)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 ret = IntentUtils.objectMapper.createObjectNode();
            ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                    IntentUtils.writeIntentionEntity(target.object), "object"));
            if (target.collection.isPresent()) {
                ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                        IntentUtils.writeIntentionEntity((IntentionEntity) target.collection.get()), "collection"));
            }
            return ret;
        }

        @Override
        public NamedPair<String, Optional<B>> secondEntity() {
            // Uses the key "collection", which is the key write emits.
            return new NamedPair<>(collection, "collection");
        }

        public Optional<B> getCollection() {
            return collection;
        }

        @Required
        public A getObject() {
            return object;
        }

        public AddAction setCollection(B entity) {
            collection = Optional.of(entity);
            return this;
        }

        @Required
        public AddAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Action with just one required entity, the object, and no optional second entity.
     */
    public static class AdjustMinAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {

        @Required
        private A object;

        public AdjustMinAction(A object) {
            super(object);
            this.object = object;
        }

        public static AdjustMinAction read(JsonElement e, final action.ActionName n)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The pair returned by K_2.a(n) supplies both the JSON name to unwrap and the entity
            // name passed to readIntentionEntity.
            NamedPair<String, action.EntityName> p = (NamedPair<String, action.EntityName>) K_2.a(n);
            return new AdjustMinAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, p.name), p.value));
        }

        /**
         * Writes only the "object" key. read takes its name from n instead, so the two agree only
         * when that name is "object".
         */
        public static JsonElement write(AdjustMinAction target)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 ret = IntentUtils.objectMapper.createObjectNode();
            ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                    IntentUtils.writeIntentionEntity(target.object), "object"));
            return ret;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public AdjustMinAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity counterpart of AdjustMinAction, with the same read and write.
     */
    public static class AdjustMaxAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {

        @Required
        private A object;

        public AdjustMaxAction(A object) {
            super(object);
            this.object = object;
        }

        public static AdjustMaxAction read(JsonElement e, final action.ActionName n)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Same lookup as AdjustMinAction.read.
            NamedPair<String, action.EntityName> p = (NamedPair<String, action.EntityName>) K_2.a(n);
            return new AdjustMaxAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, p.name), p.value));
        }

        public static JsonElement write(AdjustMaxAction target)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 ret = IntentUtils.objectMapper.createObjectNode();
            ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                    IntentUtils.writeIntentionEntity(target.object), "object"));
            return ret;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public AdjustMaxAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Same object-plus-optional-source layout and JSON keys as ActivateAction.
     */
    public static class AdjustLeftAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {

        @Required
        private A object;

        private Optional<B> source = (Optional<B>) Optional.EMPTY;

        public AdjustLeftAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Pass an empty Optional rather than null for source; write calls isPresent on it.
         */
        public AdjustLeftAction(A object, Optional<B> source) {
            super(object);
            this.object = object;
            this.source = source;
        }

        /**
         * Works like ActivateAction.read: the second entity of n, if any, becomes the source, and
         * an empty entity list throws NoSuchElementException.
         */
        public static AdjustLeftAction read(JsonElement e, final action.ActionName n)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> it = n.getEntities().iterator();
            NamedPair<String, action.EntityName> e1 = it.next();
            AdjustLeftAction result = new AdjustLeftAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.name), e1.value));
            if (it.hasNext()) {
                NamedPair<String, action.EntityName> e2 = it.next();
                result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.name), e2.value));
            }
            return result;
        }

        /**
         * The "source" key appears only when a source is set; "object" is always written.
         */
        public static JsonElement write(AdjustLeftAction target)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 ret = IntentUtils.objectMapper.createObjectNode();
            ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                    IntentUtils.writeIntentionEntity(target.object), "object"));
            if (target.source.isPresent()) {
                ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                        IntentUtils.writeIntentionEntity((IntentionEntity) target.source.get()), "source"));
            }
            return ret;
        }

        @Override
        public NamedPair<String, Optional<B>> secondEntity() {
            return new NamedPair<>(source, "source");
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getSource() {
            return source;
        }

        @Required
        public AdjustLeftAction setObject(A object) {
            this.object = object;
            return this;
        }

        public AdjustLeftAction setSource(B entity) {
            source = Optional.of(entity);
            return this;
        }
    }

    /**
     * Same object-plus-optional-source layout and JSON keys as ActivateAction.
     */
    public static class AdjustInwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {

        @Required
        private A object;

        private Optional<B> source = (Optional<B>) Optional.EMPTY;

        public AdjustInwardAction(A object) {
            super(object);
            this.object = object;
        }

        public AdjustInwardAction(A object, Optional<B> source) {
            super(object);
            this.object = object;
            this.source = source;
        }

        /**
         * The second entity of n, if any, becomes the source. Entities after it are ignored.
         */
        public static AdjustInwardAction read(JsonElement e, final action.ActionName n)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> it = n.getEntities().iterator();
            NamedPair<String, action.EntityName> e1 = it.next();
            AdjustInwardAction result = new AdjustInwardAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.name), e1.value));
            if (it.hasNext()) {
                NamedPair<String, action.EntityName> e2 = it.next();
                result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.name), e2.value));
            }
            return result;
        }

        /**
         * "source" is written only when present, so an empty source leaves no key.
         */
        public static JsonElement write(AdjustInwardAction target)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 ret = IntentUtils.objectMapper.createObjectNode();
            ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                    IntentUtils.writeIntentionEntity(target.object), "object"));
            if (target.source.isPresent()) {
                ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                        IntentUtils.writeIntentionEntity((IntentionEntity) target.source.get()), "source"));
            }
            return ret;
        }

        @Override
        public NamedPair<String, Optional<B>> secondEntity() {
            return new NamedPair<>(source, "source");
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getSource() {
            return source;
        }

        @Required
        public AdjustInwardAction setObject(A object) {
            this.object = object;
            return this;
        }

        public AdjustInwardAction setSource(B entity) {
            source = Optional.of(entity);
            return this;
        }
    }

    /**
     * Same object-plus-optional-source layout and JSON keys as ActivateAction.
     */
    public static class AdjustForwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {

        @Required
        private A object;

        private Optional<B> source = (Optional<B>) Optional.EMPTY;

        public AdjustForwardAction(A object) {
            super(object);
            this.object = object;
        }

        public AdjustForwardAction(A object, Optional<B> source) {
            super(object);
            this.object = object;
            this.source = source;
        }

        /**
         * The second entity of n, if any, becomes the source. An empty entity list throws
         * NoSuchElementException.
         */
        public static AdjustForwardAction read(JsonElement e, final action.ActionName n)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> it = n.getEntities().iterator();
            NamedPair<String, action.EntityName> e1 = it.next();
            AdjustForwardAction result = new AdjustForwardAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.name), e1.value));
            if (it.hasNext()) {
                NamedPair<String, action.EntityName> e2 = it.next();
                result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.name), e2.value));
            }
            return result;
        }

        /**
         * "source" is written only when present; "object" is always written.
         */
        public static JsonElement write(AdjustForwardAction target)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 ret = IntentUtils.objectMapper.createObjectNode();
            ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                    IntentUtils.writeIntentionEntity(target.object), "object"));
            if (target.source.isPresent()) {
                ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                        IntentUtils.writeIntentionEntity((IntentionEntity) target.source.get()), "source"));
            }
            return ret;
        }

        @Override
        public NamedPair<String, Optional<B>> secondEntity() {
            return new NamedPair<>(source, "source");
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getSource() {
            return source;
        }

        @Required
        public AdjustForwardAction setObject(A object) {
            this.object = object;
            return this;
        }

        public AdjustForwardAction setSource(B entity) {
            source = Optional.of(entity);
            return this;
        }
    }

    /**
     * Same object-plus-optional-source layout and JSON keys as ActivateAction.
     */
    public static class AdjustDownAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {

        @Required
        private A object;

        private Optional<B> source = (Optional<B>) Optional.EMPTY;

        public AdjustDownAction(A object) {
            super(object);
            this.object = object;
        }

        public AdjustDownAction(A object, Optional<B> source) {
            super(object);
            this.object = object;
            this.source = source;
        }

        /**
         * The second entity of n, if any, becomes the source. Entities after it are ignored.
         */
        public static AdjustDownAction read(JsonElement e, final action.ActionName n)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> it = n.getEntities().iterator();
            NamedPair<String, action.EntityName> e1 = it.next();
            AdjustDownAction result = new AdjustDownAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.name), e1.value));
            if (it.hasNext()) {
                NamedPair<String, action.EntityName> e2 = it.next();
                result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.name), e2.value));
            }
            return result;
        }

        /**
         * "source" is written only when present, so an empty source leaves no key.
         */
        public static JsonElement write(AdjustDownAction target)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 ret = IntentUtils.objectMapper.createObjectNode();
            ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                    IntentUtils.writeIntentionEntity(target.object), "object"));
            if (target.source.isPresent()) {
                ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                        IntentUtils.writeIntentionEntity((IntentionEntity) target.source.get()), "source"));
            }
            return ret;
        }

        @Override
        public NamedPair<String, Optional<B>> secondEntity() {
            return new NamedPair<>(source, "source");
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getSource() {
            return source;
        }

        @Required
        public AdjustDownAction setObject(A object) {
            this.object = object;
            return this;
        }

        public AdjustDownAction setSource(B entity) {
            source = Optional.of(entity);
            return this;
        }
    }

    /**
     * Same object-plus-optional-source layout and JSON keys as ActivateAction.
     */
    public static class AdjustBackwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {

        @Required
        private A object;

        private Optional<B> source = (Optional<B>) Optional.EMPTY;

        public AdjustBackwardAction(A object) {
            super(object);
            this.object = object;
        }

        public AdjustBackwardAction(A object, Optional<B> source) {
            super(object);
            this.object = object;
            this.source = source;
        }

        /**
         * The second entity of n, if any, becomes the source. An empty entity list throws
         * NoSuchElementException.
         */
        public static AdjustBackwardAction read(JsonElement e, final action.ActionName n)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> it = n.getEntities().iterator();
            NamedPair<String, action.EntityName> e1 = it.next();
            AdjustBackwardAction result = new AdjustBackwardAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.name), e1.value));
            if (it.hasNext()) {
                NamedPair<String, action.EntityName> e2 = it.next();
                result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.name), e2.value));
            }
            return result;
        }

        /**
         * "source" is written only when present; "object" is always written.
         */
        public static JsonElement write(AdjustBackwardAction target)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 ret = IntentUtils.objectMapper.createObjectNode();
            ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                    IntentUtils.writeIntentionEntity(target.object), "object"));
            if (target.source.isPresent()) {
                ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                        IntentUtils.writeIntentionEntity((IntentionEntity) target.source.get()), "source"));
            }
            return ret;
        }

        @Override
        public NamedPair<String, Optional<B>> secondEntity() {
            return new NamedPair<>(source, "source");
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getSource() {
            return source;
        }

        @Required
        public AdjustBackwardAction setObject(A object) {
            this.object = object;
            return this;
        }

        public AdjustBackwardAction setSource(B entity) {
            source = Optional.of(entity);
            return this;
        }
    }

    /**
     * Same object-plus-optional-source layout and JSON keys as ActivateAction.
     */
    public static class AdjustOutwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {

        @Required
        private A object;

        private Optional<B> source = (Optional<B>) Optional.EMPTY;

        public AdjustOutwardAction(A object) {
            super(object);
            this.object = object;
        }

        public AdjustOutwardAction(A object, Optional<B> source) {
            super(object);
            this.object = object;
            this.source = source;
        }

        /**
         * The second entity of n, if any, becomes the source. Entities after it are ignored.
         */
        public static AdjustOutwardAction read(JsonElement e, final action.ActionName n)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> it = n.getEntities().iterator();
            NamedPair<String, action.EntityName> e1 = it.next();
            AdjustOutwardAction result = new AdjustOutwardAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.name), e1.value));
            if (it.hasNext()) {
                NamedPair<String, action.EntityName> e2 = it.next();
                result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.name), e2.value));
            }
            return result;
        }

        /**
         * "source" is written only when present, so an empty source leaves no key.
         */
        public static JsonElement write(AdjustOutwardAction target)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 ret = IntentUtils.objectMapper.createObjectNode();
            ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                    IntentUtils.writeIntentionEntity(target.object), "object"));
            if (target.source.isPresent()) {
                ret.setAll((JsonObject2) IntentUtils.writeWrapName(
                        IntentUtils.writeIntentionEntity((IntentionEntity) target.source.get()), "source"));
            }
            return ret;
        }

        @Override
        public NamedPair<String, Optional<B>> secondEntity() {
            return new NamedPair<>(source, "source");
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getSource() {
            return source;
        }

        @Required
        public AdjustOutwardAction setObject(A object) {
            this.object = object;
            return this;
        }

        public AdjustOutwardAction setSource(B entity) {
            source = Optional.of(entity);
            return this;
        }
    }
}
