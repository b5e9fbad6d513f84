package com.xiaomi.ai.api.intent;

import pairs.NamedPair;

import androidx.appcompat.widget.K_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import json.JsonElement;

import jsonobject.JsonObject;

/**
 * Holder of the intent action types. Each one keeps its entities in its own fields and converts
 * them to and from a JSON object through static write and read methods.
 */
public class actions {
    
    /**
     * Action with one required entity, stored in "object" and written under that key.
     */
    public static class ExitAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required private A object;
        
        public ExitAction(A object) {
            super(object);
            this.object = object;
        }
        
        @Required
        public A getObject() {
            return object;
        }
        
        /**
         * Only this class's field changes; the value handed to super in the constructor is not
         * updated here, while write serializes this field.
         */
        @Required
        public ExitAction<A> setObject(A object) {
            this.object = object;
            return this;
        }
        
        public static <A extends IntentionEntity<?, ?>> JsonElement write(ExitAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            // The wrapped result is cast to JsonObject and merged, so writeWrapName must return an
            // object node here or a ClassCastException follows.
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }
        
        /**
         * The pair's first value is the JSON key to unwrap and its second is the entity name used
         * to read the entity. Reflective exceptions from the helpers reach the caller unchanged.
         */
        public static <A extends IntentionEntity<?, ?>> ExitAction<A> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> pair = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            return new ExitAction<>(primaryEntityRef);
        }
    }

    /**
     * Action with one required entity, stored in "object" and written under that key.
     */
    public static class DowndipAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required private A object;
    
        public DowndipAction(A object) {
            super(object);
            this.object = object;
        }
    
        @Required
        public A getObject() {
            return object;
        }
    
        /**
         * Updates only this class's field, which is what write serializes; the super copy is left
         * as it was.
         */
        @Required
        public DowndipAction<A> setObject(A object) {
            this.object = object;
            return this;
        }
    
        public static <A extends IntentionEntity<?, ?>> JsonElement write(DowndipAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }
    
        public static <A extends IntentionEntity<?, ?>> DowndipAction<A> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> pair = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            return new DowndipAction<>(primaryEntityRef);
        }
    }

    /**
     * Action with a required entity "object" and an optional "targetCollection" that starts empty.
     */
    public static class EditAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
        @Required private A object;
        private Optional<B> targetCollection;
    
        public EditAction(A object) {
            super(object);
            this.targetCollection = (Optional<B>) Optional.EMPTY;
            this.object = object;
        }
        
        /**
         * The field is set to EMPTY and then overwritten, so the argument wins. A null argument
         * leaves the field null, and write would then fail at isPresent().
         */
        public EditAction(A object, Optional<B> targetCollection) {
            super(object);
            this.targetCollection = (Optional<B>) Optional.EMPTY;
            this.object = object;
            this.targetCollection = targetCollection;
        }
        
        /**
         * Reports the optional second entity together with "targetCollection", the same key write
         * emits.
         */
        @Override
        public NamedPair<String, Optional<B>> __2() {
            return new NamedPair<>(this.targetCollection, "targetCollection");
        }
    
        @Required
        public A getObject() {
            return object;
        }
    
        /**
         * Updates only this class's field, which write serializes.
         */
        @Required
        public EditAction<A, B> setObject(A object) {
            this.object = object;
            return this;
        }
    
        public Optional<B> getTargetCollection() {
            return targetCollection;
        }
    
        /**
         * Always stores a present value. Only the one-argument constructor starts the field empty;
         * no setter shown here empties it again.
         */
        public EditAction<A, B> setTargetCollection(B targetCollection) {
            this.targetCollection = Optional.of(targetCollection);
            return this;
        }
        
        /**
         * The "object" entry is written first. The "targetCollection" entry is added only when
         * present, so an absent value leaves no key at all rather than a null entry.
         */
        public static <A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> JsonElement write(EditAction<A, B> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            if(action.targetCollection.isPresent()) {
                objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.targetCollection.get()), "targetCollection"));
            }
            return objectNode;
        }
    
        /**
         * Entities are read in the order the action name lists them. The first becomes object; the
         * second, if listed, becomes targetCollection; any further entries are ignored. Each JSON
         * key comes from the listed pair, not from the fixed names write uses, so a round trip
         * lines up only when the listed keys are "object" and "targetCollection".
         */
        public static <A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> EditAction<A, B> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
            // An empty entity list makes next() throw NoSuchElementException, so any action name
            // passed here must list at least one entity.
            NamedPair<String, action.EntityName> pair = iterator.next();
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            // Built as a raw type so the second entity can be set without a generic cast. It is
            // returned as EditAction<A, B> unchecked.
            EditAction editAction = new EditAction(primaryEntityRef);
            // the second entity is optional
            if(iterator.hasNext()) {
                pair = iterator.next();
                B targetCollectionEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
                editAction.setTargetCollection(targetCollectionEntityRef);
            }
            return editAction;
        }
    }

    /**
     * Action with one required entity, stored in "object" and written under that key.
     */
    public static class FullScreenAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required private A object;
    
        public FullScreenAction(A object) {
            super(object);
            this.object = object;
        }
    
        @Required
        public A getObject() {
            return object;
        }
    
        /**
         * Updates only this class's field, which write serializes.
         */
        @Required
        public FullScreenAction<A> setObject(A object) {
            this.object = object;
            return this;
        }
    
        public static <A extends IntentionEntity<?, ?>> JsonElement write(FullScreenAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }
    
        public static <A extends IntentionEntity<?, ?>> FullScreenAction<A> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> pair = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            return new FullScreenAction<>(primaryEntityRef);
        }
    }

    /**
     * Action with one required entity, stored in "object" and written under that key.
     */
    public static class HangUpAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required private A object;
    
        public HangUpAction(A object) {
            super(object);
            this.object = object;
        }
    
        @Required
        public A getObject() {
            return object;
        }
    
        /**
         * Updates only this class's field, which write serializes.
         */
        @Required
        public HangUpAction<A> setObject(A object) {
            this.object = object;
            return this;
        }
    
        public static <A extends IntentionEntity<?, ?>> JsonElement write(HangUpAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }
    
        public static <A extends IntentionEntity<?, ?>> HangUpAction<A> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> pair = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            return new HangUpAction<>(primaryEntityRef);
        }
    }

    /**
     * Action with one required entity, stored in "object" and written under that key.
     */
    public static class InformAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required private A object;
    
        public InformAction(A object) {
            super(object);
            this.object = object;
        }
    
        @Required
        public A getObject() {
            return object;
        }
    
        /**
         * Updates only this class's field, which write serializes.
         */
        @Required
        public InformAction<A> setObject(A object) {
            this.object = object;
            return this;
        }
    
        public static <A extends IntentionEntity<?, ?>> JsonElement write(InformAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }
    
        public static <A extends IntentionEntity<?, ?>> InformAction<A> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> pair = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            return new InformAction<>(primaryEntityRef);
        }
    }

    /**
     * Action with one required entity, stored in "object" and written under that key.
     */
    public static class InstallAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required private A object;
    
        public InstallAction(A object) {
            super(object);
            this.object = object;
        }
    
        @Required
        public A getObject() {
            return object;
        }
    
        /**
         * Updates only this class's field, which write serializes.
         */
        @Required
        public InstallAction<A> setObject(A object) {
            this.object = object;
            return this;
        }
    
        public static <A extends IntentionEntity<?, ?>> JsonElement write(InstallAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }
    
        public static <A extends IntentionEntity<?, ?>> InstallAction<A> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> pair = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            return new InstallAction<>(primaryEntityRef);
        }
    }

    /**
     * Single-entity action whose entity lives in the field "to" rather than "object"; __1, write
     * and the accessors all use that name.
     */
    public static class JumpAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required private A to;
    
        /**
         * The argument is stored in "to" despite its parameter name.
         */
        public JumpAction(A object) {
            super(object);
            this.to = object;
        }
    
        /**
         * Reports the entity under "to", the same key write emits.
         */
        @Override
        public NamedPair<String, A> __1() {
            return new NamedPair<>(this.to, "to");
        }
    
        @Required
        public A getTo() {
            return to;
        }
    
        /**
         * Only this class's field changes; the value handed to super in the constructor is not
         * updated here.
         */
        @Required
        public JumpAction<A> setTo(A object) {
            this.to = object;
            return this;
        }
    
        public static <A extends IntentionEntity<?, ?>> JsonElement write(JumpAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.to), "to"));
            return objectNode;
        }
    
        /**
         * The key comes from the action-name pair, so it matches the "to" written by write only if
         * that pair names "to".
         */
        public static <A extends IntentionEntity<?, ?>> JumpAction<A> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> pair = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            return new JumpAction<>(primaryEntityRef);
        }
    }

    /**
     * Action with one required entity, stored in "object" and written under that key.
     */
    public static class LiftUpAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required private A object;
    
        public LiftUpAction(A object) {
            super(object);
            this.object = object;
        }
    
        @Required
        public A getObject() {
            return object;
        }
    
        /**
         * Updates only this class's field, which write serializes.
         */
        @Required
        public LiftUpAction<A> setObject(A object) {
            this.object = object;
            return this;
        }
    
        public static <A extends IntentionEntity<?, ?>> JsonElement write(LiftUpAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }
    
        public static <A extends IntentionEntity<?, ?>> LiftUpAction<A> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> pair = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            return new LiftUpAction<>(primaryEntityRef);
        }
    }

    /**
     * Action with a required entity "object" and an optional "about" that starts empty.
     */
    public static class LikeAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
        @Required private A object;
        private Optional<B> about;
    
        public LikeAction(A object) {
            super(object);
            this.about = (Optional<B>) Optional.EMPTY;
            this.object = object;
        }
    
        /**
         * EMPTY is overwritten by the argument; passing null leaves the field null, and write then
         * fails at isPresent().
         */
        public LikeAction(A object, Optional<B> about) {
            super(object);
            this.about = (Optional<B>) Optional.EMPTY;
            this.object = object;
            this.about = about;
        }
        
        /**
         * Reports the optional second entity together with "about", the same key write emits.
         */
        @Override
        public NamedPair<String, Optional<B>> __2() {
            return new NamedPair<>(this.about, "about");
        }
    
        @Required
        public A getObject() {
            return object;
        }
    
        @Required
        public LikeAction<A, B> setObject(A object) {
            this.object = object;
            return this;
        }
    
        public Optional<B> getAbout() {
            return about;
        }
    
        /**
         * Always stores a present value; only the one-argument constructor leaves about empty.
         */
        public LikeAction<A, B> setAbout(B about) {
            this.about = Optional.of(about);
            return this;
        }
        
        /**
         * The "about" entry is written only when present, after "object".
         */
        public static <A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> JsonElement write(LikeAction<A, B> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            if(action.about.isPresent()) {
                objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.about.get()), "about"));
            }
            return objectNode;
        }
    
        /**
         * Same rules as EditAction.read: the first listed entity becomes object and the second, if
         * any, becomes about. Keys come from the listed pairs, and an empty list throws
         * NoSuchElementException.
         */
        public static <A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> LikeAction<A, B> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
            NamedPair<String, action.EntityName> pair = iterator.next();
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            LikeAction likeAction = new LikeAction(primaryEntityRef);
            // the second entity is optional
            if(iterator.hasNext()) {
                pair = iterator.next();
                B secondEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
                likeAction.setAbout(secondEntityRef);
            }
            return likeAction;
        }
    }

    /**
     * Action with one required entity, stored in "object" and written under that key.
     */
    public static class ListenAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required private A object;
    
        public ListenAction(A object) {
            super(object);
            this.object = object;
        }
    
        @Required
        public A getObject() {
            return object;
        }
    
        /**
         * Updates only this class's field, which write serializes.
         */
        @Required
        public ListenAction<A> setObject(A object) {
            this.object = object;
            return this;
        }
    
        public static <A extends IntentionEntity<?, ?>> JsonElement write(ListenAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }
    
        public static <A extends IntentionEntity<?, ?>> ListenAction<A> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> pair = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            return new ListenAction<>(primaryEntityRef);
        }
    }

    /**
     * Action with one required entity, stored in "object" and written under that key.
     */
    public static class LockAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required private A object;
    
        public LockAction(A object) {
            super(object);
            this.object = object;
        }
    
        @Required
        public A getObject() {
            return object;
        }
    
        /**
         * Updates only this class's field, which write serializes.
         */
        @Required
        public LockAction<A> setObject(A object) {
            this.object = object;
            return this;
        }
    
        public static <A extends IntentionEntity<?, ?>> JsonElement write(LockAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }
    
        public static <A extends IntentionEntity<?, ?>> LockAction<A> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> pair = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            return new LockAction<>(primaryEntityRef);
        }
    }

    /**
     * Action with one required entity, stored in "object" and written under that key.
     */
    public static class LoginAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required private A object;
    
        public LoginAction(A object) {
            super(object);
            this.object = object;
        }
    
        @Required
        public A getObject() {
            return object;
        }
    
        /**
         * Updates only this class's field, which write serializes.
         */
        @Required
        public LoginAction<A> setObject(A object) {
            this.object = object;
            return this;
        }
    
        public static <A extends IntentionEntity<?, ?>> JsonElement write(LoginAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }
    
        public static <A extends IntentionEntity<?, ?>> LoginAction<A> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> pair = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            return new LoginAction<>(primaryEntityRef);
        }
    }

    /**
     * Action with one required entity, stored in "object" and written under that key.
     */
    public static class MeasureAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required private A object;
    
        public MeasureAction(A object) {
            super(object);
            this.object = object;
        }
    
        @Required
        public A getObject() {
            return object;
        }
    
        /**
         * Updates only this class's field, which write serializes.
         */
        @Required
        public MeasureAction<A> setObject(A object) {
            this.object = object;
            return this;
        }
    
        public static <A extends IntentionEntity<?, ?>> JsonElement write(MeasureAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }
    
        public static <A extends IntentionEntity<?, ?>> MeasureAction<A> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> pair = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            return new MeasureAction<>(primaryEntityRef);
        }
    }

    /**
     * Action with one required entity, stored in "object" and written under that key.
     */
    public static class DownloadAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required private A object;
    
        public DownloadAction(A object) {
            super(object);
            this.object = object;
        }
    
        @Required
        public A getObject() {
            return object;
        }
    
        /**
         * Updates only this class's field, which write serializes.
         */
        @Required
        public DownloadAction<A> setObject(A object) {
            this.object = object;
            return this;
        }
    
        public static <A extends IntentionEntity<?, ?>> JsonElement write(DownloadAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }
    
        public static <A extends IntentionEntity<?, ?>> DownloadAction<A> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> pair = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            return new DownloadAction<>(primaryEntityRef);
        }
    }

    /**
     * Action with a required entity "object" and an optional "about" that starts empty.
     */
    public static class DislikeAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
        @Required private A object;
        private Optional<B> about;
        
        public DislikeAction(A object) {
            super(object);
            this.about = (Optional<B>) Optional.EMPTY;
            this.object = object;
        }
    
        /**
         * The argument replaces EMPTY; a null argument leaves the field null, and write then fails
         * at isPresent().
         */
        public DislikeAction(A object, Optional<B> about) {
            super(object);
            this.about = (Optional<B>) Optional.EMPTY;
            this.object = object;
            this.about = about;
        }
    
        /**
         * Reports the optional second entity together with "about", the same key write emits.
         */
        @Override
        public NamedPair<String, Optional<B>> __2() {
            return new NamedPair<>(this.about, "about");
        }
    
        @Required
        public A getObject() {
            return object;
        }
    
        @Required
        public DislikeAction<A, B> setObject(A object) {
            this.object = object;
            return this;
        }
    
        public Optional<B> getAbout() {
            return about;
        }
    
        /**
         * Always stores a present value; only the one-argument constructor leaves about empty.
         */
        public DislikeAction<A, B> setAbout(B about) {
            this.about = Optional.of(about);
            return this;
        }
    
        /**
         * The "about" entry is added only when present, so an absent value writes no key.
         */
        public static <A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> JsonElement write(DislikeAction<A, B> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject objectNode = IntentUtils.objectMapper.createJsonObject();
            objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            if(action.about.isPresent()) {
                objectNode.putAll((JsonObject) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.about.get()), "about"));
            }
            return objectNode;
        }
    
        /**
         * Same rules as EditAction.read: an empty entity list throws at next(). A second listed
         * entity fills about and later ones are ignored.
         */
        public static <A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> DislikeAction<A, B> read(JsonElement jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
            NamedPair<String, action.EntityName> pair = iterator.next();
            A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
            DislikeAction dislikeAction = new DislikeAction(primaryEntityRef);
            // the second entity is optional
            if(iterator.hasNext()) {
                pair = iterator.next();
                B secondEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.first), (action.EntityName)pair.second);
                dislikeAction.setAbout(secondEntityRef);
            }
            return dislikeAction;
        }
    }
}
