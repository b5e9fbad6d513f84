package com.xiaomi.ai.api.intent;

import pair.NamedPair;

import androidx.appcompat.widget.K_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import json.JsonElement;

import jsonnode.JsonObject2;

/**
 * Holder of the intent action types. Each nested class pairs a static read, which builds the
 * action from JSON using the entity names listed in an action.ActionName, with a static write that
 * emits the same entities under fixed keys.
 */
public class actions {
    /**
     * Single-entity action whose JSON form carries only the entity under "object".
     */
    public static class CreateAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        /**
         * The entity is passed to the superclass and also kept in this class's own field.
         * setObject later changes only the field here.
         */
        public CreateAction(A object) {
            super(object);
            this.object = object;
        }

        public static CreateAction read(
                JsonElement jsonElement,
                action.ActionName actionName
        ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The pair's first element names the member that wraps the entity in the JSON, and its
            // second tells readIntentionEntity which entity to build. Generic casts are unchecked,
            // so a pair holding other element types fails only when first or second is used.
            NamedPair<String, action.EntityName> firstEntityName = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new CreateAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.first),
                        firstEntityName.second)
            );
        }

        /**
         * write wraps the entity under the fixed key "object", while read takes the wrapping name
         * from actionName. Keep the two in step if either one changes.
         */
        public static JsonElement write(CreateAction createAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 actionObject = IntentUtils.objectMapper.createObjectNode();
            // The cast throws ClassCastException if writeWrapName returns anything other than a
            // JsonObject2.
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(createAction.object), "object"));
            return actionObject;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public CreateAction setObject(A object) {
            // Returns this so calls can be chained. Only this class's field changes, not the value
            // given to the superclass constructor.
            this.object = object;
            return this;
        }
    }

    /**
     * Action with a required object entity and an optional source entity.
     */
    public static class DeactivateAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        @Required
        private A object;

        private Optional<B> source;

        /**
         * Leaves source empty. read relies on this when actionName lists only one entity.
         */
        public DeactivateAction(A object) {
            super(object);
            this.source = (Optional<B>) Optional.EMPTY;
            this.object = object;
        }

        public DeactivateAction(A object, Optional<B> source) {
            super(object);
            this.source = (Optional<B>) Optional.EMPTY;
            this.object = object;
            this.source = source;
        }

        public static DeactivateAction read(
                JsonElement jsonElement,
                action.ActionName actionName
        ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Entities are taken in order from actionName. The first always becomes object, a
            // second one, if listed, becomes source, and any further entries are ignored. An empty
            // entity list throws NoSuchElementException here.
            Iterator<NamedPair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
            NamedPair<String, action.EntityName> firstEntityName = iterator.next();
            DeactivateAction action = new DeactivateAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.first),
                        firstEntityName.second)
            );
            // The second entity is optional and only read when present
            if (iterator.hasNext()) {
                NamedPair<String, action.EntityName> secondEntityName = iterator.next();
                action.setSource(
                        IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, secondEntityName.first),
                            secondEntityName.second)
                );
            }
            return action;
        }

        public static JsonElement write(DeactivateAction deactivateAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 actionObject = IntentUtils.objectMapper.createObjectNode();
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(deactivateAction.object), "object"));
            // An absent source is left out of the output entirely rather than written as null.
            // This matches read, which sets source only when a second entity is listed.
            if (deactivateAction.source.isPresent()) {
                actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) deactivateAction.source.get()), "source"));
            }
            return actionObject;
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getSource() {
            return source;
        }

        @Required
        public DeactivateAction setObject(A object) {
            this.object = object;
            return this;
        }

        /**
         * Always stores a present Optional. None of the shown setters returns source to empty.
         */
        public DeactivateAction setSource(B source) {
            this.source = Optional.of(source);
            return this;
        }

        @Override
        public NamedPair<String, Optional<B>> secondEntity() {
            return new NamedPair<>(source, "source");
        }
    }

    /**
     * Action with a required object entity and an optional source entity.
     */
    public static class DeleteAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        @Required
        private A object;

        private Optional<B> source;

        /**
         * Leaves source empty. read relies on this when actionName lists only one entity.
         */
        public DeleteAction(A object) {
            super(object);
            this.source = (Optional<B>) Optional.EMPTY;
            this.object = object;
        }

        public DeleteAction(A object, Optional<B> source) {
            super(object);
            this.source = (Optional<B>) Optional.EMPTY;
            this.object = object;
            this.source = source;
        }

        public static DeleteAction read(
                JsonElement jsonElement,
                action.ActionName actionName
        ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Entities are taken in order from actionName. The first always becomes object, a
            // second one, if listed, becomes source, and any further entries are ignored. An empty
            // entity list throws NoSuchElementException here.
            Iterator<NamedPair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
            NamedPair<String, action.EntityName> firstEntityName = iterator.next();
            DeleteAction action = new DeleteAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.first),
                        firstEntityName.second)
            );
            if (iterator.hasNext()) {
                NamedPair<String, action.EntityName> secondEntityName = iterator.next();
                action.setSource(
                        IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, secondEntityName.first),
                            secondEntityName.second)
                );
            }
            return action;
        }

        public static JsonElement write(DeleteAction deleteAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 actionObject = IntentUtils.objectMapper.createObjectNode();
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(deleteAction.object), "object"));
            // An absent source is left out of the output entirely rather than written as null.
            // This matches read, which sets source only when a second entity is listed.
            if (deleteAction.source.isPresent()) {
                actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) deleteAction.source.get()), "source"));
            }
            return actionObject;
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getSource() {
            return source;
        }

        @Required
        public DeleteAction setObject(A object) {
            this.object = object;
            return this;
        }

        /**
         * Always stores a present Optional. None of the shown setters returns source to empty.
         */
        public DeleteAction setSource(B source) {
            this.source = Optional.of(source);
            return this;
        }

        @Override
        public NamedPair<String, Optional<B>> secondEntity() {
            return new NamedPair<>(source, "source");
        }
    }

    /**
     * Action with a required object entity and an optional entity written under
     * "sourceCollection".
     */
    public static class CheckAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        @Required
        private A object;

        private Optional<B> sourceCollection;

        /**
         * Leaves sourceCollection empty. read relies on this when actionName lists only one
         * entity.
         */
        public CheckAction(A object) {
            super(object);
            this.sourceCollection = (Optional<B>) Optional.EMPTY;
            this.object = object;
        }

        public CheckAction(A object, Optional<B> sourceCollection) {
            super(object);
            this.sourceCollection = (Optional<B>) Optional.EMPTY;
            this.object = object;
            this.sourceCollection = sourceCollection;
        }

        public static CheckAction read(
                JsonElement jsonElement,
                action.ActionName actionName
        ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Entities are taken in order from actionName. The first always becomes object, a
            // second one, if listed, becomes sourceCollection, and any further entries are
            // ignored. An empty entity list throws NoSuchElementException here.
            Iterator<NamedPair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
            NamedPair<String, action.EntityName> firstEntityName = iterator.next();
            CheckAction action = new CheckAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.first),
                        firstEntityName.second)
            );
            if (iterator.hasNext()) {
                NamedPair<String, action.EntityName> secondEntityName = iterator.next();
                action.setSourceCollection(
                        IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, secondEntityName.first),
                            secondEntityName.second)
                );
            }
            return action;
        }

        public static JsonElement write(CheckAction checkAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 actionObject = IntentUtils.objectMapper.createObjectNode();
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(checkAction.object), "object"));
            // An absent sourceCollection is left out of the output entirely. This matches read,
            // which sets it only when a second entity is listed.
            if (checkAction.sourceCollection.isPresent()) {
                actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) checkAction.sourceCollection.get()), "sourceCollection"));
            }
            return actionObject;
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getSourceCollection() {
            return sourceCollection;
        }

        @Required
        public CheckAction setObject(A object) {
            this.object = object;
            return this;
        }

        /**
         * Always stores a present Optional. None of the shown setters returns sourceCollection to
         * empty.
         */
        public CheckAction setSourceCollection(B sourceCollection) {
            this.sourceCollection = Optional.of(sourceCollection);
            return this;
        }

        @Override
        public NamedPair<String, Optional<B>> secondEntity() {
            return new NamedPair<>(sourceCollection, "sourceCollection");
        }
    }

    /**
     * Action with two required entities, written under "object" and "to".
     */
    public static class CancelSendingAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2<A, B> {

        @Required
        private A object;

        @Required
        private B to;

        public CancelSendingAction(A object, B to) {
            super(object);
            this.object = object;
            this.to = to;
        }

        /**
         * Both entities are required here, unlike the optional second entity of DeactivateAction,
         * DeleteAction and CheckAction. Their order in actionName decides which wrapped member
         * feeds object and which feeds to.
         */
        public static CancelSendingAction read(
                JsonElement jsonElement,
                action.ActionName actionName
        ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The entity list must hold at least two entries: the first fills object and the
            // second fills to. A list with zero or one entry makes next() throw
            // NoSuchElementException before any JSON is read.
            Iterator<NamedPair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
            NamedPair<String, action.EntityName> firstEntityName = iterator.next();
            NamedPair<String, action.EntityName> secondEntityName = iterator.next();
            return new CancelSendingAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.first),
                        firstEntityName.second),
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, secondEntityName.first),
                        secondEntityName.second)
            );
        }

        /**
         * Both keys are always written, because to is required. With entities E1 and E2 the result
         * holds the wrapped "object" and "to" members in the same object.
         */
        public static JsonElement write(CancelSendingAction cancelSendingAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 actionObject = IntentUtils.objectMapper.createObjectNode();
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(cancelSendingAction.object), "object"));
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(cancelSendingAction.to), "to"));
            return actionObject;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public B getTo() {
            return to;
        }

        @Required
        public CancelSendingAction setObject(A object) {
            this.object = object;
            return this;
        }

        @Required
        public CancelSendingAction setTo(B to) {
            this.to = to;
            return this;
        }

        @Override
        public NamedPair<String, B> secondEntity() {
            return new NamedPair<>(to, "to");
        }
    }

    /**
     * Single-entity action. read and write have the same shape as in CreateAction.
     */
    public static class CloseAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public CloseAction(A object) {
            super(object);
            this.object = object;
        }

        public static CloseAction read(
                JsonElement jsonElement,
                action.ActionName actionName
        ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> firstEntityName = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new CloseAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.first),
                        firstEntityName.second)
            );
        }

        public static JsonElement write(CloseAction closeAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 actionObject = IntentUtils.objectMapper.createObjectNode();
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(closeAction.object), "object"));
            return actionObject;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public CloseAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action. read and write have the same shape as in CreateAction.
     */
    public static class CollectAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public CollectAction(A object) {
            super(object);
            this.object = object;
        }

        public static CollectAction read(
                JsonElement jsonElement,
                action.ActionName actionName
        ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> firstEntityName = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new CollectAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.first),
                        firstEntityName.second)
            );
        }

        public static JsonElement write(CollectAction collectAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 actionObject = IntentUtils.objectMapper.createObjectNode();
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(collectAction.object), "object"));
            return actionObject;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public CollectAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action. read and write have the same shape as in CreateAction.
     */
    public static class CleanAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public CleanAction(A object) {
            super(object);
            this.object = object;
        }

        public static CleanAction read(
                JsonElement jsonElement,
                action.ActionName actionName
        ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> firstEntityName = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new CleanAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.first),
                        firstEntityName.second)
            );
        }

        public static JsonElement write(CleanAction cleanAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 actionObject = IntentUtils.objectMapper.createObjectNode();
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(cleanAction.object), "object"));
            return actionObject;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public CleanAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action. read and write have the same shape as in CreateAction.
     */
    public static class ConfirmAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public ConfirmAction(A object) {
            super(object);
            this.object = object;
        }

        public static ConfirmAction read(
                JsonElement jsonElement,
                action.ActionName actionName
        ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> firstEntityName = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new ConfirmAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.first),
                        firstEntityName.second)
            );
        }

        public static JsonElement write(ConfirmAction confirmAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 actionObject = IntentUtils.objectMapper.createObjectNode();
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(confirmAction.object), "object"));
            return actionObject;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public ConfirmAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action. read and write have the same shape as in CreateAction.
     */
    public static class CompareAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public CompareAction(A object) {
            super(object);
            this.object = object;
        }

        public static CompareAction read(
                JsonElement jsonElement,
                action.ActionName actionName
        ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> firstEntityName = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new CompareAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.first),
                        firstEntityName.second)
            );
        }

        public static JsonElement write(CompareAction compareAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 actionObject = IntentUtils.objectMapper.createObjectNode();
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(compareAction.object), "object"));
            return actionObject;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public CompareAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action. read and write have the same shape as in CreateAction.
     */
    public static class ConnectAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public ConnectAction(A object) {
            super(object);
            this.object = object;
        }

        public static ConnectAction read(
                JsonElement jsonElement,
                action.ActionName actionName
        ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> firstEntityName = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new ConnectAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.first),
                        firstEntityName.second)
            );
        }

        public static JsonElement write(ConnectAction connectAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 actionObject = IntentUtils.objectMapper.createObjectNode();
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(connectAction.object), "object"));
            return actionObject;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public ConnectAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action. read and write have the same shape as in CreateAction.
     */
    public static class ContinueAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public ContinueAction(A object) {
            super(object);
            this.object = object;
        }

        public static ContinueAction read(
                JsonElement jsonElement,
                action.ActionName actionName
        ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> firstEntityName = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new ContinueAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.first),
                        firstEntityName.second)
            );
        }

        public static JsonElement write(ContinueAction continueAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 actionObject = IntentUtils.objectMapper.createObjectNode();
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(continueAction.object), "object"));
            return actionObject;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public ContinueAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action. read and write have the same shape as in CreateAction.
     */
    public static class ContinuePlayAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public ContinuePlayAction(A object) {
            super(object);
            this.object = object;
        }

        public static ContinuePlayAction read(
                JsonElement jsonElement,
                action.ActionName actionName
        ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> firstEntityName = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new ContinuePlayAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.first),
                        firstEntityName.second)
            );
        }

        public static JsonElement write(ContinuePlayAction continuePlayAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 actionObject = IntentUtils.objectMapper.createObjectNode();
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(continuePlayAction.object), "object"));
            return actionObject;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public ContinuePlayAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action. read and write have the same shape as in CreateAction.
     */
    public static class DisconnectAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public DisconnectAction(A object) {
            super(object);
            this.object = object;
        }

        public static DisconnectAction read(
                JsonElement jsonElement,
                action.ActionName actionName
        ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> firstEntityName = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new DisconnectAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.first),
                        firstEntityName.second)
            );
        }

        public static JsonElement write(DisconnectAction disconnectAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 actionObject = IntentUtils.objectMapper.createObjectNode();
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(disconnectAction.object), "object"));
            return actionObject;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public DisconnectAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Single-entity action. read and write have the same shape as in CreateAction.
     */
    public static class CancelOpenAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public CancelOpenAction(A object) {
            super(object);
            this.object = object;
        }

        public static CancelOpenAction read(
                JsonElement jsonElement,
                action.ActionName actionName
        ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> firstEntityName = (NamedPair<String, action.EntityName>) K_2.a(actionName);
            return new CancelOpenAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.first),
                        firstEntityName.second)
            );
        }

        public static JsonElement write(CancelOpenAction cancelOpenAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 actionObject = IntentUtils.objectMapper.createObjectNode();
            actionObject.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(cancelOpenAction.object), "object"));
            return actionObject;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public CancelOpenAction setObject(A object) {
            this.object = object;
            return this;
        }
    }
}
