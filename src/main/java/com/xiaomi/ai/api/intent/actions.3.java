package com.xiaomi.ai.api.intent;

import pairs.NamedPair;

import androidx.appcompat.widget.K_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

import json.JsonElement;

import jsonnodes.JsonObject2;

import lombok.val;

/**
 * Holds the action types an intent can carry. Each type has a static read that builds it from JSON
 * using the entity names listed by an action.ActionName, and a static write that turns it back
 * into a JSON object.
 */
public class actions {
    /**
     * Action with a required object and an optional source. The source defaults to Optional.EMPTY,
     * so write emits only the "object" key until setSource is called.
     */
    public static class SetAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        @Required
        private A object;
        /**
         * The unchecked cast lets one shared EMPTY serve any B. The field must never be null,
         * because write calls isPresent on it.
         */
        private Optional<B> source = (Optional<B>) Optional.EMPTY;

        public SetAction(A _object) {
            super(_object);
            this.object = _object;
        }

        /**
         * The Optional is stored as given, so pass Optional.EMPTY rather than null when there is
         * no source, or write will throw NullPointerException.
         */
        public SetAction(A _object, Optional<B> _source) {
            super(_object);
            this.object = _object;
            this.source = _source;
        }

        /**
         * The first entity listed by actionName becomes the object and the second, if any, the
         * source. Any further entities are ignored. The JSON keys come from the entity names
         * listed here, while write always uses "object" and "source", so a round trip only matches
         * when those are the listed names.
         */
        public static SetAction read(JsonElement json, final action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            val entities = actionName.getEntities();
            val i = entities.iterator();
            // An action name that lists no entities makes next() throw NoSuchElementException
            // before any JSON is read.
            val obj0 = i.next();
            val setAction = new SetAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj0.first), obj0.second));
            // A second entity is optional. Without one, source stays Optional.EMPTY.
            if (i.hasNext()){
                val obj1 = i.next();
                setAction.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj1.first), obj1.second));
            }
            return setAction;
        }

        /**
         * The object is always written first, under "object". The source is merged in afterwards
         * under "source", only when it is present.
         */
        public static JsonElement write(final SetAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            final JsonObject2 json = IntentUtils.objectMapper.createObjectNode();
            val objectJson = IntentUtils.writeIntentionEntity(action.object);
            // setAll copies the wrapped node's fields into this node. The cast throws
            // ClassCastException if writeWrapName returns anything other than a JsonObject2.
            json.setAll((JsonObject2) IntentUtils.writeWrapName(objectJson, "object"));
            if (action.source.isPresent()) {
                val sourceJson = IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get());
                json.setAll((JsonObject2) IntentUtils.writeWrapName(sourceJson, "source"));
            }
            return json;
        }

        /**
         * Optional second entity of this action together with its field name
         */
        @Override
        public NamedPair<String, Optional<B>> secondEntity() {
            return new NamedPair<>(source, "source");
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public A getObject() {
            return object;
        }

        /**
         * Source or location where the action originated or a starting point for this action.
         */
        public Optional<B> getSource() {
            return source;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public SetAction setObject(final A object) {
            // Only this class's field is updated. The value handed to the superclass constructor
            // is not touched here, and write reads this field.
            this.object = object;
            return this;
        }

        /**
         * Source or location where the action originated or a starting point for this action.
         */
        public SetAction setSource(final B source) {
            // Replaces any earlier source. Once set, there is no setter here that returns it to
            // empty.
            this.source = Optional.of(source);
            return this;
        }
    }

    /**
     * Like SetAction, but the optional second entity is the target, written under the key "to".
     */
    public static class SendAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        @Required
        private A object;

        /**
         * Must stay non-null, because write calls isPresent on it. It starts as the shared EMPTY.
         */
        private Optional<B> to = (Optional<B>) Optional.EMPTY;

        public SendAction(A _object) {
            super(_object);
            this.object = _object;
        }

        /**
         * Stores _to as given. Pass Optional.EMPTY rather than null when there is no target.
         */
        public SendAction(A _object, Optional<B> _to) {
            super(_object);
            this.object = _object;
            this.to = _to;
        }

        /**
         * The first listed entity is the object and the second, if any, the target. Extra entities
         * are ignored, and an empty list throws NoSuchElementException at the first next().
         */
        public static SendAction read(JsonElement json, final action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            val entities = actionName.getEntities();
            val i = entities.iterator();
            val obj0 = i.next();
            val sendAction = new SendAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj0.first), obj0.second));
            // With only one listed entity, the action is returned with "to" empty.
            if (i.hasNext()){
                val obj1 = i.next();
                sendAction.setTo(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj1.first), obj1.second));
            }
            return sendAction;
        }

        /**
         * The object goes under "object" and the target, when present, under "to". The local is
         * named sourceJson, but the key written is "to".
         */
        public static JsonElement write(final SendAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            final JsonObject2 json = IntentUtils.objectMapper.createObjectNode();
            val objectJson = IntentUtils.writeIntentionEntity(action.object);
            json.setAll((JsonObject2) IntentUtils.writeWrapName(objectJson, "object"));
            if (action.to.isPresent()) {
                val sourceJson = IntentUtils.writeIntentionEntity((IntentionEntity) action.to.get());
                json.setAll((JsonObject2) IntentUtils.writeWrapName(sourceJson, "to"));
            }
            return json;
        }

        @Override
        public NamedPair<String, Optional<B>> secondEntity() {
            // The pair is the value and its field name, "to", matching the key used by write.
            return new NamedPair<>(to, "to");
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public A getObject() {
            return object;
        }

        /**
         * Target or location where the action is directed to.
         */
        public Optional<B> getTo() {
            return to;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public SendAction setObject(final A object) {
            this.object = object;
            return this;
        }

        /**
         * Target or location where the action is directed to.
         */
        public SendAction setTo(final B to) {
            // Replaces any earlier target.
            this.to = Optional.of(to);
            return this;
        }
    }

    /**
     * Action with one required object and no second entity.
     */
    public static class SearchAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public SearchAction(A _object) {
            super(_object);
            this.object = _object;
        }

        /**
         * Reads exactly one entity, whose name and type come from the pair obtained from
         * actionName.
         */
        public static SearchAction read(JsonElement json, final action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // The result is cast unchecked. Anything that is not a NamedPair fails here with
            // ClassCastException.
            val entity = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new SearchAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.first), entity.second));
        }

        /**
         * Only "object" is written, whatever name read used for the key.
         */
        public static JsonElement write(final SearchAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            final JsonObject2 json = IntentUtils.objectMapper.createObjectNode();
            val objectJson = IntentUtils.writeIntentionEntity(action.object);
            json.setAll((JsonObject2) IntentUtils.writeWrapName(objectJson, "object"));
            return json;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public A getObject() {
            return object;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public SearchAction setObject(final A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Like SetAction, but the optional second entity is written under the key "with".
     */
    public static class ScanAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        @Required
        private A object;
        /**
         * Must stay non-null, because write calls isPresent on it.
         */
        private Optional<B> with = (Optional<B>) Optional.EMPTY;

        public ScanAction(A _object) {
            super(_object);
            this.object = _object;
        }

        /**
         * Stores _with as given. Use Optional.EMPTY, not null, for "no with".
         */
        public ScanAction(A _object, Optional<B> _with) {
            super(_object);
            this.object = _object;
            this.with = _with;
        }

        /**
         * The first listed entity is the object and the second, if any, becomes with. Later ones
         * are ignored, and an empty list throws at the first next().
         */
        public static ScanAction read(JsonElement json, final action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            val entities = actionName.getEntities();
            val i = entities.iterator();
            val obj0 = i.next();
            val scanAction = new ScanAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj0.first), obj0.second));
            if (i.hasNext()){
                val obj1 = i.next();
                scanAction.setWith(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj1.first), obj1.second));
            }
            return scanAction;
        }

        public static JsonElement write(final ScanAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            final JsonObject2 json = IntentUtils.objectMapper.createObjectNode();
            val objectJson = IntentUtils.writeIntentionEntity(action.object);
            json.setAll((JsonObject2) IntentUtils.writeWrapName(objectJson, "object"));
            // "with" is written only when present, and always after "object".
            if (action.with.isPresent()) {
                val sourceJson = IntentUtils.writeIntentionEntity((IntentionEntity) action.with.get());
                json.setAll((JsonObject2) IntentUtils.writeWrapName(sourceJson, "with"));
            }
            return json;
        }

        @Override
        public NamedPair<String, Optional<B>> secondEntity() {
            // The field name here matches the key used by write.
            return new NamedPair<>(with, "with");
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public A getObject() {
            return object;
        }

        /**
         * A secondary aspect of this action.
         */
        public Optional<B> getWith() {
            return with;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public ScanAction setObject(final A object) {
            this.object = object;
            return this;
        }

        /**
         * A secondary aspect of this action.
         */
        public ScanAction setWith(final B with) {
            // Replaces any earlier value.
            this.with = Optional.of(with);
            return this;
        }
    }

    /**
     * Single-entity action. It reads one entity by the name the action name gives and writes it
     * back under "object".
     */
    public static class RunAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RunAction(A _object) {
            super(_object);
            this.object = _object;
        }

        /**
         * Reads exactly one entity. The unchecked cast fails with ClassCastException for a
         * non-pair result.
         */
        public static RunAction read(JsonElement json, final action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            val entity = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new RunAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.first), entity.second));
        }

        public static JsonElement write(final RunAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            final JsonObject2 json = IntentUtils.objectMapper.createObjectNode();
            val objectJson = IntentUtils.writeIntentionEntity(action.object);
            json.setAll((JsonObject2) IntentUtils.writeWrapName(objectJson, "object"));
            return json;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public A getObject() {
            return object;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public RunAction setObject(final A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action with the same read and write shape as RunAction.
     */
    public static class RotateAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RotateAction(A _object) {
            super(_object);
            this.object = _object;
        }

        /**
         * Reads exactly one entity, keyed by the name in the pair obtained from actionName.
         */
        public static RotateAction read(JsonElement json, final action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            val entity = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new RotateAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.first), entity.second));
        }

        public static JsonElement write(final RotateAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            final JsonObject2 json = IntentUtils.objectMapper.createObjectNode();
            val objectJson = IntentUtils.writeIntentionEntity(action.object);
            json.setAll((JsonObject2) IntentUtils.writeWrapName(objectJson, "object"));
            return json;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public A getObject() {
            return object;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public RotateAction setObject(final A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action. Only "object" is ever written.
     */
    public static class RestoreAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RestoreAction(A _object) {
            super(_object);
            this.object = _object;
        }

        public static RestoreAction read(JsonElement json, final action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            val entity = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new RestoreAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.first), entity.second));
        }

        public static JsonElement write(final RestoreAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            final JsonObject2 json = IntentUtils.objectMapper.createObjectNode();
            val objectJson = IntentUtils.writeIntentionEntity(action.object);
            json.setAll((JsonObject2) IntentUtils.writeWrapName(objectJson, "object"));
            return json;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public A getObject() {
            return object;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public RestoreAction setObject(final A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action. Only "object" is ever written.
     */
    public static class RequireAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RequireAction(A _object) {
            super(_object);
            this.object = _object;
        }

        public static RequireAction read(JsonElement json, final action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            val entity = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new RequireAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.first), entity.second));
        }

        public static JsonElement write(final RequireAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            final JsonObject2 json = IntentUtils.objectMapper.createObjectNode();
            val objectJson = IntentUtils.writeIntentionEntity(action.object);
            json.setAll((JsonObject2) IntentUtils.writeWrapName(objectJson, "object"));
            return json;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public A getObject() {
            return object;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public RequireAction setObject(final A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action. Only "object" is ever written.
     */
    public static class RepostAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RepostAction(A _object) {
            super(_object);
            this.object = _object;
        }

        public static RepostAction read(JsonElement json, final action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            val entity = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new RepostAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.first), entity.second));
        }

        public static JsonElement write(final RepostAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            final JsonObject2 json = IntentUtils.objectMapper.createObjectNode();
            val objectJson = IntentUtils.writeIntentionEntity(action.object);
            json.setAll((JsonObject2) IntentUtils.writeWrapName(objectJson, "object"));
            return json;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public A getObject() {
            return object;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public RepostAction setObject(final A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Like SendAction: a required object plus an optional target written under "to".
     */
    public static class ReplyAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        @Required
        private A object;
        /**
         * Must stay non-null, because write calls isPresent on it.
         */
        private Optional<B> to = (Optional<B>) Optional.EMPTY;

        public ReplyAction(A _object) {
            super(_object);
            this.object = _object;
        }

        /**
         * Stores _to as given. Pass Optional.EMPTY rather than null when there is no target.
         */
        public ReplyAction(A _object, Optional<B> _to) {
            super(_object);
            this.object = _object;
            this.to = _to;
        }

        /**
         * The first listed entity is the object and the second, if any, the target. Extras are
         * ignored, and an empty list throws NoSuchElementException.
         */
        public static ReplyAction read(JsonElement json, final action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            val entities = actionName.getEntities();
            val i = entities.iterator();
            val obj0 = i.next();
            val replyAction = new ReplyAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj0.first), obj0.second));
            if (i.hasNext()){
                val obj1 = i.next();
                replyAction.setTo(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj1.first), obj1.second));
            }
            return replyAction;
        }

        public static JsonElement write(final ReplyAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            final JsonObject2 json = IntentUtils.objectMapper.createObjectNode();
            val objectJson = IntentUtils.writeIntentionEntity(action.object);
            json.setAll((JsonObject2) IntentUtils.writeWrapName(objectJson, "object"));
            // "to" is added after "object", only when a target was set or read.
            if (action.to.isPresent()) {
                val sourceJson = IntentUtils.writeIntentionEntity((IntentionEntity) action.to.get());
                json.setAll((JsonObject2) IntentUtils.writeWrapName(sourceJson, "to"));
            }
            return json;
        }

        @Override
        public NamedPair<String, Optional<B>> secondEntity() {
            return new NamedPair<>(to, "to");
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public A getObject() {
            return object;
        }

        /**
         * Target or location where the action is directed to.
         */
        public Optional<B> getTo() {
            return to;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public ReplyAction setObject(final A object) {
            this.object = object;
            return this;
        }

        /**
         * Target or location where the action is directed to.
         */
        public ReplyAction setTo(final B to) {
            // Replaces any earlier target.
            this.to = Optional.of(to);
            return this;
        }
    }

    /**
     * Single-entity action. Only "object" is ever written.
     */
    public static class RegisterAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RegisterAction(A _object) {
            super(_object);
            this.object = _object;
        }

        public static RegisterAction read(JsonElement json, final action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            val entity = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new RegisterAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.first), entity.second));
        }

        public static JsonElement write(final RegisterAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            final JsonObject2 json = IntentUtils.objectMapper.createObjectNode();
            val objectJson = IntentUtils.writeIntentionEntity(action.object);
            json.setAll((JsonObject2) IntentUtils.writeWrapName(objectJson, "object"));
            return json;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public A getObject() {
            return object;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public RegisterAction setObject(final A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action. Only "object" is ever written.
     */
    public static class RefreshAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RefreshAction(A _object) {
            super(_object);
            this.object = _object;
        }

        public static RefreshAction read(JsonElement json, final action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            val entity = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new RefreshAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.first), entity.second));
        }

        public static JsonElement write(final RefreshAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            final JsonObject2 json = IntentUtils.objectMapper.createObjectNode();
            val objectJson = IntentUtils.writeIntentionEntity(action.object);
            json.setAll((JsonObject2) IntentUtils.writeWrapName(objectJson, "object"));
            return json;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public A getObject() {
            return object;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public RefreshAction setObject(final A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action. Only "object" is ever written.
     */
    public static class RecoverAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RecoverAction(A _object) {
            super(_object);
            this.object = _object;
        }

        public static RecoverAction read(JsonElement json, final action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            val entity = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new RecoverAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.first), entity.second));
        }

        public static JsonElement write(final RecoverAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            final JsonObject2 json = IntentUtils.objectMapper.createObjectNode();
            val objectJson = IntentUtils.writeIntentionEntity(action.object);
            json.setAll((JsonObject2) IntentUtils.writeWrapName(objectJson, "object"));
            return json;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public A getObject() {
            return object;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public RecoverAction setObject(final A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action. Only "object" is ever written.
     */
    public static class RecommendAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RecommendAction(A _object) {
            super(_object);
            this.object = _object;
        }

        public static RecommendAction read(JsonElement json, final action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            val entity = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new RecommendAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.first), entity.second));
        }

        public static JsonElement write(final RecommendAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            final JsonObject2 json = IntentUtils.objectMapper.createObjectNode();
            val objectJson = IntentUtils.writeIntentionEntity(action.object);
            json.setAll((JsonObject2) IntentUtils.writeWrapName(objectJson, "object"));
            return json;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public A getObject() {
            return object;
        }

        /**
         * Entity that the action took place on
         */
        @Required
        public RecommendAction setObject(final A object) {
            this.object = object;
            return this;
        }
    }
}
