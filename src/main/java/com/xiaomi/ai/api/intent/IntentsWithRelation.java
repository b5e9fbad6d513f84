/*
 * Gives an abstract view of one or more intentions with their executors, which Jackson reads and
 * writes through the serializer classes named in the annotations. Subclasses supply executors(),
 * intents() and relationFlatten(), and this base derives the leading intent name and the JSON
 * forms from them.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = IntentsWithRelationDeSerializer.class)
@JsonSerialize(using = IntentsWithRelationSerializer.class)
public abstract class IntentsWithRelation {

    public abstract List<IntentExecutor> executors();

    public Optional<String> intentName() {
        // Only the first intent's name is taken, and no intents gives an empty result.
        return Optional.ofNullable(intents().isEmpty() ? null : intents().get(0).getName());
    }

    public abstract List<Intention> intents();

    public abstract List<SelfRelation> relationFlatten();

    public String toJsonString() throws JsonProcessingException {
        return IntentUtils.toJsonString(this);
    }

    @Override
    public String toString() {
        // toString cannot throw checked exceptions, so every failure of the JSON write is rethrown
        // unchecked.
        try {
            return IntentUtils.toJsonString(IntentUtils.writeIntentsWithRelation(this));
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
