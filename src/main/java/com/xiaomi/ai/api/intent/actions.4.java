package com.xiaomi.ai.api.intent;

import util.NamedPair;

import androidx.appcompat.widget.K_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import json.JsonElement;

import jsonnode.JsonObject2;

public class actions {

    /**
     * Action with a required object entity and an optional from entity. Both are serialized under
     * fixed keys by write.
     */
    public static class ReceiveAction<
        A extends IntentionEntity<?, ?>,
        B extends IntentionEntity<?, ?>
        >
        extends IntentionAction2Option<A, B>
    {
         
        /**
         * Starts as the shared Optional.EMPTY so write can call isPresent without a null check.
         * The cast is unchecked because one EMPTY instance serves every element type.
         */
        private Optional<B> from = (Optional<B>) Optional.EMPTY;

        @Required
        private A object;

        public ReceiveAction(A object)
        {
            // The entity is stored both in the superclass and in this field. getObject and write
            // read only this field.
            super(object);
            this.object = object;
        }

        /**
         * from must not be null, because write calls isPresent on it directly. Pass Optional.EMPTY
         * for an absent source.
         */
        public ReceiveAction(
            A object,
            Optional<B> from)
        {
            super(object);
            this.object = object;
            this.from = from;
        }


        @Required
        public A getObject()
        {
            return object;
        }


        public Optional<B> getFrom()
        {
            return this.from;
        }

        /**
         * Only this class's copy changes; the value given to the superclass constructor stays as
         * it was.
         */
        @Required
        public ReceiveAction setObject(A object)
        {
            this.object = object;
            return this;
        }

        /**
         * Always wraps the argument in Optional.of, so from can be set here but never cleared back
         * to empty.
         */
        public ReceiveAction setFrom(B from)
        {
            this.from = Optional.of(from);
            return this;
        }

        /**
         * read binds entities by position, not by JSON key. The first pair from entityNames fills
         * object and the optional second fills from. Each pair's first is the key passed to
         * readWrapName and its second is the entity name. write, by contrast, always emits the
         * fixed keys "object" and "from". A round trip therefore works only when entityNames lists
         * those two keys in that order.
         */
        public static ReceiveAction read(
            JsonElement json
            , action.ActionName entityNames)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            // Positional binding means the list order decides which JSON key becomes object and
            // which becomes from.
            Iterator<NamedPair<String, action.EntityName>> i = entityNames.getEntities().iterator();
            // The first entity is mandatory. When entityNames has no entities, next() throws
            // NoSuchElementException, so read never returns an action without its required entity.
            NamedPair<String, action.EntityName> name = i.next();

            // The action is built as a raw type, so the entity's static type is not checked
            // against A or B here.
            ReceiveAction action = new ReceiveAction(IntentUtils.readIntentionEntity(
                IntentUtils.readWrapName(json, name.first), name.second));
            // A second entry, if any, becomes from, and any further entries are ignored. For
            // entities [("object", X), ("from", Y), ("extra", Z)], only X and Y are read. Whether
            // from is read depends on the name list, not on whether the JSON holds that key.
            if (i.hasNext()) {
                NamedPair<String, action.EntityName> name1 = i.next();
                action.setFrom(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, name1.first), name1.second));
            }

            return action;
        }

        public static JsonElement write(ReceiveAction action)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            // setAll merges the wrapped single-key node into root, so each entity lands as a
            // top-level key of the result.
            root.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

            // The optional key is emitted only when present, so an action without from serializes
            // to a single-key object. That output matches a one-entry name list on the way back
            // in.
            if(action.getFrom().isPresent()) {
                // action is a raw type here, so get() returns Object and the cast to
                // IntentionEntity is needed for writeIntentionEntity. The JsonObject2 cast throws
                // ClassCastException if the wrapped result is not that node type.
                root.setAll((JsonObject2)
                    IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.getFrom().get()), "from"));
            }
            return root;
        }

        /**
         * Pairs the from field with the literal "from", the same key write emits.
         */
        @Override
            public NamedPair<String, Optional<B>> __2() {
                return new NamedPair<String, Optional<B>> (from, "from");
            }


    };

    public static class RebootAction<
        A extends IntentionEntity<?, ?>,
        B extends IntentionEntity<?, ?>
        >
        extends IntentionAction2Option<A, B>
    {
         
        /**
         * Starts as the shared Optional.EMPTY so write can test isPresent without a null check.
         */
        private Optional<B> when = (Optional<B>) Optional.EMPTY;

        @Required
        private A object;

        public RebootAction(A object)
        {
            super(object);
            this.object = object;
        }

        /**
         * when must not be null; write calls isPresent on it. Pass Optional.EMPTY for no time.
         */
        public RebootAction(
            A object,
            Optional<B> when)
        {
            super(object);
            this.object = object;
            this.when = when;
        }


        @Required
        public A getObject()
        {
            return object;
        }


        public Optional<B> getWhen()
        {
            return this.when;
        }

        @Required
        public RebootAction setObject(A object)
        {
            this.object = object;
            return this;
        }

        /**
         * Always wraps in Optional.of, so when can be set but not cleared.
         */
        public RebootAction setWhen(B when)
        {
            this.when = Optional.of(when);
            return this;
        }

        public static RebootAction read(
            JsonElement json
            , action.ActionName entityNames)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            // Same positional rule as ReceiveAction.read: the first pair fills object and is
            // mandatory, the second fills when, and any later pairs are ignored.
            Iterator<NamedPair<String, action.EntityName>> i = entityNames.getEntities().iterator();
            NamedPair<String, action.EntityName> name = i.next();

            RebootAction action = new RebootAction(IntentUtils.readIntentionEntity(
                IntentUtils.readWrapName(json, name.first), name.second));
            if (i.hasNext()) {
                NamedPair<String, action.EntityName> name1 = i.next();
                action.setWhen(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, name1.first), name1.second));
            }

            return action;
        }

        public static JsonElement write(RebootAction action)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            root.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

            // The "when" key is written only when present, so an action without it produces just
            // "object".
            if(action.getWhen().isPresent()) {
                root.setAll((JsonObject2)
                    IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.getWhen().get()), "when"));
            }
            return root;
        }

        /**
         * Pairs the when field with the literal "when", matching the key write uses.
         */
        @Override
            public NamedPair<String, Optional<B>> __2() {
                return new NamedPair<String, Optional<B>> (when, "when");
            }


    };

    /**
     * Action with exactly one required entity, stored as object. read and write handle only that
     * entity.
     */
    public static class ReadAction<
        A extends IntentionEntity<?, ?>
        >
        extends IntentionAction1<A>
    {
         
        @Required
        private A object;

        public ReadAction(
            A object)
        {
            super(object);
            this.object = object;
        }


        @Required
        public A getObject()
        {
            return object;
        }

        /**
         * Changes only this class's field, not the copy held by the superclass.
         */
        @Required
        public ReadAction setObject(A object)
        {
            this.object = object;
            return this;
        }

        public static ReadAction read(
            JsonElement json
            , action.ActionName entityNames)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            // Single-entity actions take exactly one name pair through K_2.a rather than
            // iterating. The pair's first is the JSON key and its second the entity name. The
            // unchecked cast means a pair of another shape fails only when its fields are used.
            NamedPair<String, action.EntityName> name = (NamedPair<String, action.EntityName>) K_2.a(entityNames);
            return new ReadAction(IntentUtils.readIntentionEntity(
                IntentUtils.readWrapName(json, name.first),
                name.second));
        }

        public static JsonElement write(ReadAction action)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            // Always written under "object", whatever key read took it from, so a round trip needs
            // that key in entityNames.
            root.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

            return root;
        }

    };

    public static class ReInputAction<
        A extends IntentionEntity<?, ?>
        >
        extends IntentionAction1<A>
    {
         
        @Required
        private A object;

        public ReInputAction(
            A object)
        {
            super(object);
            this.object = object;
        }


        @Required
        public A getObject()
        {
            return object;
        }

        @Required
        public ReInputAction setObject(A object)
        {
            this.object = object;
            return this;
        }

        public static ReInputAction read(
            JsonElement json
            , action.ActionName entityNames)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            NamedPair<String, action.EntityName> name = (NamedPair<String, action.EntityName>) K_2.a(entityNames);
            return new ReInputAction(IntentUtils.readIntentionEntity(
                IntentUtils.readWrapName(json, name.first),
                name.second));
        }

        public static JsonElement write(ReInputAction action)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            root.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

            return root;
        }

    };

    public static class ProjectAction<
        A extends IntentionEntity<?, ?>
        >
        extends IntentionAction1<A>
    {
         
        @Required
        private A object;

        public ProjectAction(
            A object)
        {
            super(object);
            this.object = object;
        }


        @Required
        public A getObject()
        {
            return object;
        }

        @Required
        public ProjectAction setObject(A object)
        {
            this.object = object;
            return this;
        }

        public static ProjectAction read(
            JsonElement json
            , action.ActionName entityNames)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            NamedPair<String, action.EntityName> name = (NamedPair<String, action.EntityName>) K_2.a(entityNames);
            return new ProjectAction(IntentUtils.readIntentionEntity(
                IntentUtils.readWrapName(json, name.first),
                name.second));
        }

        public static JsonElement write(ProjectAction action)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            root.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

            return root;
        }

    };

    public static class PostAction<
        A extends IntentionEntity<?, ?>
        >
        extends IntentionAction1<A>
    {
         
        @Required
        private A object;

        public PostAction(
            A object)
        {
            super(object);
            this.object = object;
        }


        @Required
        public A getObject()
        {
            return object;
        }

        @Required
        public PostAction setObject(A object)
        {
            this.object = object;
            return this;
        }

        public static PostAction read(
            JsonElement json
            , action.ActionName entityNames)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            NamedPair<String, action.EntityName> name = (NamedPair<String, action.EntityName>) K_2.a(entityNames);
            return new PostAction(IntentUtils.readIntentionEntity(
                IntentUtils.readWrapName(json, name.first),
                name.second));
        }

        public static JsonElement write(PostAction action)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            root.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

            return root;
        }

    };

    public static class PlayAction<
        A extends IntentionEntity<?, ?>
        >
        extends IntentionAction1<A>
    {
         
        @Required
        private A object;

        public PlayAction(
            A object)
        {
            super(object);
            this.object = object;
        }


        @Required
        public A getObject()
        {
            return object;
        }

        @Required
        public PlayAction setObject(A object)
        {
            this.object = object;
            return this;
        }

        public static PlayAction read(
            JsonElement json
            , action.ActionName entityNames)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            NamedPair<String, action.EntityName> name = (NamedPair<String, action.EntityName>) K_2.a(entityNames);
            return new PlayAction(IntentUtils.readIntentionEntity(
                IntentUtils.readWrapName(json, name.first),
                name.second));
        }

        public static JsonElement write(PlayAction action)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            root.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

            return root;
        }

    };

    public static class PinAction<
        A extends IntentionEntity<?, ?>
        >
        extends IntentionAction1<A>
    {
         
        @Required
        private A object;

        public PinAction(
            A object)
        {
            super(object);
            this.object = object;
        }


        @Required
        public A getObject()
        {
            return object;
        }

        @Required
        public PinAction setObject(A object)
        {
            this.object = object;
            return this;
        }

        public static PinAction read(
            JsonElement json
            , action.ActionName entityNames)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            NamedPair<String, action.EntityName> name = (NamedPair<String, action.EntityName>) K_2.a(entityNames);
            return new PinAction(IntentUtils.readIntentionEntity(
                IntentUtils.readWrapName(json, name.first),
                name.second));
        }

        public static JsonElement write(PinAction action)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            root.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

            return root;
        }

    };

    public static class PayAction<
        A extends IntentionEntity<?, ?>
        >
        extends IntentionAction1<A>
    {
         
        /**
         * Unlike the other single-entity actions, the required entity is named to. write emits it
         * under "to", and __1 reports the same key.
         */
        @Required
        private A to;

        public PayAction(
            A to)
        {
            super(to);
            this.to = to;
        }


        @Required
        public A getTo()
        {
            return to;
        }

        @Required
        public PayAction setTo(A to)
        {
            this.to = to;
            return this;
        }

        public static PayAction read(
            JsonElement json
            , action.ActionName entityNames)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            NamedPair<String, action.EntityName> name = (NamedPair<String, action.EntityName>) K_2.a(entityNames);
            return new PayAction(IntentUtils.readIntentionEntity(
                IntentUtils.readWrapName(json, name.first),
                name.second));
        }

        public static JsonElement write(PayAction action)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            // Written under "to", not "object", so a round trip needs entityNames to name "to".
            root.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getTo()), "to"));

            return root;
        }

        /**
         * Pairs the to field with the literal "to", the key write emits.
         */
        @Override
            public NamedPair<String, A> __1() {
                return new NamedPair<String, A> (to, "to");
            }

    };

    public static class PauseAction<
        A extends IntentionEntity<?, ?>
        >
        extends IntentionAction1<A>
    {
         
        @Required
        private A object;

        public PauseAction(
            A object)
        {
            super(object);
            this.object = object;
        }


        @Required
        public A getObject()
        {
            return object;
        }

        @Required
        public PauseAction setObject(A object)
        {
            this.object = object;
            return this;
        }

        public static PauseAction read(
            JsonElement json
            , action.ActionName entityNames)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            NamedPair<String, action.EntityName> name = (NamedPair<String, action.EntityName>) K_2.a(entityNames);
            return new PauseAction(IntentUtils.readIntentionEntity(
                IntentUtils.readWrapName(json, name.first),
                name.second));
        }

        public static JsonElement write(PauseAction action)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            root.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

            return root;
        }

    };

    public static class OrderAction<
        A extends IntentionEntity<?, ?>,
        B extends IntentionEntity<?, ?>
        >
        extends IntentionAction2Option<A, B>
    {
         
        private Optional<B> from = (Optional<B>) Optional.EMPTY;

        /**
         * The required entity here is content rather than object. write emits it under "content",
         * and __1 reports that same key.
         */
        @Required
        private A content;

        public OrderAction(A content)
        {
            super(content);
            this.content = content;
        }

        /**
         * from must not be null; write calls isPresent on it. Pass Optional.EMPTY when there is no
         * source.
         */
        public OrderAction(
            A content,
            Optional<B> from)
        {
            super(content);
            this.content = content;
            this.from = from;
        }


        @Required
        public A getContent()
        {
            return content;
        }


        public Optional<B> getFrom()
        {
            return this.from;
        }

        @Required
        public OrderAction setContent(A content)
        {
            this.content = content;
            return this;
        }

        public OrderAction setFrom(B from)
        {
            this.from = Optional.of(from);
            return this;
        }

        public static OrderAction read(
            JsonElement json
            , action.ActionName entityNames)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            // The first pair fills content and is mandatory; next() throws when the list is empty.
            // A second pair fills from, and later pairs are ignored.
            Iterator<NamedPair<String, action.EntityName>> i = entityNames.getEntities().iterator();
            NamedPair<String, action.EntityName> name = i.next();

            OrderAction action = new OrderAction(IntentUtils.readIntentionEntity(
                IntentUtils.readWrapName(json, name.first), name.second));
            if (i.hasNext()) {
                NamedPair<String, action.EntityName> name1 = i.next();
                action.setFrom(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, name1.first), name1.second));
            }

            return action;
        }

        public static JsonElement write(OrderAction action)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            // Emitted under "content", so entityNames must list "content" first for the JSON to
            // read back.
            root.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getContent()), "content"));

            if(action.getFrom().isPresent()) {
                root.setAll((JsonObject2)
                    IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.getFrom().get()), "from"));
            }
            return root;
        }

        /**
         * Both slots are overridden here because both keys differ from the plain object layout.
         */
        @Override
            public NamedPair<String, A> __1() {
                return new NamedPair<String, A> (content, "content");
            }
        @Override
            public NamedPair<String, Optional<B>> __2() {
                return new NamedPair<String, Optional<B>> (from, "from");
            }


    };

    public static class OptimizeAction<
        A extends IntentionEntity<?, ?>
        >
        extends IntentionAction1<A>
    {
         
        @Required
        private A object;

        public OptimizeAction(
            A object)
        {
            super(object);
            this.object = object;
        }


        @Required
        public A getObject()
        {
            return object;
        }

        @Required
        public OptimizeAction setObject(A object)
        {
            this.object = object;
            return this;
        }

        public static OptimizeAction read(
            JsonElement json
            , action.ActionName entityNames)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            NamedPair<String, action.EntityName> name = (NamedPair<String, action.EntityName>) K_2.a(entityNames);
            return new OptimizeAction(IntentUtils.readIntentionEntity(
                IntentUtils.readWrapName(json, name.first),
                name.second));
        }

        public static JsonElement write(OptimizeAction action)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            root.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

            return root;
        }

    };

    public static class OpenAction<
        A extends IntentionEntity<?, ?>
        >
        extends IntentionAction1<A>
    {
         
        @Required
        private A object;

        public OpenAction(
            A object)
        {
            super(object);
            this.object = object;
        }


        @Required
        public A getObject()
        {
            return object;
        }

        @Required
        public OpenAction setObject(A object)
        {
            this.object = object;
            return this;
        }

        public static OpenAction read(
            JsonElement json
            , action.ActionName entityNames)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            NamedPair<String, action.EntityName> name = (NamedPair<String, action.EntityName>) K_2.a(entityNames);
            return new OpenAction(IntentUtils.readIntentionEntity(
                IntentUtils.readWrapName(json, name.first),
                name.second));
        }

        public static JsonElement write(OpenAction action)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            root.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

            return root;
        }

    };

    public static class ModifyAction<
        A extends IntentionEntity<?, ?>,
        B extends IntentionEntity<?, ?>
        >
        extends IntentionAction2Option<A, B>
    {
         
        /**
         * Starts as the shared Optional.EMPTY so write can test isPresent directly.
         */
        private Optional<B> source = (Optional<B>) Optional.EMPTY;

        @Required
        private A object;

        public ModifyAction(A object)
        {
            super(object);
            this.object = object;
        }

        /**
         * source must not be null; write calls isPresent on it. Pass Optional.EMPTY for no source.
         */
        public ModifyAction(
            A object,
            Optional<B> source)
        {
            super(object);
            this.object = object;
            this.source = source;
        }


        @Required
        public A getObject()
        {
            return object;
        }


        public Optional<B> getSource()
        {
            return this.source;
        }

        @Required
        public ModifyAction setObject(A object)
        {
            this.object = object;
            return this;
        }

        /**
         * Always wraps in Optional.of, so source can be set but not cleared.
         */
        public ModifyAction setSource(B source)
        {
            this.source = Optional.of(source);
            return this;
        }

        public static ModifyAction read(
            JsonElement json
            , action.ActionName entityNames)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            // The first pair fills object and is mandatory. A second pair fills source, and any
            // later pairs are ignored.
            Iterator<NamedPair<String, action.EntityName>> i = entityNames.getEntities().iterator();
            NamedPair<String, action.EntityName> name = i.next();

            ModifyAction action = new ModifyAction(IntentUtils.readIntentionEntity(
                IntentUtils.readWrapName(json, name.first), name.second));
            if (i.hasNext()) {
                NamedPair<String, action.EntityName> name1 = i.next();
                action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, name1.first), name1.second));
            }

            return action;
        }

        public static JsonElement write(ModifyAction action)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            JsonObject2 root = IntentUtils.objectMapper.createObjectNode();
            root.setAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

            // The "source" key is written only when present, so an absent source produces just
            // "object".
            if(action.getSource().isPresent()) {
                root.setAll((JsonObject2)
                    IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.getSource().get()), "source"));
            }
            return root;
        }

        /**
         * Pairs the source field with the literal "source", the key write emits.
         */
        @Override
            public NamedPair<String, Optional<B>> __2() {
                return new NamedPair<String, Optional<B>> (source, "source");
            }


    };

}
