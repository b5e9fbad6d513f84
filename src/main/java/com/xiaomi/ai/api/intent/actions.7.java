package com.xiaomi.ai.api.intent;

import util.NamedPair;

import androidx.appcompat.widget.K_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import json.JsonElement;

import node.JsonObject2;

/**
 * Each static class below pairs a read that builds the action from JSON, following the action
 * name's entity list, with a write that produces the JSON again.
 */
public class actions {

    /**
     * Action with a required object and an optional source entity, read by position from the
     * action name's entity list.
     */
    public static class CancelDeleteAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        private Optional<B> source;
        @Required
        private A object;

        public CancelDeleteAction(A object) {
            super(object);
            this.source = (Optional<B>) Optional.b;
            this.object = object;
        }

        public CancelDeleteAction(A object, Optional<B> source) {
            super(object);
            this.source = (Optional<B>) Optional.b;
            this.object = object;
            // The caller's Optional replaces the value set two lines above. Whatever is passed,
            // null included, is what getSource and write see.
            this.source = source;
        }

        /**
         * Builds the action from obj, using the keys and entity names listed in actionName, in
         * list order. Reflective exceptions from IntentUtils propagate unchanged.
         */
        public static CancelDeleteAction read(JsonElement obj, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> it = actionName.getEntities().iterator();
            // The first listed entity always becomes object. An empty entity list makes this
            // next() throw NoSuchElementException. Only the first two entries are ever read.
            NamedPair<String, action.EntityName> entry = it.next();
            CancelDeleteAction result = new CancelDeleteAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.key), (action.EntityName) entry.value));
            // The source entity is optional
            if (it.hasNext()) {
                entry = it.next();
                result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.key),
                        (action.EntityName) entry.value));
            }
            return result;
        }

        /**
         * Keys here are the fixed literals "object" and "source". read instead looks up the keys
         * named in actionName, so the two agree only when those names match.
         */
        public static JsonElement write(CancelDeleteAction action)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 obj = IntentUtils.objectMapper.createObject();
            obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
            // source must not be null, because it is dereferenced here without a check. A null
            // passed to the two-argument constructor therefore fails on write.
            if (action.source.b()) {
                obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.a()), (String) "source"));
            }
            return obj;
        }

        @Override
        public NamedPair<String, Optional<B>> __2() {
            // The name "source" must stay equal to the key write uses for this entity.
            return new NamedPair<>(this.source, "source");
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getSource() {
            return this.source;
        }

        @Required
        public CancelDeleteAction setObject(A object) {
            // Only this field changes. The entity handed to super in the constructor is not
            // updated.
            this.object = object;
            return this;
        }

        public CancelDeleteAction setSource(B source) {
            this.source = Optional.d(source);
            return this;
        }
    }

    /**
     * Action with a single required object entity, written under "object".
     */
    public static class CancelCreateAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public CancelCreateAction(A object) {
            super(object);
            this.object = object;
        }

        public static CancelCreateAction read(JsonElement obj, action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // Only one entity is read. Its key is the member looked up in obj, and its value is
            // passed as the entity name for readIntentionEntity.
            NamedPair<String, action.EntityName> entry = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new CancelCreateAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, (String) entry.key), (action.EntityName) entry.value));
        }

        public static JsonElement write(CancelCreateAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            JsonObject2 obj = IntentUtils.objectMapper.createObject();
            obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
            return obj;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public CancelCreateAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Action with a single required object entity, written under "object".
     */
    public static class CancelCollectAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public CancelCollectAction(A object) {
            super(object);
            this.object = object;
        }

        public static CancelCollectAction read(JsonElement obj, action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> entry = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new CancelCollectAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, (String) entry.key), (action.EntityName) entry.value));
        }

        public static JsonElement write(CancelCollectAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            JsonObject2 obj = IntentUtils.objectMapper.createObject();
            obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
            return obj;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public CancelCollectAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Action with a single required object entity, written under "object".
     */
    public static class CancelCloseAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public CancelCloseAction(A object) {
            super(object);
            this.object = object;
        }

        public static CancelCloseAction read(JsonElement obj, action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> entry = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new CancelCloseAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, (String) entry.key), (action.EntityName) entry.value));
        }

        public static JsonElement write(CancelCloseAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            JsonObject2 obj = IntentUtils.objectMapper.createObject();
            obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
            return obj;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public CancelCloseAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Action with a single required object entity, written under "object".
     */
    public static class CancelAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public CancelAction(A object) {
            super(object);
            this.object = object;
        }

        public static CancelAction read(JsonElement obj, action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> entry = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new CancelAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, (String) entry.key), (action.EntityName) entry.value));
        }

        public static JsonElement write(CancelAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            JsonObject2 obj = IntentUtils.objectMapper.createObject();
            obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
            return obj;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public CancelAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Same shape as CancelDeleteAction, but the optional second entity is held in when and written
     * under "when".
     */
    public static class BootAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        private Optional<B> when;
        @Required
        private A object;

        public BootAction(A object) {
            super(object);
            this.when = (Optional<B>) Optional.b;
            this.object = object;
        }

        public BootAction(A object, Optional<B> when) {
            super(object);
            this.when = (Optional<B>) Optional.b;
            this.object = object;
            // The caller's Optional replaces the value set two lines above, so a null here reaches
            // write.
            this.when = when;
        }

        public static BootAction read(JsonElement obj, action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> it = actionName.getEntities().iterator();
            NamedPair<String, action.EntityName> entry = it.next();
            BootAction result = new BootAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.key), (action.EntityName) entry.value));
            // The "when" entity is optional
            if (it.hasNext()) {
                entry = it.next();
                result.setWhen(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.key),
                        (action.EntityName) entry.value));
            }
            return result;
        }

        public static JsonElement write(BootAction action)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 obj = IntentUtils.objectMapper.createObject();
            obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
            // when must not be null, because it is dereferenced here without a check.
            if (action.when.b()) {
                obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.when.a()), (String) "when"));
            }
            return obj;
        }

        @Override
        public NamedPair<String, Optional<B>> __2() {
            // The name "when" must stay equal to the key write uses.
            return new NamedPair<>(this.when, "when");
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getWhen() {
            return this.when;
        }

        @Required
        public BootAction setObject(A object) {
            this.object = object;
            return this;
        }

        public BootAction setWhen(B when) {
            this.when = Optional.d(when);
            return this;
        }
    }

    /**
     * Action with a single required object entity, written under "object".
     */
    public static class BlockAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public BlockAction(A object) {
            super(object);
            this.object = object;
        }

        public static BlockAction read(JsonElement obj, action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> entry = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new BlockAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, (String) entry.key), (action.EntityName) entry.value));
        }

        public static JsonElement write(BlockAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            JsonObject2 obj = IntentUtils.objectMapper.createObject();
            obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
            return obj;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public BlockAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Action whose required first entity is about rather than object, with an optional source.
     */
    public static class AskAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        private Optional<B> source;
        @Required
        private A about;

        public AskAction(A about) {
            super(about);
            this.source = (Optional<B>) Optional.b;
            this.about = about;
        }

        public AskAction(A about, Optional<B> source) {
            super(about);
            this.source = (Optional<B>) Optional.b;
            this.about = about;
            // The caller's Optional replaces the value set two lines above, so a null here reaches
            // write.
            this.source = source;
        }

        public static AskAction read(JsonElement obj, action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> it = actionName.getEntities().iterator();
            NamedPair<String, action.EntityName> entry = it.next();
            AskAction result = new AskAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.key), (action.EntityName) entry.value));
            // The source entity is optional
            if (it.hasNext()) {
                entry = it.next();
                result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.key),
                        (action.EntityName) entry.value));
            }
            return result;
        }

        public static JsonElement write(AskAction action)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 obj = IntentUtils.objectMapper.createObject();
            // The first entity goes under "about", not "object", and must match the key __1
            // reports.
            obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.about), (String) "about"));
            // source must not be null, because it is dereferenced here without a check.
            if (action.source.b()) {
                obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.a()), (String) "source"));
            }
            return obj;
        }

        @Override
        public NamedPair<String, A> __1() {
            return new NamedPair<>(this.about, "about");
        }

        @Override
        public NamedPair<String, Optional<B>> __2() {
            return new NamedPair<>(this.source, "source");
        }

        @Required
        public A getAbout() {
            return this.about;
        }

        public Optional<B> getSource() {
            return this.source;
        }

        @Required
        public AskAction setAbout(A about) {
            // Only this field changes. The entity handed to super in the constructor is not
            // updated.
            this.about = about;
            return this;
        }

        public AskAction setSource(B source) {
            this.source = Optional.d(source);
            return this;
        }
    }

    /**
     * Action with two required entities, object and to. Unlike the optional variants, read fails
     * when the second is missing.
     */
    public static class ApplyAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2<A, B> {
        @Required
        private A object;
        @Required
        private B to;

        public ApplyAction(A object, B to) {
            super(object);
            this.object = object;
            this.to = to;
        }

        public static ApplyAction read(JsonElement obj, action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> it = actionName.getEntities().iterator();
            NamedPair<String, action.EntityName> entry = it.next();
            // The second entity is required. If the action name lists fewer than two, this next()
            // throws NoSuchElementException. Entries are taken by position: the first becomes
            // object and the second becomes to. Any further entries are ignored.
            NamedPair<String, action.EntityName> toEntry = it.next();
            return new ApplyAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.key), (action.EntityName) entry.value),
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, toEntry.key), (action.EntityName) toEntry.value));
        }

        public static JsonElement write(ApplyAction action)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 obj = IntentUtils.objectMapper.createObject();
            obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
            // to is always written. Being required, it has no presence check, so both keys always
            // appear.
            obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.to), (String) "to"));
            return obj;
        }

        @Override
        public NamedPair<String, B> __2() {
            // The name "to" must stay equal to the key write uses.
            return new NamedPair<>(this.to, "to");
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public B getTo() {
            return this.to;
        }

        @Required
        public ApplyAction setObject(A object) {
            // Only this field changes. The entity handed to super in the constructor is not
            // updated.
            this.object = object;
            return this;
        }

        @Required
        public ApplyAction setTo(B to) {
            this.to = to;
            return this;
        }
    }

    /**
     * Action with a single required object entity, written under "object".
     */
    public static class AnswerAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public AnswerAction(A object) {
            super(object);
            this.object = object;
        }

        public static AnswerAction read(JsonElement obj, action.ActionName actionName) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> entry = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new AnswerAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, (String) entry.key), (action.EntityName) entry.value));
        }

        public static JsonElement write(AnswerAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            JsonObject2 obj = IntentUtils.objectMapper.createObject();
            obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
            return obj;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public AnswerAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Action with a required object and an optional source, following the same read and write
     * rules as CancelDeleteAction.
     */
    public static class AdjustUpAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        private Optional<B> source;
        @Required
        private A object;

        public AdjustUpAction(A object) {
            super(object);
            this.source = (Optional<B>) Optional.b;
            this.object = object;
        }

        public AdjustUpAction(A object, Optional<B> source) {
            super(object);
            this.source = (Optional<B>) Optional.b;
            this.object = object;
            // The caller's Optional replaces the value set two lines above, so a null here reaches
            // write.
            this.source = source;
        }

        public static AdjustUpAction read(JsonElement obj, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> it = actionName.getEntities().iterator();
            NamedPair<String, action.EntityName> entry = it.next();
            AdjustUpAction result = new AdjustUpAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.key), (action.EntityName) entry.value));
            // The source entity is optional
            if (it.hasNext()) {
                entry = it.next();
                result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.key),
                        (action.EntityName) entry.value));
            }
            return result;
        }

        public static JsonElement write(AdjustUpAction action)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 obj = IntentUtils.objectMapper.createObject();
            obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
            // source must not be null, because it is dereferenced here without a check.
            if (action.source.b()) {
                obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.a()), (String) "source"));
            }
            return obj;
        }

        @Override
        public NamedPair<String, Optional<B>> __2() {
            return new NamedPair<>(this.source, "source");
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getSource() {
            return this.source;
        }

        @Required
        public AdjustUpAction setObject(A object) {
            this.object = object;
            return this;
        }

        public AdjustUpAction setSource(B source) {
            this.source = Optional.d(source);
            return this;
        }
    }

    /**
     * Action with a required object and an optional source, following the same read and write
     * rules as CancelDeleteAction.
     */
    public static class AdjustRightAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        private Optional<B> source;
        @Required
        private A object;

        public AdjustRightAction(A object) {
            super(object);
            this.source = (Optional<B>) Optional.b;
            this.object = object;
        }

        public AdjustRightAction(A object, Optional<B> source) {
            super(object);
            this.source = (Optional<B>) Optional.b;
            this.object = object;
            // The caller's Optional replaces the value set two lines above, so a null here reaches
            // write.
            this.source = source;
        }

        public static AdjustRightAction read(JsonElement obj, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> it = actionName.getEntities().iterator();
            NamedPair<String, action.EntityName> entry = it.next();
            AdjustRightAction result = new AdjustRightAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.key), (action.EntityName) entry.value));
            // The source entity is optional
            if (it.hasNext()) {
                entry = it.next();
                result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.key),
                        (action.EntityName) entry.value));
            }
            return result;
        }

        public static JsonElement write(AdjustRightAction action)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 obj = IntentUtils.objectMapper.createObject();
            obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
            // source must not be null, because it is dereferenced here without a check.
            if (action.source.b()) {
                obj.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.a()), (String) "source"));
            }
            return obj;
        }

        @Override
        public NamedPair<String, Optional<B>> __2() {
            return new NamedPair<>(this.source, "source");
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getSource() {
            return this.source;
        }

        @Required
        public AdjustRightAction setObject(A object) {
            // Only this field changes. The entity handed to super in the constructor is not
            // updated.
            this.object = object;
            return this;
        }

        public AdjustRightAction setSource(B source) {
            this.source = Optional.d(source);
            return this;
        }
    }

}
