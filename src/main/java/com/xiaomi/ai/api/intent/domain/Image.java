/*
 * Models the Image intent entity as a generic wrapper that pairs an entity type T with two
 * optional slots, content and tag, and converts it to and from Jackson JSON trees. read builds the
 * wrapper from the type that IntentUtils resolves, then fills each slot whose key is present.
 * write does the reverse: it starts from the type's own node and adds only the slots that are
 * present. Each nested entity type class has a static read and write of the same shape, some with
 * optional slots of their own. The Tag and Season enums map between constant and name, falling
 * back to the first constant.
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

/**
 * T is the concrete entity type, and the second type argument binds IntentionEntity's other
 * parameter to general for every Image.
 */
public class Image<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * read, write, entityType and getEntityType all share this field; the no-argument constructor
   * leaves it null until setEntityType runs, and write hands it straight to
   * IntentUtils.writeEntityType.
   */
  @Required
  private T entity_type;

  /**
   * Both slots start as the shared empty Optional, cast to the field's type, so a fresh Image
   * reports no content and no tag until a setter runs.
   */
  private Optional<Slot<String>> content = (Optional<Slot<String>>) Optional.EMPTY;
  private Optional<Slot<Tag>> tag = (Optional<Slot<Tag>>) Optional.EMPTY;

  public Image(T entityType) {
    this.entity_type = entityType;
  }

  public Image() {
  }

  /**
   * IntentUtils resolves the entity type from the node, the domain name "Image" and the optional
   * class hint cls; each slot key that is present is then parsed into a Slot, and an absent key
   * leaves that slot empty rather than null.
   */
  public static Image read(JsonNode obj, Optional<String> cls)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    Image entity = new Image<>(IntentUtils.readEntityType(obj, "Image", cls));
    if (obj.has("tag")) {
      // readSlot receives Tag.class as the slot's value type, while content below uses
      // String.class.
      entity.setTag(IntentUtils.readSlot(obj.get("tag"), Tag.class));
    }
    if (obj.has("content")) {
      entity.setContent(IntentUtils.readSlot(obj.get("content"), String.class));
    }
    return entity;
  }

  /**
   * Adds "tag" and "content" only when those slots are present, so an Image read from JSON without
   * them writes back without them too.
   */
  public static JsonNode write(Image e)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    // Slots are added to the same object that holds the entity type's fields, so those fields and
    // the "tag" and "content" keys share one key space.
    ObjectNode obj = (ObjectNode) IntentUtils.writeEntityType(e.entity_type);
    // e is a raw Image, so e.tag.get() has type Object and must be cast to Slot before writeSlot
    // accepts it; content needs the same cast.
    if (e.tag.isPresent()) {
      // ObjectNode.set replaces any existing entry of the same name, so a slot written here
      // overrides a same-named field from the entity type.
      obj.set("tag", IntentUtils.writeSlot((Slot) e.tag.get()));
    }
    if (e.content.isPresent()) {
      obj.set("content", IntentUtils.writeSlot((Slot) e.content.get()));
    }
    return obj;
  }

  /**
   * Returns the same field as getEntityType; this is the IntentionEntity override, while the
   * getter and setter pair gives bean-style access.
   */
  @Override
  public T entityType() {
    return entity_type;
  }

  public Optional<Slot<String>> getContent() {
    return content;
  }

  /**
   * Setters wrap the slot in Optional.of and return this so calls chain, as read does; no method
   * here clears a slot back to empty.
   */
  public Image setContent(Slot<String> content) {
    this.content = Optional.of(content);
    return this;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public Image setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public Optional<Slot<Tag>> getTag() {
    return tag;
  }

  public Image setTag(Slot<Tag> tag) {
    this.tag = Optional.of(tag);
    return this;
  }

  /**
   * Allowed tag values; each constant keeps a numeric id and the string name that read and write
   * convert to and from.
   */
  public enum Tag {
    @JsonEnumDefaultValue MiCar(0, "MiCar");

    private int id;
    private String name;

    Tag(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Linear search by exact, case-sensitive name; a name that matches no constant, including
     * null, yields the first constant instead of null, so find("MiCar") and find("other") both
     * return MiCar.
     */
    public static Tag find(String name) {
      for (Tag t : Tag.values()) {
        if (t.name.equals(name)) {
          return t;
        }
      }
      return Tag.values().length > 0 ? Tag.values()[0] : null;
    }

    public static Tag read(String s) {
      return find(s);
    }

    /**
     * Calls getName on tag, so it needs a non-null constant; the returned name maps back to the
     * same constant through read.
     */
    public static String write(Tag tag) {
      return tag.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Entity type without slots: read ignores its node and returns a fresh instance, and write
   * always emits an empty object.
   */
  public static class guide implements EntityType {

    public static guide read(JsonNode obj) {
      return new guide();
    }

    public static ObjectNode write(guide g) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class todoFeature implements EntityType {

    public static todoFeature read(JsonNode obj) {
      return new todoFeature();
    }

    public static ObjectNode write(todoFeature t) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class regenerate implements EntityType {

    public static regenerate read(JsonNode obj) {
      return new regenerate();
    }

    public static ObjectNode write(regenerate r) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class changeBackground implements EntityType {

    public static changeBackground read(JsonNode obj) {
      return new changeBackground();
    }

    public static ObjectNode write(changeBackground b) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * One optional imageStyle slot, read and written under the key of the same name; a missing key
   * leaves it empty, and an empty slot is left out of the output.
   */
  public static class changeStyle implements EntityType {

    private Optional<Slot<String>> imageStyle = (Optional<Slot<String>>) Optional.EMPTY;

    public static changeStyle read(JsonNode obj)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

      changeStyle e = new changeStyle();
      if (obj.has("imageStyle")) {
        e.setImageStyle(IntentUtils.readSlot(obj.get("imageStyle"), String.class));
      }
      return e;
    }

    public static ObjectNode write(changeStyle s)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

      // No cast is needed here, unlike Image.write, because s is typed and imageStyle.get() is
      // already a Slot.
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      if (s.imageStyle.isPresent()) {
        obj.set("imageStyle", IntentUtils.writeSlot(s.imageStyle.get()));
      }
      return obj;
    }

    public Optional<Slot<String>> getImageStyle() {
      return imageStyle;
    }

    public changeStyle setImageStyle(Slot<String> imageStyle) {
      this.imageStyle = Optional.of(imageStyle);
      return this;
    }
  }

  /**
   * Carries a Season slot and a Boolean use_original slot; the JSON keys match the field names,
   * underscore included, while the accessors use camel case.
   */
  public static class changeSeason implements EntityType {

    private Optional<Slot<Season>> season = (Optional<Slot<Season>>) Optional.EMPTY;
    private Optional<Slot<Boolean>> use_original = (Optional<Slot<Boolean>>) Optional.EMPTY;

    public static changeSeason read(JsonNode obj)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

      changeSeason e = new changeSeason();
      if (obj.has("season")) {
        e.setSeason(IntentUtils.readSlot(obj.get("season"), Season.class));
      }
      if (obj.has("use_original")) {
        e.setUseOriginal(IntentUtils.readSlot(obj.get("use_original"), Boolean.class));
      }
      return e;
    }

    /**
     * Writes season before use_original and skips each empty slot, so a changeSeason with neither
     * set serialises to an empty object.
     */
    public static ObjectNode write(changeSeason c)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      if (c.season.isPresent()) {
        obj.set("season", IntentUtils.writeSlot(c.season.get()));
      }
      if (c.use_original.isPresent()) {
        obj.set("use_original", IntentUtils.writeSlot(c.use_original.get()));
      }
      return obj;
    }

    public Optional<Slot<Season>> getSeason() {
      return season;
    }

    public changeSeason setSeason(Slot<Season> season) {
      this.season = Optional.of(season);
      return this;
    }

    public Optional<Slot<Boolean>> getUseOriginal() {
      return use_original;
    }

    public changeSeason setUseOriginal(Slot<Boolean> use_original) {
      this.use_original = Optional.of(use_original);
      return this;
    }
  }

  public enum Season {
    @JsonEnumDefaultValue Spring(0, "Spring"),
    Summer(1, "Summer"),
    Autumn(2, "Autumn"),
    Winter(3, "Winter");

    private int id;
    private String name;

    Season(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * The comparison is case-sensitive, so find("Autumn") returns Autumn, while find("autumn")
     * matches nothing and returns Spring.
     */
    public static Season find(String name) {
      for (Season t : Season.values()) {
        if (t.name.equals(name)) {
          return t;
        }
      }
      return Season.values().length > 0 ? Season.values()[0] : null;
    }

    public static Season read(String s) {
      return find(s);
    }

    public static String write(Season season) {
      return season.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Holds a Double times slot and a Boolean use_original slot, with the same read and write
   * pattern as changeSeason.
   */
  public static class expansion implements EntityType {

    private Optional<Slot<Double>> times = (Optional<Slot<Double>>) Optional.EMPTY;
    private Optional<Slot<Boolean>> use_original = (Optional<Slot<Boolean>>) Optional.EMPTY;

    public static expansion read(JsonNode obj)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

      expansion e = new expansion();
      if (obj.has("times")) {
        e.setTimes(IntentUtils.readSlot(obj.get("times"), Double.class));
      }
      if (obj.has("use_original")) {
        e.setUseOriginal(IntentUtils.readSlot(obj.get("use_original"), Boolean.class));
      }
      return e;
    }

    public static ObjectNode write(expansion e)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      if (e.times.isPresent()) {
        obj.set("times", IntentUtils.writeSlot(e.times.get()));
      }
      if (e.use_original.isPresent()) {
        obj.set("use_original", IntentUtils.writeSlot(e.use_original.get()));
      }
      return obj;
    }

    public Optional<Slot<Double>> getTimes() {
      return times;
    }

    public expansion setTimes(Slot<Double> times) {
      this.times = Optional.of(times);
      return this;
    }

    public Optional<Slot<Boolean>> getUseOriginal() {
      return use_original;
    }

    public expansion setUseOriginal(Slot<Boolean> use_original) {
      this.use_original = Optional.of(use_original);
      return this;
    }
  }

  /**
   * Holds a String region slot and a Boolean use_original slot; each key is handled on its own, so
   * either may be present without the other.
   */
  public static class removePedestrian implements EntityType {

    private Optional<Slot<String>> region = (Optional<Slot<String>>) Optional.EMPTY;
    private Optional<Slot<Boolean>> use_original = (Optional<Slot<Boolean>>) Optional.EMPTY;

    public static removePedestrian read(JsonNode obj)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

      removePedestrian e = new removePedestrian();
      if (obj.has("region")) {
        e.setRegion(IntentUtils.readSlot(obj.get("region"), String.class));
      }
      if (obj.has("use_original")) {
        e.setUseOriginal(IntentUtils.readSlot(obj.get("use_original"), Boolean.class));
      }
      return e;
    }

    public static ObjectNode write(removePedestrian r)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      // The keys written here match the ones read checks, "region" and "use_original", so a
      // written object reads back with the same slots.
      if (r.region.isPresent()) {
        obj.set("region", IntentUtils.writeSlot(r.region.get()));
      }
      if (r.use_original.isPresent()) {
        obj.set("use_original", IntentUtils.writeSlot(r.use_original.get()));
      }
      return obj;
    }

    public Optional<Slot<String>> getRegion() {
      return region;
    }

    public removePedestrian setRegion(Slot<String> region) {
      this.region = Optional.of(region);
      return this;
    }

    public Optional<Slot<Boolean>> getUseOriginal() {
      return use_original;
    }

    public removePedestrian setUseOriginal(Slot<Boolean> use_original) {
      this.use_original = Optional.of(use_original);
      return this;
    }
  }
}
