/*
 * Represents a vibrate request entity with one optional delay slot of type Miai.Duration,
 * reporting a fresh general instance as its type. The static read copies delay only when the
 * "delay" key exists and ignores scene; the static write emits "delay" only when set, so an entity
 * without delay writes an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Vibrate
 * entity_type: general
 */
public class Vibrate<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * @return 实体类型
   */
  @Override
  public T entityType() {
    // A new general is built on each call rather than stored, so this entity has no settable type.
    general entity_type = new general();
    return (T)entity_type;
  }

  /**
   * @return 几秒后震动：槽类型 - Miai.Duration
   */
  public Optional<Slot<Miai.Duration>> getDelay() {
    return delay;
  }

  /**
   * @param delay 几秒后震动：槽类型 - Miai.Duration
   */
  public Vibrate setDelay(Slot<Miai.Duration> delay) {
    this.delay = Optional.of(delay);
    return this;
  }

  public Vibrate() {

  }

  public static Vibrate read(JsonNode jsonObject, Optional<String> scene)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    Vibrate entity = new Vibrate();
    // An absent "delay" key leaves the field empty, which write then omits.
    if(jsonObject.has("delay")) {
      entity.setDelay(IntentUtils.readSlot(jsonObject.get("delay"), Miai.Duration.class));
    }
    return entity;
  }

  public static JsonNode write(Vibrate entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
    if(entity.delay.isPresent()) {
      jsonObject.set("delay", IntentUtils.writeSlot((Slot) entity.delay.get()));
    }

    return jsonObject;
  }

  /**
   * Starts as the shared empty Optional so write can test isPresent without a null check.
   */
  private Optional<Slot<Miai.Duration>> delay = (Optional<Slot<Miai.Duration>>)Optional.EMPTY;
}
