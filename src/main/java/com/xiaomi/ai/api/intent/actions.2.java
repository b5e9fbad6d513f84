package com.xiaomi.ai.api.intent;

import pair.NamedPair;

import androidx.appcompat.widget.K_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import json.JsonElement;

import tree.JsonObject2;

/*
 * 意图API - 行为
 */
public class actions {

    //TRANSFER
    public static class TransferAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>, C extends IntentionEntity<?, ?>> extends IntentionAction3Option<A, B, C> {

        //转移目标
        @Required
        private A object;

        //终点
        private Optional<B> to = (Optional<B>)Optional.EMPTY;

        //起点
        private Optional<C> from = (Optional<C>)Optional.EMPTY;

        /**
         * TransferAction keeps one required object and two optional slots. The optional slots
         * start as Optional.EMPTY, so write can call isPresent on them without a null check.
         */
        public TransferAction(A object) {
            super(object);

            this.object = object;
        }

        /**
         * Pass Optional.EMPTY, not null, for an absent slot. write calls isPresent directly on to
         * and from.
         */
        public TransferAction(A object, Optional<B> to, Optional<C> from) {
            super(object);

            this.object = object;
            this.to = to;
            this.from = from;
        }

        /**
         * Entities are taken by position from actionName.getEntities(). The first is the object,
         * the second fills to, the third fills from, and any further entries are ignored. An empty
         * entity list makes the first next() throw NoSuchElementException.
         */
        public static TransferAction read(JsonElement node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
            NamedPair<String, action.EntityName> objectEntity = iterator.next();
            // Each entity is looked up in node under the name carried by actionName, not under the
            // fixed keys that write emits. Reading back what write produced therefore depends on
            // those names matching "object", "to" and "from".
            TransferAction transferAction = new TransferAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.a), objectEntity.b));
            // With only two entities, to is set and from stays empty. A from can only be read when
            // a to entry comes before it in the list.
            if (iterator.hasNext()) {
                NamedPair<String, action.EntityName> toEntity = iterator.next();
                //读取到达目的地
                transferAction.setTo(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, toEntity.a), toEntity.b));
            }
            if (iterator.hasNext()) {
                NamedPair<String, action.EntityName> fromEntity = iterator.next();
                //读取出发地
                transferAction.setFrom(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, fromEntity.a), fromEntity.b));
            }
            return transferAction;
        }

        /**
         * The result is one flat object: each wrapped entity is merged into root with setAll, and
         * an empty optional adds no key. For example, if only to is set, root gets the object and
         * to keys and nothing for from.
         */
        public static JsonElement write(TransferAction transferAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            // The cast requires writeWrapName to return a JsonObject2. Any other node type fails
            // here with ClassCastException.
            JsonObject2 object = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(transferAction.object), "object");
            //转移目标
            root.setAll(object);
            if (transferAction.to.isPresent()) {
                //终点
                JsonObject2 toObject = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)transferAction.to.get()), "to");
                root.setAll(toObject);
            }
            if (transferAction.from.isPresent()) {
                //起点
                JsonObject2 fromObject = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)transferAction.from.get()), "from");
                root.setAll(fromObject);
            }
            return root;
        }

        /**
         * The key paired here must stay equal to the "to" key used in write, so both views of the
         * slot agree.
         */
        @Override
        public NamedPair<String, Optional<B>> __2() {
            return new NamedPair<String, Optional<B>>(to, "to");
        }

        /**
         * The key "from" must match the key that write uses for the same slot.
         */
        @Override
        public NamedPair<String, Optional<C>> __3() {
            return new NamedPair<String, Optional<C>>(from, "from");
        }

        public Optional<C> getFrom() {
            return from;
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getTo() {
            return to;
        }

        public TransferAction setFrom(C entity) {
            this.from = Optional.of(entity);
            return this;
        }

        @Required
        public TransferAction setObject(A entity) {
            this.object = entity;
            return this;
        }

        public TransferAction setTo(B entity) {
            this.to = Optional.of(entity);
            return this;
        }
    }


    //TAKE
    public static class TakeAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>, C extends IntentionEntity<?, ?>, D extends IntentionEntity<?, ?>>
            extends IntentionAction4Option<A, B, C, D> {

        //对象（必选）
        @Required
        private A object;

        //起点
        private Optional<B> from = (Optional<B>) Optional.EMPTY;

        //终点
        private Optional<C> to = (Optional<C>) Optional.EMPTY;

        /**
         * Optional fourth slot. Like from and to, it starts as Optional.EMPTY and is only null if
         * the four-argument constructor is given null.
         */
        private Optional<D> with = (Optional<D>) Optional.EMPTY;

        public TakeAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Pass Optional.EMPTY rather than null for absent slots, because write calls isPresent on
         * each one.
         */
        public TakeAction(A object, Optional<B> from, Optional<C> to, Optional<D> with) {
            super(object);
            this.object = object;
            this.from = from;
            this.to = to;
            this.with = with;
        }

        /**
         * The positional order differs from TransferAction. The second entity fills from, the
         * third to, and the fourth with, whatever the local variable names suggest. Reordering
         * getEntities changes which slot each value lands in.
         */
        public static TakeAction read(JsonElement node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> iterator = actionName.getEntities().iterator();

            // An empty entity list throws NoSuchElementException here, before any object is built.
            NamedPair<String, action.EntityName> objectEntity = iterator.next();
            TakeAction takeAction = new TakeAction(IntentUtils.readIntentionEntity(
                    IntentUtils.readWrapName(node, objectEntity.a), objectEntity.b));
            if (iterator.hasNext()) {
                NamedPair<String, action.EntityName> toEntity = iterator.next();
                takeAction.setFrom(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, toEntity.a), toEntity.b));
            }
            if (iterator.hasNext()) {
                NamedPair<String, action.EntityName> fromEntity = iterator.next();
                takeAction.setTo(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, fromEntity.a), fromEntity.b));
            }
            // with is only read when entries for from and to come before it in the entity list.
            // Entries past the fourth are ignored.
            if (iterator.hasNext()) {
                NamedPair<String, action.EntityName> fromEntity = iterator.next();
                takeAction.setWith(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, fromEntity.a), fromEntity.b));
            }
            return takeAction;
        }

        /**
         * Keys are written as object, from, to, with, and each empty slot is left out. The lookup
         * names used by read still come from actionName, not from these literals.
         */
        public static JsonElement write(TakeAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();

            //对象
            JsonObject2 object = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
            root.setAll(object);

            if (intentionAction.from.isPresent()) {
                // The raw cast to IntentionEntity is needed because the parameter is a raw
                // TakeAction, so the optional's value arrives untyped.
                JsonObject2 fromObject = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)intentionAction.from.get()), "from");
                root.setAll(fromObject);
            }
            if (intentionAction.to.isPresent()) {
                JsonObject2 toObject = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)intentionAction.to.get()), "to");
                root.setAll(toObject);
            }
            if (intentionAction.with.isPresent()) {
                JsonObject2 withObject = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)intentionAction.with.get()), "with");
                root.setAll(withObject);
            }
            return root;
        }

        /**
         * The names returned by __2, __3 and __4 must stay in step with the keys written in write.
         */
        @Override
        public NamedPair<String, Optional<B>> __2() {
            return new NamedPair<>(this.from, "from");
        }

        @Override
        public NamedPair<String, Optional<C>> __3() {
            return new NamedPair<>(this.to, "to");
        }

        @Override
        public NamedPair<String, Optional<D>> __4() {
            return new NamedPair<>(this.with, "with");
        }

        public Optional<B> getFrom() {
            return this.from;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<C> getTo() {
            return to;
        }

        public Optional<D> getWith() {
            return with;
        }

        public TakeAction setFrom(B entity) {
            this.from = Optional.of(entity);
            return this;
        }

        @Required
        public TakeAction setObject(A entity) {
            this.object = entity;
            return this;
        }

        public TakeAction setTo(C entity) {
            this.to = Optional.of(entity);
            return this;
        }

        public TakeAction setWith(D entity) {
            this.with = Optional.of(entity);
            return this;
        }
    }


    //SWITCH
    public static class SwitchAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public SwitchAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Single-entity actions get their object entity from K_2.a(actionName). The raw cast to
         * NamedPair means a different return type fails at run time with ClassCastException, not
         * at compile time.
         */
        public static SwitchAction read(JsonElement node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> objectEntity = (NamedPair) K_2.a(actionName);
            return new SwitchAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.a), objectEntity.b));
        }

        /**
         * The output holds only the object key, because this action has no optional slots.
         */
        public static JsonElement write(SwitchAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            JsonObject2 object = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
            root.setAll(object);
            return root;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public SwitchAction setObject(A entity) {
            this.object = entity;
            return this;
        }
    }


    //SUBSCRIBE
    public static class SubscribeAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public SubscribeAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Same single-entity read as SwitchAction: one entity from K_2.a, wrapped under its own
         * name from actionName.
         */
        public static SubscribeAction read(JsonElement node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> objectEntity = (NamedPair) K_2.a(actionName);
            return new SubscribeAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.a), objectEntity.b));
        }

        public static JsonElement write(SubscribeAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            JsonObject2 object = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
            root.setAll(object);
            return root;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public SubscribeAction setObject(A entity) {
            this.object = entity;
            return this;
        }
    }


    //STOP_READ
    public static class StopReadAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public StopReadAction(A object) {
            super(object);
            this.object = object;
        }

        public static StopReadAction read(JsonElement node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The entity's lookup name comes from actionName, while write always uses the literal
            // "object". A round trip needs the two to match.
            NamedPair<String, action.EntityName> objectEntity = (NamedPair) K_2.a(actionName);
            return new StopReadAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.a), objectEntity.b));
        }

        public static JsonElement write(StopReadAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            JsonObject2 object = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
            root.setAll(object);
            return root;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public StopReadAction setObject(A entity) {
            this.object = entity;
            return this;
        }
    }

    //STOP
    public static class StopAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public StopAction(A object) {
            super(object);
            this.object = object;
        }

        public static StopAction read(JsonElement node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> objectEntity = (NamedPair) K_2.a(actionName);
            return new StopAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.a), objectEntity.b));
        }

        public static JsonElement write(StopAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            JsonObject2 object = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
            root.setAll(object);
            return root;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public StopAction setObject(A entity) {
            this.object = entity;
            return this;
        }
    }

    //START
    public static class StartAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public StartAction(A object) {
            super(object);
            this.object = object;
        }

        public static StartAction read(JsonElement node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> objectEntity = (NamedPair) K_2.a(actionName);
            return new StartAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.a), objectEntity.b));
        }

        public static JsonElement write(StartAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            JsonObject2 object = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
            root.setAll(object);
            return root;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public StartAction setObject(A entity) {
            this.object = entity;
            return this;
        }
    }

    //SLEEP
    public static class SleepAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        @Required
        private A object;

        /**
         * Optional time slot that starts empty. write emits the "when" key only when it is
         * present.
         */
        private Optional<B> when = (Optional<B>) Optional.EMPTY;

        public SleepAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Pass Optional.EMPTY rather than null for an absent when, because write calls isPresent
         * on it.
         */
        public SleepAction(A object, Optional<B> when) {
            super(object);
            this.object = object;
            this.when = when;
        }

        /**
         * The first entity is the object and the second fills when. Later entries are ignored, and
         * an empty list throws NoSuchElementException at the first next().
         */
        public static SleepAction read(JsonElement node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
            NamedPair<String, action.EntityName> objectEntity = (NamedPair) iterator.next();
            SleepAction sleepAction = new SleepAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.a), objectEntity.b));
            if (iterator.hasNext()) {
                NamedPair<String, action.EntityName> fromEntity = iterator.next();
                sleepAction.setWhen(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, fromEntity.a), fromEntity.b));
            }
            return sleepAction;
        }

        public static JsonElement write(SleepAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            JsonObject2 object = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
            root.setAll(object);
            // An empty when leaves the key out entirely, so the output is just the object.
            if (intentionAction.when.isPresent()) {
                JsonObject2 secondObject = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.when.get()), "when");
                root.setAll(secondObject);
            }
            return root;
        }

        /**
         * "when" here must match the key written in write.
         */
        @Override
        public NamedPair<String, Optional<B>> __2() {
            return new NamedPair<String, Optional<B>>(when, "when");
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getWhen() {
            return when;
        }

        @Required
        public SleepAction setObject(A entity) {
            this.object = entity;
            return this;
        }

        public SleepAction setWhen(B entity) {
            this.when = Optional.of(entity);
            return this;
        }
    }

    //SING
    public static class SingAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public SingAction(A object) {
            super(object);
            this.object = object;
        }

        public static SingAction read(JsonElement node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            NamedPair<String, action.EntityName> objectEntity = (NamedPair) K_2.a(actionName);
            return new SingAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.a), objectEntity.b));
        }

        public static JsonElement write(SingAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            JsonObject2 object = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
            root.setAll(object);
            return root;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public SingAction setObject(A entity) {
            this.object = entity;
            return this;
        }
    }

    //SHUTDOWN
    public static class ShutdownAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
        @Required
        private A object;

        /**
         * Starts as Optional.EMPTY. It is only null if the two-argument constructor receives null,
         * which would make write fail at isPresent.
         */
        private Optional<B> when = (Optional<B>) Optional.EMPTY;

        public ShutdownAction(A object) {
            super(object);
            this.object = object;
        }

        public ShutdownAction(A object, Optional<B> when) {
            super(object);
            this.object = object;
            this.when = when;
        }

        /**
         * The mapping is the same as SleepAction: the second entity in getEntities becomes when,
         * and anything after it is dropped.
         */
        public static ShutdownAction read(JsonElement node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
            NamedPair<String, action.EntityName> objectEntity = (NamedPair) iterator.next();
            ShutdownAction shutdownAction = new ShutdownAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.a), objectEntity.b));
            if (iterator.hasNext()) {
                NamedPair<String, action.EntityName> fromEntity = iterator.next();
                shutdownAction.setWhen(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, fromEntity.a), fromEntity.b));
            }
            return shutdownAction;
        }

        public static JsonElement write(ShutdownAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            JsonObject2 object = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
            root.setAll(object);
            if (intentionAction.when.isPresent()) {
                JsonObject2 secondObject = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.when.get()), "when");
                root.setAll(secondObject);
            }
            return root;
        }

        @Override
        public NamedPair<String, Optional<B>> __2() {
            return new NamedPair<String, Optional<B>>(when, "when");
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getWhen() {
            return when;
        }

        @Required
        public ShutdownAction setObject(A entity) {
            this.object = entity;
            return this;
        }

        public ShutdownAction setWhen(B entity) {
            this.when = Optional.of(entity);
            return this;
        }
    }

    //SETUP
    public static class SetUpAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
        @Required
        private A object;

        /**
         * Optional second slot with the key "target". It defaults to Optional.EMPTY, so write can
         * test it with isPresent.
         */
        private Optional<B> target = (Optional<B>) Optional.EMPTY;

        public SetUpAction(A object) {
            super(object);
            this.object = object;
        }

        public SetUpAction(A object, Optional<B> target) {
            super(object);
            this.object = object;
            this.target = target;
        }

        /**
         * The first entity is the object and the second fills target. Extra entries are ignored,
         * and an empty entity list throws NoSuchElementException.
         */
        public static SetUpAction read(JsonElement node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<NamedPair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
            NamedPair<String, action.EntityName> objectEntity = (NamedPair) iterator.next();
            SetUpAction setUpAction = new SetUpAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.a), objectEntity.b));
            if (iterator.hasNext()) {
                NamedPair<String, action.EntityName> fromEntity = iterator.next();
                setUpAction.setTarget(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, fromEntity.a), fromEntity.b));
            }
            return setUpAction;
        }

        public static JsonElement write(SetUpAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            JsonObject2 object = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
            root.setAll(object);
            // The key "target" must stay equal to the name returned by __2.
            if (intentionAction.target.isPresent()) {
                JsonObject2 secondObject = (JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.target.get()), "target");
                root.setAll(secondObject);
            }
            return root;
        }

        @Override
        public NamedPair<String, Optional<B>> __2() {
            return new NamedPair<String, Optional<B>>(target, "target");
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getTarget() {
            return target;
        }

        @Required
        public SetUpAction setObject(A entity) {
            this.object = entity;
            return this;
        }

        /**
         * Wraps the entity with Optional.of, so after this call getTarget reports a present value
         * and write emits the target key.
         */
        public SetUpAction setTarget(B entity) {
            this.target = Optional.of(entity);
            return this;
        }
    }

}
