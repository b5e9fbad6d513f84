package com.xiaomi.ai.api.intent;

import tuple.NamedPair;

import androidx.appcompat.widget.K_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import json.JsonElement;

import jsonobject.JsonObject2;

/**
 * Holds the intent action types, each pairing a required "object" entity with, for some types, one
 * optional second entity, plus static read and write methods that convert them to and from JSON.
 */
public class actions {

  /**
   * Single-entity action. Its JSON form holds one wrapped entity and nothing else.
   */
  public static class ZoomOutMinAction<A extends IntentionEntity<?, ?>>
      extends IntentionAction1<A> {

    @Required
    private A object;

    public ZoomOutMinAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Reads the object entity under the key and entity name taken from the pair derived from
     * actionName.
     */
    public static ZoomOutMinAction read(JsonElement json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // The result is cast unchecked; if it is not a NamedPair of String and EntityName, a
      // ClassCastException is thrown here.
      NamedPair<String, action.EntityName> object = (NamedPair<String, action.EntityName>) K_2.a(actionName);
      return new ZoomOutMinAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.first),
          object.second));
    }

    /**
     * The key is always the literal "object", while read takes its key from the action name, so a
     * round trip only matches when the two agree.
     */
    public static JsonElement write(ZoomOutMinAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      JsonObject2 output = IntentUtils.objectMapper.createObject();
      // The cast requires writeWrapName to return a JsonObject2; otherwise a ClassCastException is
      // thrown. Its entries are merged into a fresh object.
      output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return output;
    }

    @Required
    public A getObject() {
      return this.object;
    }

    /**
     * Replaces only the object held here and returns this for chaining.
     */
    @Required
    public ZoomOutMinAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * Same layout as ZoomOutMinAction: one required object entity, read and written under the
   * "object" wrapper.
   */
  public static class ZoomOutAction<A extends IntentionEntity<?, ?>>
      extends IntentionAction1<A> {

    @Required
    private A object;

    public ZoomOutAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * The pair from actionName supplies the key and the entity name for the object.
     */
    public static ZoomOutAction read(JsonElement json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      NamedPair<String, action.EntityName> object = (NamedPair<String, action.EntityName>) K_2.a(actionName);
      return new ZoomOutAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.first),
          object.second));
    }

    public static JsonElement write(ZoomOutAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      JsonObject2 output = IntentUtils.objectMapper.createObject();
      output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return output;
    }

    @Required
    public A getObject() {
      return this.object;
    }

    @Required
    public ZoomOutAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * Same layout as ZoomOutMinAction, with one required object entity.
   */
  public static class ZoomInMaxAction<A extends IntentionEntity<?, ?>>
      extends IntentionAction1<A> {

    @Required
    private A object;

    public ZoomInMaxAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * The pair from actionName supplies the key and the entity name for the object.
     */
    public static ZoomInMaxAction read(JsonElement json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      NamedPair<String, action.EntityName> object = (NamedPair<String, action.EntityName>) K_2.a(actionName);
      return new ZoomInMaxAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.first),
          object.second));
    }

    public static JsonElement write(ZoomInMaxAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      JsonObject2 output = IntentUtils.objectMapper.createObject();
      output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return output;
    }

    @Required
    public A getObject() {
      return this.object;
    }

    @Required
    public ZoomInMaxAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * Same layout as ZoomOutMinAction, with one required object entity.
   */
  public static class ZoomInAction<A extends IntentionEntity<?, ?>>
      extends IntentionAction1<A> {

    @Required
    private A object;

    public ZoomInAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * The pair from actionName supplies the key and the entity name for the object.
     */
    public static ZoomInAction read(JsonElement json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      NamedPair<String, action.EntityName> object = (NamedPair<String, action.EntityName>) K_2.a(actionName);
      return new ZoomInAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.first),
          object.second));
    }

    public static JsonElement write(ZoomInAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      JsonObject2 output = IntentUtils.objectMapper.createObject();
      output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return output;
    }

    @Required
    public A getObject() {
      return this.object;
    }

    @Required
    public ZoomInAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * Same layout as ZoomOutMinAction, with one required object entity.
   */
  public static class WatchAction<A extends IntentionEntity<?, ?>>
      extends IntentionAction1<A> {

    @Required
    private A object;

    public WatchAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * The pair from actionName supplies the key and the entity name for the object.
     */
    public static WatchAction read(JsonElement json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      NamedPair<String, action.EntityName> object = (NamedPair<String, action.EntityName>) K_2.a(actionName);
      return new WatchAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.first),
          object.second));
    }

    public static JsonElement write(WatchAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      JsonObject2 output = IntentUtils.objectMapper.createObject();
      output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return output;
    }

    @Required
    public A getObject() {
      return this.object;
    }

    @Required
    public WatchAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * Same layout as ZoomOutMinAction, with one required object entity.
   */
  public static class UpgradeAction<A extends IntentionEntity<?, ?>>
      extends IntentionAction1<A> {

    @Required
    private A object;

    public UpgradeAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * The pair from actionName supplies the key and the entity name for the object.
     */
    public static UpgradeAction read(JsonElement json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      NamedPair<String, action.EntityName> object = (NamedPair<String, action.EntityName>) K_2.a(actionName);
      return new UpgradeAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.first),
          object.second));
    }

    public static JsonElement write(UpgradeAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      JsonObject2 output = IntentUtils.objectMapper.createObject();
      output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return output;
    }

    @Required
    public A getObject() {
      return this.object;
    }

    @Required
    public UpgradeAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * Same layout as ZoomOutMinAction, with one required object entity.
   */
  public static class UnlockAction<A extends IntentionEntity<?, ?>>
      extends IntentionAction1<A> {

    @Required
    private A object;

    public UnlockAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * The pair from actionName supplies the key and the entity name for the object.
     */
    public static UnlockAction read(JsonElement json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      NamedPair<String, action.EntityName> object = (NamedPair<String, action.EntityName>) K_2.a(actionName);
      return new UnlockAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.first),
          object.second));
    }

    public static JsonElement write(UnlockAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      JsonObject2 output = IntentUtils.objectMapper.createObject();
      output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return output;
    }

    @Required
    public A getObject() {
      return this.object;
    }

    @Required
    public UnlockAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * Same layout as ZoomOutMinAction, with one required object entity.
   */
  public static class UninstallAction<A extends IntentionEntity<?, ?>>
      extends IntentionAction1<A> {

    @Required
    private A object;

    public UninstallAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * The pair from actionName supplies the key and the entity name for the object.
     */
    public static UninstallAction read(JsonElement json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      NamedPair<String, action.EntityName> object = (NamedPair<String, action.EntityName>) K_2.a(actionName);
      return new UninstallAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.first),
          object.second));
    }

    public static JsonElement write(UninstallAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      JsonObject2 output = IntentUtils.objectMapper.createObject();
      output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return output;
    }

    @Required
    public A getObject() {
      return this.object;
    }

    @Required
    public UninstallAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * Two-entity action: a required object and an optional target, which is written only when
   * present.
   */
  public static class TurnUpAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;
    private Optional<B> target;

    /**
     * The target starts as Optional.EMPTY, so getTarget never returns null through this
     * constructor.
     */
    public TurnUpAction(A object) {
      super(object);
      this.target = (Optional<B>) Optional.EMPTY;
      this.object = object;
    }

    /**
     * The target is stored as passed; callers should supply Optional.EMPTY rather than null for no
     * target.
     */
    public TurnUpAction(A object, Optional<B> target) {
      super(object);
      this.object = object;
      this.target = target;
    }

    /**
     * Entity references are taken in order from the action name: the first always becomes the
     * object, the second, if any, becomes the target, and any further references are ignored.
     */
    public static TurnUpAction read(JsonElement json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // next() on an empty entity list throws NoSuchElementException, so an action name must list
      // at least one entity.
      Iterator references = actionName.getEntities().iterator();
      NamedPair<String, action.EntityName> thisRef = (NamedPair<String, action.EntityName>) references.next();
      TurnUpAction action = new TurnUpAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thisRef.first), thisRef.second));
      // When no second reference exists the target stays Optional.EMPTY, as set by the
      // one-argument constructor.
      if (references.hasNext()) {
        NamedPair<String, action.EntityName> thatRef = (NamedPair<String, action.EntityName>) references.next();
        action.setTarget(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thatRef.first), thatRef.second));
      }
      return action;
    }

    /**
     * Writes the object under the fixed key "object", and "target" only when present, so an absent
     * target leaves no key in the output rather than a null one.
     */
    public static JsonElement write(TurnUpAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      JsonObject2 output = IntentUtils.objectMapper.createObject();
      output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      // The cast to IntentionEntity is needed because the raw TurnUpAction parameter erases the
      // target's element type.
      if (action.target.isPresent()) {
        output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.target.get()), "target"));
      }
      return output;
    }

    @Override
    public NamedPair<String, Optional<B>> secondEntity() {
      return new NamedPair(this.target, "target");
    }

    @Required
    public A getObject() {
      return this.object;
    }

    public Optional<B> getTarget() {
      return this.target;
    }

    @Required
    public TurnUpAction setObject(A object) {
      this.object = object;
      return this;
    }

    /**
     * Replaces any earlier target and returns this, so calls can be chained.
     */
    public TurnUpAction setTarget(B target) {
      this.target = Optional.of(target);
      return this;
    }

  }

  /**
   * Two-entity action: a required object and an optional source, which is written only when
   * present.
   */
  public static class TurnOnAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;
    private Optional<B> source;

    /**
     * The source starts as Optional.EMPTY, so getSource never returns null through this
     * constructor.
     */
    public TurnOnAction(A object) {
      super(object);
      this.source = (Optional<B>) Optional.EMPTY;
      this.object = object;
    }

    public TurnOnAction(A object, Optional<B> source) {
      super(object);
      this.object = object;
      this.source = source;
    }

    /**
     * Reads like TurnUpAction.read, but a second entity reference fills the source instead of a
     * target.
     */
    public static TurnOnAction read(JsonElement json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // next() throws NoSuchElementException when the action name lists no entities.
      Iterator references = actionName.getEntities().iterator();
      NamedPair<String, action.EntityName> thisRef = (NamedPair<String, action.EntityName>) references.next();
      TurnOnAction action = new TurnOnAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thisRef.first), thisRef.second));
      if (references.hasNext()) {
        NamedPair<String, action.EntityName> thatRef = (NamedPair<String, action.EntityName>) references.next();
        action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thatRef.first), thatRef.second));
      }
      return action;
    }

    /**
     * The "source" key is written only when a source is present.
     */
    public static JsonElement write(TurnOnAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      JsonObject2 output = IntentUtils.objectMapper.createObject();
      output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      if (action.source.isPresent()) {
        output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get()), "source"));
      }
      return output;
    }

    @Override
    public NamedPair<String, Optional<B>> secondEntity() {
      return new NamedPair(this.source, "source");
    }

    @Required
    public A getObject() {
      return this.object;
    }

    public Optional<B> getSource() {
      return this.source;
    }

    @Required
    public TurnOnAction setObject(A object) {
      this.object = object;
      return this;
    }

    public TurnOnAction setSource(B source) {
      this.source = Optional.of(source);
      return this;
    }

  }

  /**
   * Two-entity action: a required object and an optional source, which is written only when
   * present.
   */
  public static class TurnOffAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;
    private Optional<B> source;

    /**
     * The source starts as Optional.EMPTY, so getSource never returns null through this
     * constructor.
     */
    public TurnOffAction(A object) {
      super(object);
      this.source = (Optional<B>) Optional.EMPTY;
      this.object = object;
    }

    public TurnOffAction(A object, Optional<B> source) {
      super(object);
      this.object = object;
      this.source = source;
    }

    /**
     * The first entity reference becomes the object and an optional second one becomes the source;
     * further references are ignored.
     */
    public static TurnOffAction read(JsonElement json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // next() throws NoSuchElementException when the action name lists no entities.
      Iterator references = actionName.getEntities().iterator();
      NamedPair<String, action.EntityName> thisRef = (NamedPair<String, action.EntityName>) references.next();
      TurnOffAction action = new TurnOffAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thisRef.first), thisRef.second));
      if (references.hasNext()) {
        NamedPair<String, action.EntityName> thatRef = (NamedPair<String, action.EntityName>) references.next();
        action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thatRef.first), thatRef.second));
      }
      return action;
    }

    /**
     * The "source" key is written only when a source is present.
     */
    public static JsonElement write(TurnOffAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      JsonObject2 output = IntentUtils.objectMapper.createObject();
      output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      if (action.source.isPresent()) {
        output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get()), "source"));
      }
      return output;
    }

    @Override
    public NamedPair<String, Optional<B>> secondEntity() {
      return new NamedPair(this.source, "source");
    }

    @Required
    public A getObject() {
      return this.object;
    }

    public Optional<B> getSource() {
      return this.source;
    }

    @Required
    public TurnOffAction setObject(A object) {
      this.object = object;
      return this;
    }

    public TurnOffAction setSource(B source) {
      this.source = Optional.of(source);
      return this;
    }

  }

  /**
   * Two-entity action: a required object and an optional target, which is written only when
   * present.
   */
  public static class TurnDownAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;
    private Optional<B> target;

    /**
     * The target starts as Optional.EMPTY, so getTarget never returns null through this
     * constructor.
     */
    public TurnDownAction(A object) {
      super(object);
      this.target = (Optional<B>) Optional.EMPTY;
      this.object = object;
    }

    public TurnDownAction(A object, Optional<B> target) {
      super(object);
      this.object = object;
      this.target = target;
    }

    /**
     * The first entity reference becomes the object and an optional second one becomes the target;
     * further references are ignored.
     */
    public static TurnDownAction read(JsonElement json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // next() throws NoSuchElementException when the action name lists no entities.
      Iterator references = actionName.getEntities().iterator();
      NamedPair<String, action.EntityName> thisRef = (NamedPair<String, action.EntityName>) references.next();
      TurnDownAction action = new TurnDownAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thisRef.first), thisRef.second));
      if (references.hasNext()) {
        NamedPair<String, action.EntityName> thatRef = (NamedPair<String, action.EntityName>) references.next();
        action.setTarget(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thatRef.first), thatRef.second));
      }
      return action;
    }

    /**
     * The "target" key is written only when a target is present.
     */
    public static JsonElement write(TurnDownAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      JsonObject2 output = IntentUtils.objectMapper.createObject();
      output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      if (action.target.isPresent()) {
        output.putAll((JsonObject2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.target.get()), "target"));
      }
      return output;
    }

    @Override
    public NamedPair<String, Optional<B>> secondEntity() {
      return new NamedPair(this.target, "target");
    }

    @Required
    public A getObject() {
      return this.object;
    }

    public Optional<B> getTarget() {
      return this.target;
    }

    @Required
    public TurnDownAction setObject(A object) {
      this.object = object;
      return this;
    }

    public TurnDownAction setTarget(B target) {
      this.target = Optional.of(target);
      return this;
    }

  }

}
