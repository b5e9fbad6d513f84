/*
 * Defines the ImageQA intent entity, which wraps an entity type T and converts it to and from JSON
 * through IntentUtils, with no slots on the wrapper itself. Its one nested entity type,
 * VehicleRecognize, carries three optional slots: a Direction enum, a color string and a vehicle
 * model string. VehicleRecognize's read fills only the slots whose keys are present, and its write
 * emits only the slots that are set, so absent keys stay absent across a round trip. Direction
 * converts between constants and names, falling back to its first constant.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class ImageQA<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  public ImageQA(T entityType) {
    this.entity_type = entityType;
  }

  public ImageQA() {
  }

  /**
   * IntentUtils resolves the type from obj, the domain name "ImageQA" and the optional class hint;
   * the wrapper itself reads no further keys.
   */
  public static ImageQA read(JsonNode obj, Optional<String> cls)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    ImageQA entity = new ImageQA<>(IntentUtils.readEntityType(obj, "ImageQA", cls));
    return entity;
  }

  public static JsonNode write(ImageQA e)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    ObjectNode obj = (ObjectNode) IntentUtils.writeEntityType(e.entity_type);
    return obj;
  }

  @Override
  public T entityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public ImageQA setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public enum Direction {
    @JsonEnumDefaultValue Front(0, "Front"),
    Left(1, "Left"),
    LeftFront(2, "LeftFront"),
    LeftBehind(3, "LeftBehind"),
    Right(4, "Right"),
    RightFront(5, "RightFront"),
    RightBehind(6, "RightBehind"),
    Behind(7, "Behind"),
    Side(8, "Side");

    private int id;
    private String name;

    Direction(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Exact, case-sensitive match on name: find("LeftBehind") returns LeftBehind, while
     * find("leftbehind") or null matches nothing.
     */
    public static Direction find(String name) {
      for (Direction t : Direction.values()) {
        if (t.name.equals(name)) {
          return t;
        }
      }
      // With no match, the first constant, Front, is returned rather than null; the length check
      // only matters for an enum with no constants.
      return Direction.values().length > 0 ? Direction.values()[0] : null;
    }

    public static Direction read(String s) {
      return find(s);
    }

    /**
     * Calls getName on direction, so a null argument throws NullPointerException.
     */
    public static String write(Direction direction) {
      return direction.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Vehicle recognition entity type; each field starts as the empty Optional and is set only by
   * its setter or by read.
   */
  public static class VehicleRecognize implements EntityType {

    private Optional<Slot<Direction>> direction = (Optional<Slot<Direction>>) Optional.EMPTY;
    private Optional<Slot<String>> color = (Optional<Slot<String>>) Optional.EMPTY;
    private Optional<Slot<String>> vehicleModel = (Optional<Slot<String>>) Optional.EMPTY;

    public static VehicleRecognize read(JsonNode obj)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

      VehicleRecognize e = new VehicleRecognize();
      if (obj.has("direction")) {
        // readSlot receives Direction.class so the slot value is parsed as the Direction enum,
        // whereas color and vehicleModel use String.class.
        e.setDirection(IntentUtils.readSlot(obj.get("direction"), Direction.class));
      }
      if (obj.has("color")) {
        e.setColor(IntentUtils.readSlot(obj.get("color"), String.class));
      }
      if (obj.has("vehicleModel")) {
        e.setVehicleModel(IntentUtils.readSlot(obj.get("vehicleModel"), String.class));
      }
      return e;
    }

    /**
     * Keys are written in the order direction, color, vehicleModel, each only when present, so an
     * instance with no slots set yields an empty object.
     */
    public static ObjectNode write(VehicleRecognize v)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      if (v.direction.isPresent()) {
        obj.set("direction", IntentUtils.writeSlot(v.direction.get()));
      }
      if (v.color.isPresent()) {
        obj.set("color", IntentUtils.writeSlot(v.color.get()));
      }
      if (v.vehicleModel.isPresent()) {
        obj.set("vehicleModel", IntentUtils.writeSlot(v.vehicleModel.get()));
      }
      return obj;
    }

    public Optional<Slot<String>> getColor() {
      return color;
    }

    public VehicleRecognize setColor(Slot<String> color) {
      this.color = Optional.of(color);
      return this;
    }

    public Optional<Slot<Direction>> getDirection() {
      return direction;
    }

    /**
     * Replaces any earlier direction with Optional.of the new slot and returns this so setters
     * chain.
     */
    public VehicleRecognize setDirection(Slot<Direction> direction) {
      this.direction = Optional.of(direction);
      return this;
    }

    public Optional<Slot<String>> getVehicleModel() {
      return vehicleModel;
    }

    public VehicleRecognize setVehicleModel(Slot<String> vehicleModel) {
      this.vehicleModel = Optional.of(vehicleModel);
      return this;
    }
  }
}
