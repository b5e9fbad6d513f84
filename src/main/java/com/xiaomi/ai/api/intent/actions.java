/*
 * Defines one static nested class per intent action, each holding a required primary entity and up
 * to three further entities, and converts it to and from a Jackson JSON object. Every read walks
 * the action.ActionName entity list in order: each (key, entity name) pair goes through
 * IntentUtils.readWrapName and then readIntentionEntity, and the first pair fills the primary
 * field. Every write converts each present field with writeIntentionEntity and wraps it under a
 * literal key with writeWrapName. It casts that result to ObjectNode and merges its fields into
 * one fresh node. Setters return this for chaining.
 */
package com.xiaomi.ai.api.intent;

import kotlin.Pair;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and every nested class
 * is public static, so callers build them without an outer instance.
 */
public class actions {

  /**
   * Single-entity action whose required object is filled from the first entity pair of the action
   * name and emitted under the literal key "object".
   */
  public static class ZoomOutMinAction<A extends IntentionEntity<?, ?>>
      extends IntentionAction1<A> {

    @Required
    private A object;

    /**
     * Passes the entity to the superclass and also keeps it in this class's field, which is the
     * copy that getObject, setObject and write use.
     */
    public ZoomOutMinAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Reads only index 0 of the entity list, so extra pairs are ignored and an empty list cannot
     * yield an action. Example: for entities [("object", E)], the JSON and "object" go to
     * readWrapName, and its result goes with E to readIntentionEntity.
     */
    public static ZoomOutMinAction read(JsonNode json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // The result is cast unchecked; if it is not a Pair of String and EntityName, a
      // ClassCastException is thrown here.
      Pair<String, action.EntityName> object = actionName.getEntities().get(0);
      return new ZoomOutMinAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.getFirst()),
          object.getSecond()));
    }

    /**
     * Starts from a fresh object node on each call and copies in the fields of the wrapped
     * "object" node, so the output holds only those fields.
     */
    public static JsonNode write(ZoomOutMinAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode output = IntentUtils.objectMapper.createObjectNode();
      // The cast requires writeWrapName to return a ObjectNode; otherwise a ClassCastException is
      // thrown. Its entries are merged into a fresh object.
      output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return output;
    }

    @Required
    public A getObject() {
      return this.object;
    }

    /**
     * Updates only this class's field and returns this for chaining; the argument is stored
     * without a null check, and the superclass copy from construction is left alone.
     */
    @Required
    public ZoomOutMinAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * Same shape as ZoomOutMinAction: a single required object entity, read from the first pair and
   * written under "object".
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
     * Any exception from readWrapName or readIntentionEntity, including the three declared
     * reflective exceptions, propagates to the caller; no partly built action is returned.
     */
    public static ZoomOutAction read(JsonNode json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Index 0 supplies both the lookup key and the entity name; any remaining pairs are never
      // read.
      Pair<String, action.EntityName> object = actionName.getEntities().get(0);
      return new ZoomOutAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.getFirst()),
          object.getSecond()));
    }

    /**
     * Ignores the key names in the action name and always uses the literal "object", so reading
     * the output back relies on the action name listing that key first.
     */
    public static JsonNode write(ZoomOutAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode output = IntentUtils.objectMapper.createObjectNode();
      output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return output;
    }

    @Required
    public A getObject() {
      return this.object;
    }

    /**
     * Replaces the object used by later write calls; the value handed to the superclass at
     * construction is not updated.
     */
    @Required
    public ZoomOutAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * Single-entity action holding only a required object; read and write both work through the key
   * taken from, or written as, "object".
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
     * Declares a raw return type, so callers see getObject typed only as the IntentionEntity
     * bound, even though the diamond inside infers A from readIntentionEntity.
     */
    public static ZoomInMaxAction read(JsonNode json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> object = actionName.getEntities().get(0);
      return new ZoomInMaxAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.getFirst()),
          object.getSecond()));
    }

    /**
     * The ObjectNode cast is checked only at run time: if writeWrapName returns another node type,
     * ClassCastException is thrown before anything is merged.
     */
    public static JsonNode write(ZoomInMaxAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode output = IntentUtils.objectMapper.createObjectNode();
      output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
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
   * Single-entity action with the same constructor, read, write and accessor layout as its
   * siblings; a change to that pattern has to be repeated in each class.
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
     * Uses get(0) rather than an iterator, so exactly one entity is consumed regardless of how
     * many the action name lists.
     */
    public static ZoomInAction read(JsonNode json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> object = actionName.getEntities().get(0);
      return new ZoomInAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.getFirst()),
          object.getSecond()));
    }

    /**
     * putAll overwrites any key of the same name already in output; here output is new and empty,
     * so nothing is lost.
     */
    public static JsonNode write(ZoomInAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode output = IntentUtils.objectMapper.createObjectNode();
      output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return output;
    }

    @Required
    public A getObject() {
      return this.object;
    }

    /**
     * Fluent setter with a raw return type, so type arguments are lost after the first call in a
     * chain.
     */
    @Required
    public ZoomInAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * Single required object entity: read takes the first pair of the action name, and write emits
   * the key "object".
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
     * The pair's first element is the String key given to readWrapName, and its second is the
     * action.EntityName given to readIntentionEntity.
     */
    public static WatchAction read(JsonNode json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> object = actionName.getEntities().get(0);
      return new WatchAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.getFirst()),
          object.getSecond()));
    }

    /**
     * Declared to return JsonNode, although the node it returns is always the ObjectNode built
     * here.
     */
    public static JsonNode write(WatchAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode output = IntentUtils.objectMapper.createObjectNode();
      output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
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
   * Another single-object action with the identical read, write and accessor layout.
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
     * Never returns null for bad input: an entity list with no element 0 cannot produce an action,
     * and anything readWrapName or readIntentionEntity throws reaches the caller.
     */
    public static UpgradeAction read(JsonNode json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> object = actionName.getEntities().get(0);
      return new UpgradeAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.getFirst()),
          object.getSecond()));
    }

    /**
     * Reads the private field directly instead of calling getObject, which is allowed because
     * write is a static member of the same class.
     */
    public static JsonNode write(UpgradeAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode output = IntentUtils.objectMapper.createObjectNode();
      output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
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
   * Single-entity action wrapping one required object.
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
     * Example: entities [("object", E1), ("source", E2)] build the action from the first pair
     * only; E2 is dropped, and a later write emits just "object".
     */
    public static UnlockAction read(JsonNode json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> object = actionName.getEntities().get(0);
      return new UnlockAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.getFirst()),
          object.getSecond()));
    }

    /**
     * Creates its node from the shared IntentUtils.objectMapper on every call, so each returned
     * node is new.
     */
    public static JsonNode write(UnlockAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode output = IntentUtils.objectMapper.createObjectNode();
      output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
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
   * Single-entity action; read uses index 0 of the entity list, and write uses the key "object".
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
     * Only the first pair is read; unlike the two-field classes, there is no hasNext check because
     * nothing optional follows.
     */
    public static UninstallAction read(JsonNode json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> object = actionName.getEntities().get(0);
      return new UninstallAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, object.getFirst()),
          object.getSecond()));
    }

    /**
     * The output depends only on the object field and on what writeIntentionEntity and
     * writeWrapName return for it.
     */
    public static JsonNode write(UninstallAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode output = IntentUtils.objectMapper.createObjectNode();
      output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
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
   * Action with a required object and an optional target: the target comes from a second entity
   * pair when there is one, and it is written under "target" only when present.
   */
  public static class TurnUpAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;
    /**
     * Optional target; the one-argument constructor sets it to the shared Optional.EMPTY, and
     * setTarget replaces it with an Optional.of value.
     */
    private Optional<B> target;

    public TurnUpAction(A object) {
      super(object);
      // The generic cast is unchecked because B is erased at run time, so the one shared EMPTY
      // instance serves every B.
      this.target = (Optional<B>) Optional.EMPTY;
      this.object = object;
    }

    /**
     * Stores target exactly as given, so it should be a non-null Optional, because write calls
     * isPresent on it.
     */
    public TurnUpAction(A object, Optional<B> target) {
      super(object);
      this.object = object;
      this.target = target;
    }

    /**
     * Walks the entity list in order: the first pair becomes the object, a second pair the target,
     * and any later pairs are ignored. Example: [("object", E1)] leaves target at EMPTY, while
     * [("object", E1), ("target", E2)] sets target from E2.
     */
    public static TurnUpAction read(JsonNode json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // A raw Iterator, so each next() result needs an unchecked cast to Pair; an element that is
      // not a Pair throws ClassCastException at that cast.
      Iterator references = actionName.getEntities().iterator();
      Pair<String, action.EntityName> thisRef = (Pair<String, action.EntityName>) references.next();
      // Built through the one-argument constructor, so target starts at EMPTY and is set only if a
      // second pair exists.
      TurnUpAction action = new TurnUpAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thisRef.getFirst()), thisRef.getSecond()));
      if (references.hasNext()) {
        Pair<String, action.EntityName> thatRef = (Pair<String, action.EntityName>) references.next();
        action.setTarget(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thatRef.getFirst()), thatRef.getSecond()));
      }
      return action;
    }

    /**
     * Merges "object" first and then, when target is present, "target"; with putAll, a key that
     * appears in both wrapped nodes keeps the later value.
     */
    public static JsonNode write(TurnUpAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode output = IntentUtils.objectMapper.createObjectNode();
      output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      if (action.target.isPresent()) {
        // Because action is raw, get() returns Object, hence the cast to IntentionEntity before
        // writeIntentionEntity.
        output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.target.get()), "target"));
      }
      return output;
    }

    /**
     * Reports the second slot under the key "target", the same literal write uses, paired with the
     * field's current Optional reference.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair("target", this.target);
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
     * Wraps the entity with Optional.of; besides this, only the two-argument constructor can
     * change target.
     */
    public TurnUpAction setTarget(B target) {
      this.target = Optional.of(target);
      return this;
    }

  }

  /**
   * Required object plus optional source: a second entity pair, if any, becomes the source, and
   * write emits "source" only when it is present.
   */
  public static class TurnOnAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;
    private Optional<B> source;

    /**
     * Leaves source as the shared EMPTY Optional until setSource or read fills it.
     */
    public TurnOnAction(A object) {
      super(object);
      this.source = (Optional<B>) Optional.EMPTY;
      this.object = object;
    }

    /**
     * Takes the source Optional as given, so callers choose empty or filled; it is not wrapped
     * again.
     */
    public TurnOnAction(A object, Optional<B> source) {
      super(object);
      this.object = object;
      this.source = source;
    }

    /**
     * Example: entities [("object", E1), ("source", E2), ("x", E3)] set object from E1 and source
     * from E2; E3 is never looked at, because read calls next at most twice.
     */
    public static TurnOnAction read(JsonNode json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator references = actionName.getEntities().iterator();
      Pair<String, action.EntityName> thisRef = (Pair<String, action.EntityName>) references.next();
      // If reading the object throws, no action is created and the optional pair is never touched.
      TurnOnAction action = new TurnOnAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thisRef.getFirst()), thisRef.getSecond()));
      if (references.hasNext()) {
        Pair<String, action.EntityName> thatRef = (Pair<String, action.EntityName>) references.next();
        action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thatRef.getFirst()), thatRef.getSecond()));
      }
      return action;
    }

    /**
     * Merges object and then source into the same fresh node; when source is absent, the result
     * carries only the object's fields.
     */
    public static JsonNode write(TurnOnAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode output = IntentUtils.objectMapper.createObjectNode();
      output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      if (action.source.isPresent()) {
        output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get()), "source"));
      }
      return output;
    }

    /**
     * Names the second slot "source" to match write, returning the field's current Optional.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair("source", this.source);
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

    /**
     * Any earlier source is replaced, not merged.
     */
    public TurnOnAction setSource(B source) {
      this.source = Optional.of(source);
      return this;
    }

  }

  /**
   * Same layout as TurnOnAction: required object, optional source read from the second pair, and
   * "source" written only when present.
   */
  public static class TurnOffAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;
    private Optional<B> source;

    /**
     * Source defaults to the shared EMPTY constant through an unchecked generic cast.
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
     * The hasNext check guards the optional pair, so an action name listing only the object still
     * reads successfully.
     */
    public static TurnOffAction read(JsonNode json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator references = actionName.getEntities().iterator();
      Pair<String, action.EntityName> thisRef = (Pair<String, action.EntityName>) references.next();
      TurnOffAction action = new TurnOffAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thisRef.getFirst()), thisRef.getSecond()));
      if (references.hasNext()) {
        Pair<String, action.EntityName> thatRef = (Pair<String, action.EntityName>) references.next();
        action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thatRef.getFirst()), thatRef.getSecond()));
      }
      return action;
    }

    /**
     * When source is absent, no placeholder key is written for it.
     */
    public static JsonNode write(TurnOffAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode output = IntentUtils.objectMapper.createObjectNode();
      output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      if (action.source.isPresent()) {
        output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get()), "source"));
      }
      return output;
    }

    /**
     * Pairs "source" with the current field value, so after setSource it reflects the new
     * Optional.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair("source", this.source);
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
   * Required object with an optional target taken from the second entity pair, mirroring
   * TurnUpAction.
   */
  public static class TurnDownAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;
    private Optional<B> target;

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
     * The first pair fills object, and a second pair, if present, fills target through setTarget;
     * any third or later pair is ignored.
     */
    public static TurnDownAction read(JsonNode json, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator references = actionName.getEntities().iterator();
      Pair<String, action.EntityName> thisRef = (Pair<String, action.EntityName>) references.next();
      TurnDownAction action = new TurnDownAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thisRef.getFirst()), thisRef.getSecond()));
      if (references.hasNext()) {
        Pair<String, action.EntityName> thatRef = (Pair<String, action.EntityName>) references.next();
        action.setTarget(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, thatRef.getFirst()), thatRef.getSecond()));
      }
      return action;
    }

    /**
     * Example: with object O and target T, the fields of O's "object" wrapping come first, then
     * those of T's "target" wrapping, both copied into one fresh node.
     */
    public static JsonNode write(TurnDownAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode output = IntentUtils.objectMapper.createObjectNode();
      output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      if (action.target.isPresent()) {
        output.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.target.get()), "target"));
      }
      return output;
    }

    /**
     * The key "target" here and in write must stay in step; changing one without the other makes
     * __2 and the JSON disagree.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair("target", this.target);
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
     * Leaves to and from at their field initializers, the shared EMPTY Optional, so only object is
     * set.
     */
    public TransferAction(A object) {
      super(object);

      this.object = object;
    }

    /**
     * Takes both Optionals as given; either may be empty, but write calls isPresent on each, so
     * neither should be null.
     */
    public TransferAction(A object, Optional<B> to, Optional<C> from) {
      super(object);

      this.object = object;
      this.to = to;
      this.from = from;
    }

    /**
     * Fills fields strictly by position: the second pair always goes to to and the third to from.
     * Example: [("object", O), ("from", F)] passes F's entity to setTo, because the pair's key
     * only selects the JSON entry, not the field.
     */
    public static TransferAction read(JsonNode node, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair<String, action.EntityName> objectEntity = iterator.next();
      // TransferAction is raw here, so the setTo and setFrom calls below accept any
      // IntentionEntity without a compile-time check.
      TransferAction transferAction = new TransferAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.getFirst()), objectEntity.getSecond()));
      if (iterator.hasNext()) {
        Pair<String, action.EntityName> toEntity = iterator.next();
        //读取到达目的地
        transferAction.setTo(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, toEntity.getFirst()), toEntity.getSecond()));
      }
      if (iterator.hasNext()) {
        Pair<String, action.EntityName> fromEntity = iterator.next();
        //读取出发地
        transferAction.setFrom(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, fromEntity.getFirst()), fromEntity.getSecond()));
      }
      return transferAction;
    }

    /**
     * Writes object, then to, then from, each optional one only if present; the two optional keys
     * are independent, so from can appear without to.
     */
    public static JsonNode write(TransferAction transferAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      // The cast requires writeWrapName to return a ObjectNode. Any other node type fails
      // here with ClassCastException.
      ObjectNode object = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(transferAction.object), "object");
      //转移目标
      root.setAll(object);
      if (transferAction.to.isPresent()) {
        //终点
        ObjectNode toObject = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)transferAction.to.get()), "to");
        root.setAll(toObject);
      }
      if (transferAction.from.isPresent()) {
        //起点
        ObjectNode fromObject = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)transferAction.from.get()), "from");
        root.setAll(fromObject);
      }
      return root;
    }

    /**
     * The second slot is "to", which matches both write and the position read fills.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<String, Optional<B>>("to", to);
    }

    /**
     * The third slot is "from"; together, __2 and __3 report both optional fields by key and
     * current value.
     */
    @Override
    public Pair<String, Optional<C>> __3() {
      return new Pair<String, Optional<C>>("from", from);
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

    /**
     * Replaces from; the setters chain because each returns this.
     */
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
     * Optional with field, the fourth entity slot; like from and to, it defaults to the shared
     * EMPTY constant.
     */
    private Optional<D> with = (Optional<D>) Optional.EMPTY;

    /**
     * Only the object is set here; from, to and with keep their EMPTY initializers.
     */
    public TakeAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Each Optional is stored as passed, so any mix of empty and filled slots can be built
     * directly.
     */
    public TakeAction(A object, Optional<B> from, Optional<C> to, Optional<D> with) {
      super(object);
      this.object = object;
      this.from = from;
      this.to = to;
      this.with = with;
    }

    /**
     * Consumes up to four pairs by position: the second goes to from, the third to to, the fourth
     * to with. Example: three pairs set from and to and leave with at EMPTY; a single pair leaves
     * all three at EMPTY.
     */
    public static TakeAction read(JsonNode node, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> iterator = actionName.getEntities().iterator();

      Pair<String, action.EntityName> objectEntity = iterator.next();
      TakeAction takeAction = new TakeAction(IntentUtils.readIntentionEntity(
          IntentUtils.readWrapName(node, objectEntity.getFirst()), objectEntity.getSecond()));
      // Each hasNext check stands alone, so reading stops quietly at whichever slot the list runs
      // out.
      if (iterator.hasNext()) {
        Pair<String, action.EntityName> toEntity = iterator.next();
        takeAction.setFrom(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, toEntity.getFirst()), toEntity.getSecond()));
      }
      if (iterator.hasNext()) {
        Pair<String, action.EntityName> fromEntity = iterator.next();
        takeAction.setTo(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, fromEntity.getFirst()), fromEntity.getSecond()));
      }
      if (iterator.hasNext()) {
        Pair<String, action.EntityName> fromEntity = iterator.next();
        takeAction.setWith(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, fromEntity.getFirst()), fromEntity.getSecond()));
      }
      return takeAction;
    }

    /**
     * Writes keys in the order object, from, to, with, skipping any absent Optional; setAll
     * replaces a key that is already present, so a duplicate keeps the later value.
     */
    public static JsonNode write(TakeAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();

      //对象
      ObjectNode object = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
      root.setAll(object);

      if (intentionAction.from.isPresent()) {
        ObjectNode fromObject = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)intentionAction.from.get()), "from");
        root.setAll(fromObject);
      }
      if (intentionAction.to.isPresent()) {
        ObjectNode toObject = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)intentionAction.to.get()), "to");
        root.setAll(toObject);
      }
      if (intentionAction.with.isPresent()) {
        ObjectNode withObject = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)intentionAction.with.get()), "with");
        root.setAll(withObject);
      }
      return root;
    }

    /**
     * Slots 2 to 4 report from, to and with, the same order in which read fills them and write
     * emits them.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("from", this.from);
    }

    @Override
    public Pair<String, Optional<C>> __3() {
      return new Pair<>("to", this.to);
    }

    @Override
    public Pair<String, Optional<D>> __4() {
      return new Pair<>("with", this.with);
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

    /**
     * Sets the fourth slot; nothing checks that from or to were set first.
     */
    public TakeAction setWith(D entity) {
      this.with = Optional.of(entity);
      return this;
    }
  }

  //SWITCH
  public static class SwitchAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

    /**
     * The only field; the constructor and setObject are its only writers.
     */
    @Required
    private A object;

    /**
     * Stores the entity both through the superclass constructor and in this field.
     */
    public SwitchAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Single-entity actions get their object entity as the first entity of actionName. The raw cast to
     * Pair means a different return type fails at run time with ClassCastException, not
     * at compile time.
     */
    public static SwitchAction read(JsonNode node, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Any pairs after index 0 in actionName are never consulted.
      Pair<String, action.EntityName> objectEntity = actionName.getEntities().get(0);
      return new SwitchAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.getFirst()), objectEntity.getSecond()));
    }

    /**
     * Uses setAll rather than putAll; both copy every field of the wrapped node into root and
     * replace any field with the same name.
     */
    public static JsonNode write(SwitchAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      ObjectNode object = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
      root.setAll(object);
      return root;
    }

    @Required
    public A getObject() {
      return this.object;
    }

    /**
     * Returns the raw SwitchAction, so chained calls lose the type argument.
     */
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

    /**
     * No null check; a null object is stored as is in both places.
     */
    public SubscribeAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Same single-entity read as SwitchAction: the first entity of the action name, wrapped under its own
     * name from actionName.
     */
    public static SubscribeAction read(JsonNode node, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // The pair's key is what readWrapName receives, and its entity name is what
      // readIntentionEntity receives.
      Pair<String, action.EntityName> objectEntity = actionName.getEntities().get(0);
      return new SubscribeAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.getFirst()), objectEntity.getSecond()));
    }

    /**
     * The output carries just the wrapped "object" fields with no marker of the action type, so
     * the caller must know which class to read it back with.
     */
    public static JsonNode write(SubscribeAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      ObjectNode object = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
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

    /**
     * Same two-step store as the other single-entity constructors: superclass first, then this
     * field.
     */
    public StopReadAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Example: entities [("object", E)] read the single entity; with an empty list there is no
     * element 0, so read cannot build an action.
     */
    public static StopReadAction read(JsonNode node, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> objectEntity = actionName.getEntities().get(0);
      return new StopReadAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.getFirst()), objectEntity.getSecond()));
    }

    /**
     * Never consults an ActionName, so the key is always "object", whatever key name was used on
     * input.
     */
    public static JsonNode write(StopReadAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      ObjectNode object = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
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

    /**
     * Keeps its own reference to the entity alongside the one given to the superclass.
     */
    public StopAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Same single-pair read as StopReadAction; only the constructed class differs.
     */
    public static StopAction read(JsonNode node, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> objectEntity = actionName.getEntities().get(0);
      return new StopAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.getFirst()), objectEntity.getSecond()));
    }

    /**
     * setAll copies whatever fields the wrapped node has, so root contains exactly those fields
     * and nothing else.
     */
    public static JsonNode write(StopAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      ObjectNode object = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
      root.setAll(object);
      return root;
    }

    @Required
    public A getObject() {
      return this.object;
    }

    /**
     * Chained setter; the superclass copy from construction is unaffected.
     */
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

    /**
     * No iterator or hasNext is involved: the fixed index 0 is the whole contract for
     * single-entity actions.
     */
    public static StartAction read(JsonNode node, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> objectEntity = actionName.getEntities().get(0);
      return new StartAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.getFirst()), objectEntity.getSecond()));
    }

    /**
     * A ClassCastException from the cast, or a checked exception from the IntentUtils calls, ends
     * the write with nothing returned.
     */
    public static JsonNode write(StartAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      ObjectNode object = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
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
     * Optional when slot filled from the second entity pair; initialized here so the one-argument
     * constructor leaves it at EMPTY.
     */
    private Optional<B> when = (Optional<B>) Optional.EMPTY;

    /**
     * Sets only object; when keeps its EMPTY initializer.
     */
    public SleepAction(A object) {
      super(object);
      this.object = object;
    }

    public SleepAction(A object, Optional<B> when) {
      super(object);
      this.object = object;
      this.when = when;
    }

    /**
     * Example: [("object", O), ("when", W)] set object from O and then when from W, while
     * [("object", O)] leaves when at EMPTY.
     */
    public static SleepAction read(JsonNode node, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      // The raw (Pair) cast is unchecked; the typed iterator already yields Pair, so it matters
      // only if the list holds something else at run time.
      Pair<String, action.EntityName> objectEntity = (Pair) iterator.next();
      SleepAction sleepAction = new SleepAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.getFirst()), objectEntity.getSecond()));
      if (iterator.hasNext()) {
        Pair<String, action.EntityName> fromEntity = iterator.next();
        sleepAction.setWhen(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, fromEntity.getFirst()), fromEntity.getSecond()));
      }
      return sleepAction;
    }

    /**
     * Emits when only if it is present, so a written action without it carries just the object's
     * fields.
     */
    public static JsonNode write(SleepAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      ObjectNode object = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
      root.setAll(object);
      if (intentionAction.when.isPresent()) {
        ObjectNode secondObject = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.when.get()), "when");
        root.setAll(secondObject);
      }
      return root;
    }

    /**
     * The key "when" matches the literal that write uses.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<String, Optional<B>>("when", when);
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

    /**
     * Stores the entity in the superclass and in this field.
     */
    public SingAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Constructed without a diamond, so the result is the raw type and accepts whatever
     * readIntentionEntity returns.
     */
    public static SingAction read(JsonNode node, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> objectEntity = actionName.getEntities().get(0);
      return new SingAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.getFirst()), objectEntity.getSecond()));
    }

    /**
     * Same one-key output as the other single-entity actions.
     */
    public static JsonNode write(SingAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      ObjectNode object = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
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
     * Optional when slot; starts as the shared EMPTY constant and is replaced only by setWhen or
     * the two-argument constructor.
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
     * Reads at most two pairs: object first, then when if a second pair exists.
     */
    public static ShutdownAction read(JsonNode node, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair<String, action.EntityName> objectEntity = (Pair) iterator.next();
      ShutdownAction shutdownAction = new ShutdownAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.getFirst()), objectEntity.getSecond()));
      if (iterator.hasNext()) {
        Pair<String, action.EntityName> fromEntity = iterator.next();
        shutdownAction.setWhen(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, fromEntity.getFirst()), fromEntity.getSecond()));
      }
      return shutdownAction;
    }

    /**
     * Merges object and then when; an absent when adds nothing.
     */
    public static JsonNode write(ShutdownAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      ObjectNode object = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
      root.setAll(object);
      if (intentionAction.when.isPresent()) {
        ObjectNode secondObject = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.when.get()), "when");
        root.setAll(secondObject);
      }
      return root;
    }

    /**
     * Reports "when" with the current Optional, the same key that write emits.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<String, Optional<B>>("when", when);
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
     * Optional target, defaulting to the shared EMPTY constant.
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
     * A second pair, if any, becomes target through setTarget. Example: [("object", O), ("target",
     * T)] gives object O and target T.
     */
    public static SetUpAction read(JsonNode node, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair<String, action.EntityName> objectEntity = (Pair) iterator.next();
      SetUpAction setUpAction = new SetUpAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, objectEntity.getFirst()), objectEntity.getSecond()));
      if (iterator.hasNext()) {
        Pair<String, action.EntityName> fromEntity = iterator.next();
        setUpAction.setTarget(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, fromEntity.getFirst()), fromEntity.getSecond()));
      }
      return setUpAction;
    }

    /**
     * Writes target under the literal "target" only when it is present.
     */
    public static JsonNode write(SetUpAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      ObjectNode object = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object");
      root.setAll(object);
      if (intentionAction.target.isPresent()) {
        ObjectNode secondObject = (ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.target.get()), "target");
        root.setAll(secondObject);
      }
      return root;
    }

    /**
     * The second slot reports "target", matching write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<String, Optional<B>>("target", target);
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

    public SetUpAction setTarget(B entity) {
      this.target = Optional.of(entity);
      return this;
    }
  }

  /**
   * Required object plus optional source, read from a second entity pair and written under
   * "source" when present.
   */
  public static class SetAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {
    @Required
    private A object;
    /**
     * Starts as the shared EMPTY Optional through an unchecked cast.
     */
    private Optional<B> source = (Optional<B>) Optional.EMPTY;

    public SetAction(A _object) {
      super(_object);
      this.object = _object;
    }

    public SetAction(A _object, Optional<B> _source) {
      super(_object);
      this.object = _object;
      this.source = _source;
    }

    /**
     * The final var declarations infer the element types from getEntities, so obj0 and obj1 are
     * typed pairs and getFirst and getSecond need no cast; at most two pairs are read.
     */
    public static SetAction read(JsonNode json, final action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final var entities = actionName.getEntities();
      final var i = entities.iterator();
      final var obj0 = i.next();
      // var infers the raw SetAction here, because the constructor is called without a type
      // argument.
      final var setAction = new SetAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj0.getFirst()), obj0.getSecond()));
      if (i.hasNext()){
        final var obj1 = i.next();
        setAction.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj1.getFirst()), obj1.getSecond()));
      }
      return setAction;
    }

    /**
     * Converts object first and then source, so an exception during the source conversion discards
     * the partly built node.
     */
    public static JsonNode write(final SetAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      final var objectJson = IntentUtils.writeIntentionEntity(action.object);
      // setAll copies the wrapped node's fields into this node. The cast throws
      // ClassCastException if writeWrapName returns anything other than a ObjectNode.
      json.setAll((ObjectNode) IntentUtils.writeWrapName(objectJson, "object"));
      if (action.source.isPresent()) {
        final var sourceJson = IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get());
        json.setAll((ObjectNode) IntentUtils.writeWrapName(sourceJson, "source"));
      }
      return json;
    }

    /**
     * Optional second entity of this action together with its field name
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("source", source);
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public A getObject() {
      return object;
    }

    /**
     * Source or location where the action originated or a starting point for this action.
     */
    public Optional<B> getSource() {
      return source;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public SetAction setObject(final A object) {
      this.object = object;
      return this;
    }

    /**
     * Source or location where the action originated or a starting point for this action.
     */
    public SetAction setSource(final B source) {
      this.source = Optional.of(source);
      return this;
    }
  }

  /**
   * Required object plus optional to: the second entity pair fills to, and write emits it under
   * "to".
   */
  public static class SendAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {
    @Required
    private A object;

    private Optional<B> to = (Optional<B>) Optional.EMPTY;

    public SendAction(A _object) {
      super(_object);
      this.object = _object;
    }

    public SendAction(A _object, Optional<B> _to) {
      super(_object);
      this.object = _object;
      this.to = _to;
    }

    /**
     * Example: entities [("object", O), ("to", R)] set object O and to R; with only the first
     * pair, to stays at its EMPTY initializer.
     */
    public static SendAction read(JsonNode json, final action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final var entities = actionName.getEntities();
      final var i = entities.iterator();
      final var obj0 = i.next();
      final var sendAction = new SendAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj0.getFirst()), obj0.getSecond()));
      if (i.hasNext()){
        final var obj1 = i.next();
        sendAction.setTo(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj1.getFirst()), obj1.getSecond()));
      }
      return sendAction;
    }

    /**
     * Writes object and, if present, to; the optional key is left out rather than written as null.
     */
    public static JsonNode write(final SendAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      final var objectJson = IntentUtils.writeIntentionEntity(action.object);
      json.setAll((ObjectNode) IntentUtils.writeWrapName(objectJson, "object"));
      if (action.to.isPresent()) {
        final var sourceJson = IntentUtils.writeIntentionEntity((IntentionEntity) action.to.get());
        json.setAll((ObjectNode) IntentUtils.writeWrapName(sourceJson, "to"));
      }
      return json;
    }

    /**
     * Pairs "to" with the current Optional, matching write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("to", to);
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public A getObject() {
      return object;
    }

    /**
     * Target or location where the action is directed to.
     */
    public Optional<B> getTo() {
      return to;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public SendAction setObject(final A object) {
      this.object = object;
      return this;
    }

    /**
     * Target or location where the action is directed to.
     */
    public SendAction setTo(final B to) {
      this.to = Optional.of(to);
      return this;
    }
  }

  /**
   * Single required object; read uses only the first entity pair.
   */
  public static class SearchAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public SearchAction(A _object) {
      super(_object);
      this.object = _object;
    }

    public static SearchAction read(JsonNode json, final action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      // The result is cast unchecked. Anything that is not a Pair fails here with
      // ClassCastException.
      final var entity = actionName.getEntities().get(0);
      // The entity name from the pair, not the key, is what readIntentionEntity is given to build
      // the entity.
      return new SearchAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.getFirst()), entity.getSecond()));
    }

    /**
     * Returns a fresh node holding only the wrapped object fields.
     */
    public static JsonNode write(final SearchAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      final var objectJson = IntentUtils.writeIntentionEntity(action.object);
      json.setAll((ObjectNode) IntentUtils.writeWrapName(objectJson, "object"));
      return json;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public A getObject() {
      return object;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public SearchAction setObject(final A object) {
      this.object = object;
      return this;
    }
  }

  /**
   * Required object plus optional with, filled from a second entity pair.
   */
  public static class ScanAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {
    @Required
    private A object;
    private Optional<B> with = (Optional<B>) Optional.EMPTY;

    public ScanAction(A _object) {
      super(_object);
      this.object = _object;
    }

    public ScanAction(A _object, Optional<B> _with) {
      super(_object);
      this.object = _object;
      this.with = _with;
    }

    /**
     * Reads at most two pairs and leaves any third unread. Example: [("object", O), ("with", W)]
     * sets with from W.
     */
    public static ScanAction read(JsonNode json, final action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final var entities = actionName.getEntities();
      final var i = entities.iterator();
      final var obj0 = i.next();
      final var scanAction = new ScanAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj0.getFirst()), obj0.getSecond()));
      if (i.hasNext()){
        final var obj1 = i.next();
        scanAction.setWith(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj1.getFirst()), obj1.getSecond()));
      }
      return scanAction;
    }

    /**
     * Emits with under "with" only when present; otherwise the output matches a single-entity
     * action's.
     */
    public static JsonNode write(final ScanAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      final var objectJson = IntentUtils.writeIntentionEntity(action.object);
      json.setAll((ObjectNode) IntentUtils.writeWrapName(objectJson, "object"));
      if (action.with.isPresent()) {
        final var sourceJson = IntentUtils.writeIntentionEntity((IntentionEntity) action.with.get());
        json.setAll((ObjectNode) IntentUtils.writeWrapName(sourceJson, "with"));
      }
      return json;
    }

    /**
     * The key "with" matches write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("with", with);
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public A getObject() {
      return object;
    }

    /**
     * A secondary aspect of this action.
     */
    public Optional<B> getWith() {
      return with;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public ScanAction setObject(final A object) {
      this.object = object;
      return this;
    }

    /**
     * A secondary aspect of this action.
     */
    public ScanAction setWith(final B with) {
      this.with = Optional.of(with);
      return this;
    }
  }

  /**
   * Single-entity action: read takes entity 0, and write emits "object".
   */
  public static class RunAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public RunAction(A _object) {
      super(_object);
      this.object = _object;
    }

    public static RunAction read(JsonNode json, final action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      // var infers the pair type from getEntities, so getFirst and getSecond are typed without a
      // cast.
      final var entity = actionName.getEntities().get(0);
      return new RunAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.getFirst()), entity.getSecond()));
    }

    /**
     * objectJson is the entity's own JSON; writeWrapName applies the "object" key, and its result
     * is what gets merged.
     */
    public static JsonNode write(final RunAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      final var objectJson = IntentUtils.writeIntentionEntity(action.object);
      json.setAll((ObjectNode) IntentUtils.writeWrapName(objectJson, "object"));
      return json;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public A getObject() {
      return object;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public RunAction setObject(final A object) {
      this.object = object;
      return this;
    }
  }

  /**
   * Single-object action with the same contract as RunAction.
   */
  public static class RotateAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public RotateAction(A _object) {
      super(_object);
      this.object = _object;
    }

    /**
     * Entity pairs beyond the first are never read.
     */
    public static RotateAction read(JsonNode json, final action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final var entity = actionName.getEntities().get(0);
      return new RotateAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.getFirst()), entity.getSecond()));
    }

    /**
     * If writeWrapName returns another node type, the ObjectNode cast fails with
     * ClassCastException before setAll runs.
     */
    public static JsonNode write(final RotateAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      final var objectJson = IntentUtils.writeIntentionEntity(action.object);
      json.setAll((ObjectNode) IntentUtils.writeWrapName(objectJson, "object"));
      return json;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public A getObject() {
      return object;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public RotateAction setObject(final A object) {
      this.object = object;
      return this;
    }
  }

  public static class RestoreAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public RestoreAction(A _object) {
      super(_object);
      this.object = _object;
    }

    /**
     * An empty entity list has no element 0, so no action can be read from it.
     */
    public static RestoreAction read(JsonNode json, final action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final var entity = actionName.getEntities().get(0);
      return new RestoreAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.getFirst()), entity.getSecond()));
    }

    /**
     * Always exactly one merge into a new node.
     */
    public static JsonNode write(final RestoreAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      final var objectJson = IntentUtils.writeIntentionEntity(action.object);
      json.setAll((ObjectNode) IntentUtils.writeWrapName(objectJson, "object"));
      return json;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public A getObject() {
      return object;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public RestoreAction setObject(final A object) {
      this.object = object;
      return this;
    }
  }

  public static class RequireAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public RequireAction(A _object) {
      super(_object);
      this.object = _object;
    }

    /**
     * readWrapName runs before readIntentionEntity; if it throws, readIntentionEntity is never
     * called.
     */
    public static RequireAction read(JsonNode json, final action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final var entity = actionName.getEntities().get(0);
      return new RequireAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.getFirst()), entity.getSecond()));
    }

    /**
     * Creates a fresh node per call, so a caller may modify the result without affecting later
     * writes.
     */
    public static JsonNode write(final RequireAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      final var objectJson = IntentUtils.writeIntentionEntity(action.object);
      json.setAll((ObjectNode) IntentUtils.writeWrapName(objectJson, "object"));
      return json;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public A getObject() {
      return object;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public RequireAction setObject(final A object) {
      this.object = object;
      return this;
    }
  }

  public static class RepostAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public RepostAction(A _object) {
      super(_object);
      this.object = _object;
    }

    /**
     * Fixed read at index 0; the key and the entity name both come from that one pair.
     */
    public static RepostAction read(JsonNode json, final action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final var entity = actionName.getEntities().get(0);
      return new RepostAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.getFirst()), entity.getSecond()));
    }

    /**
     * Always writes under "object", independent of the key that read used.
     */
    public static JsonNode write(final RepostAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      final var objectJson = IntentUtils.writeIntentionEntity(action.object);
      json.setAll((ObjectNode) IntentUtils.writeWrapName(objectJson, "object"));
      return json;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public A getObject() {
      return object;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public RepostAction setObject(final A object) {
      this.object = object;
      return this;
    }
  }

  /**
   * Required object plus optional to; write adds "to" only when it is present.
   */
  public static class ReplyAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {
    @Required
    private A object;
    private Optional<B> to = (Optional<B>) Optional.EMPTY;

    public ReplyAction(A _object) {
      super(_object);
      this.object = _object;
    }

    public ReplyAction(A _object, Optional<B> _to) {
      super(_object);
      this.object = _object;
      this.to = _to;
    }

    /**
     * The hasNext check guards the second pair, so a one-entity action name is valid; third and
     * later pairs are ignored.
     */
    public static ReplyAction read(JsonNode json, final action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final var entities = actionName.getEntities();
      final var i = entities.iterator();
      final var obj0 = i.next();
      final var replyAction = new ReplyAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj0.getFirst()), obj0.getSecond()));
      if (i.hasNext()){
        final var obj1 = i.next();
        replyAction.setTo(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, obj1.getFirst()), obj1.getSecond()));
      }
      return replyAction;
    }

    /**
     * Example: object O with to at EMPTY writes only O's wrapped fields; after setTo(R), a second
     * merge adds R's fields under "to".
     */
    public static JsonNode write(final ReplyAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      final var objectJson = IntentUtils.writeIntentionEntity(action.object);
      json.setAll((ObjectNode) IntentUtils.writeWrapName(objectJson, "object"));
      if (action.to.isPresent()) {
        final var sourceJson = IntentUtils.writeIntentionEntity((IntentionEntity) action.to.get());
        json.setAll((ObjectNode) IntentUtils.writeWrapName(sourceJson, "to"));
      }
      return json;
    }

    /**
     * Reports "to" with the field's current Optional.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("to", to);
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public A getObject() {
      return object;
    }

    /**
     * Target or location where the action is directed to.
     */
    public Optional<B> getTo() {
      return to;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public ReplyAction setObject(final A object) {
      this.object = object;
      return this;
    }

    /**
     * Target or location where the action is directed to.
     */
    public ReplyAction setTo(final B to) {
      this.to = Optional.of(to);
      return this;
    }
  }

  /**
   * Single-entity action with one required object, read from index 0 and written under "object".
   */
  public static class RegisterAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public RegisterAction(A _object) {
      super(_object);
      this.object = _object;
    }

    /**
     * Any second pair in the action name is left unread.
     */
    public static RegisterAction read(JsonNode json, final action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final var entity = actionName.getEntities().get(0);
      return new RegisterAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.getFirst()), entity.getSecond()));
    }

    /**
     * Exactly one setAll call, so the node holds only the object's wrapped fields.
     */
    public static JsonNode write(final RegisterAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      final var objectJson = IntentUtils.writeIntentionEntity(action.object);
      json.setAll((ObjectNode) IntentUtils.writeWrapName(objectJson, "object"));
      return json;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public A getObject() {
      return object;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public RegisterAction setObject(final A object) {
      this.object = object;
      return this;
    }
  }

  /**
   * Single required object, following the same read and write pattern as RegisterAction.
   */
  public static class RefreshAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public RefreshAction(A _object) {
      super(_object);
      this.object = _object;
    }

    /**
     * The whole action depends on the first pair; its key goes to readWrapName and its entity name
     * to readIntentionEntity.
     */
    public static RefreshAction read(JsonNode json, final action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final var entity = actionName.getEntities().get(0);
      return new RefreshAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.getFirst()), entity.getSecond()));
    }

    /**
     * Builds a new node per call from IntentUtils.objectMapper.
     */
    public static JsonNode write(final RefreshAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      final var objectJson = IntentUtils.writeIntentionEntity(action.object);
      json.setAll((ObjectNode) IntentUtils.writeWrapName(objectJson, "object"));
      return json;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public A getObject() {
      return object;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public RefreshAction setObject(final A object) {
      this.object = object;
      return this;
    }
  }

  /**
   * Single-entity action; only the object field is read and written.
   */
  public static class RecoverAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public RecoverAction(A _object) {
      super(_object);
      this.object = _object;
    }

    /**
     * Constructed without a type argument, so the result is the raw RecoverAction.
     */
    public static RecoverAction read(JsonNode json, final action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final var entity = actionName.getEntities().get(0);
      return new RecoverAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.getFirst()), entity.getSecond()));
    }

    /**
     * Throws ClassCastException at the cast if the wrapped result is not an ObjectNode.
     */
    public static JsonNode write(final RecoverAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      final var objectJson = IntentUtils.writeIntentionEntity(action.object);
      json.setAll((ObjectNode) IntentUtils.writeWrapName(objectJson, "object"));
      return json;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public A getObject() {
      return object;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public RecoverAction setObject(final A object) {
      this.object = object;
      return this;
    }
  }

  /**
   * Single-entity action with one required object.
   */
  public static class RecommendAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public RecommendAction(A _object) {
      super(_object);
      this.object = _object;
    }

    /**
     * Example: entities [("object", E)] give an action whose object is built from E; extra pairs
     * change nothing.
     */
    public static RecommendAction read(JsonNode json, final action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final var entity = actionName.getEntities().get(0);
      return new RecommendAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, entity.getFirst()), entity.getSecond()));
    }

    /**
     * The key is the fixed literal "object", whatever key the action name used on input.
     */
    public static JsonNode write(final RecommendAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      final var objectJson = IntentUtils.writeIntentionEntity(action.object);
      json.setAll((ObjectNode) IntentUtils.writeWrapName(objectJson, "object"));
      return json;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public A getObject() {
      return object;
    }

    /**
     * Entity that the action took place on
     */
    @Required
    public RecommendAction setObject(final A object) {
      this.object = object;
      return this;
    }
  }

  /**
   * Required object plus optional from; unlike most neighbours, write reads through the getters
   * rather than the fields.
   */
  public static class ReceiveAction<
    A extends IntentionEntity<?, ?>,
    B extends IntentionEntity<?, ?>
    >
    extends IntentionAction2Option<A, B>
  {

    /**
     * Declared before object but initialized the same way: the shared EMPTY Optional until set.
     */
    private Optional<B> from = (Optional<B>) Optional.EMPTY;

    @Required
    private A object;

    public ReceiveAction(A object)
    {
      super(object);
      this.object = object;
    }

    /**
     * Stores from as passed, so it should be a non-null Optional, because write calls isPresent on
     * it.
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

    @Required
    public ReceiveAction setObject(A object)
    {
      this.object = object;
      return this;
    }

    public ReceiveAction setFrom(B from)
    {
      this.from = Optional.of(from);
      return this;
    }

    /**
     * The parameter named entityNames is the action name: its first pair fills object, and a
     * second pair, if present, fills from.
     */
    public static ReceiveAction read(
      JsonNode json
      , action.ActionName entityNames)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      Iterator<Pair<String, action.EntityName>> i = entityNames.getEntities().iterator();
      Pair<String, action.EntityName> name = i.next();

      ReceiveAction action = new ReceiveAction(IntentUtils.readIntentionEntity(
        IntentUtils.readWrapName(json, name.getFirst()), name.getSecond()));
      if (i.hasNext()) {
        Pair<String, action.EntityName> name1 = i.next();
        action.setFrom(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, name1.getFirst()), name1.getSecond()));
      }

      return action;
    }

    /**
     * Calls getObject and getFrom, so a subclass overriding those getters would change what is
     * written.
     */
    public static JsonNode write(ReceiveAction action)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      root.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

      if(action.getFrom().isPresent()) {
        // action is a raw type here, so get() returns Object and the cast to
        // IntentionEntity is needed for writeIntentionEntity. The ObjectNode cast throws
        // ClassCastException if the wrapped result is not that node type.
        root.setAll((ObjectNode)
          IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.getFrom().get()), "from"));
      }
      return root;
    }

    /**
     * The key "from" matches write.
     */
    @Override
      public Pair<String, Optional<B>> __2() {
        return new Pair<String, Optional<B>>("from", from);
      }


  }

  /**
   * Required object plus optional when, with the same structure as ReceiveAction.
   */
  public static class RebootAction<
    A extends IntentionEntity<?, ?>,
    B extends IntentionEntity<?, ?>
    >
    extends IntentionAction2Option<A, B>
  {

    private Optional<B> when = (Optional<B>) Optional.EMPTY;

    @Required
    private A object;

    public RebootAction(A object)
    {
      super(object);
      this.object = object;
    }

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

    public RebootAction setWhen(B when)
    {
      this.when = Optional.of(when);
      return this;
    }

    /**
     * Example: [("object", O), ("when", W)] set when from W, while [("object", O)] leaves when at
     * its EMPTY initializer.
     */
    public static RebootAction read(
      JsonNode json
      , action.ActionName entityNames)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      Iterator<Pair<String, action.EntityName>> i = entityNames.getEntities().iterator();
      Pair<String, action.EntityName> name = i.next();

      RebootAction action = new RebootAction(IntentUtils.readIntentionEntity(
        IntentUtils.readWrapName(json, name.getFirst()), name.getSecond()));
      if (i.hasNext()) {
        Pair<String, action.EntityName> name1 = i.next();
        action.setWhen(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, name1.getFirst()), name1.getSecond()));
      }

      return action;
    }

    /**
     * getWhen is called twice, once for isPresent and once for get, and both calls see the same
     * field value.
     */
    public static JsonNode write(RebootAction action)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      root.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

      if(action.getWhen().isPresent()) {
        root.setAll((ObjectNode)
          IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.getWhen().get()), "when"));
      }
      return root;
    }

    /**
     * The key "when" matches write.
     */
    @Override
      public Pair<String, Optional<B>> __2() {
        return new Pair<String, Optional<B>>("when", when);
      }


  }

  /**
   * Single required object; read uses index 0, and write uses the key "object".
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

    @Required
    public ReadAction setObject(A object)
    {
      this.object = object;
      return this;
    }

    public static ReadAction read(
      JsonNode json
      , action.ActionName entityNames)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      // Single-entity actions take exactly one name pair, the first entity, rather than
      // iterating. The pair's first is the JSON key and its second the entity name. The
      // unchecked cast means a pair of another shape fails only when its fields are used.
      Pair<String, action.EntityName> name = entityNames.getEntities().get(0);
      return new ReadAction(IntentUtils.readIntentionEntity(
        IntentUtils.readWrapName(json, name.getFirst()),
        name.getSecond()));
    }

    /**
     * Goes through getObject rather than the field; the result is the same unless getObject is
     * overridden.
     */
    public static JsonNode write(ReadAction action)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      root.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

      return root;
    }

  }

  /**
   * Single-entity action holding one required object.
   */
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

    /**
     * Builds the action from the first pair only; entityNames may list more, but they are ignored.
     */
    public static ReInputAction read(
      JsonNode json
      , action.ActionName entityNames)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      Pair<String, action.EntityName> name = entityNames.getEntities().get(0);
      return new ReInputAction(IntentUtils.readIntentionEntity(
        IntentUtils.readWrapName(json, name.getFirst()),
        name.getSecond()));
    }

    /**
     * Emits just the object, wrapped under "object", into a new node.
     */
    public static JsonNode write(ReInputAction action)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      root.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

      return root;
    }

  }

  /**
   * Single required object, read and written like ReadAction.
   */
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

    /**
     * Index 0 provides both the JSON key for readWrapName and the entity name for
     * readIntentionEntity.
     */
    public static ProjectAction read(
      JsonNode json
      , action.ActionName entityNames)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      Pair<String, action.EntityName> name = entityNames.getEntities().get(0);
      return new ProjectAction(IntentUtils.readIntentionEntity(
        IntentUtils.readWrapName(json, name.getFirst()),
        name.getSecond()));
    }

    /**
     * A cast failure or a checked exception from the IntentUtils calls stops the write before
     * anything is returned.
     */
    public static JsonNode write(ProjectAction action)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      root.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

      return root;
    }

  }

  /**
   * Single-entity action with the same accessor and conversion layout as ProjectAction.
   */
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

    /**
     * Extra entity pairs beyond the first do not affect the result.
     */
    public static PostAction read(
      JsonNode json
      , action.ActionName entityNames)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      Pair<String, action.EntityName> name = entityNames.getEntities().get(0);
      return new PostAction(IntentUtils.readIntentionEntity(
        IntentUtils.readWrapName(json, name.getFirst()),
        name.getSecond()));
    }

    /**
     * The output never depends on the action name; the key is always "object".
     */
    public static JsonNode write(PostAction action)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      root.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

      return root;
    }

  }

  /**
   * Single required object entity.
   */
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

    /**
     * Example: entities [("object", E)] produce an action whose object is built from E; an empty
     * list cannot produce one.
     */
    public static PlayAction read(
      JsonNode json
      , action.ActionName entityNames)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      Pair<String, action.EntityName> name = entityNames.getEntities().get(0);
      return new PlayAction(IntentUtils.readIntentionEntity(
        IntentUtils.readWrapName(json, name.getFirst()),
        name.getSecond()));
    }

    /**
     * Reads the object through getObject and merges its wrapped form into a new node.
     */
    public static JsonNode write(PlayAction action)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      root.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

      return root;
    }

  }

  /**
   * Single-entity action with one required object.
   */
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

    /**
     * Constructed without a type argument, so the returned action is raw.
     */
    public static PinAction read(
      JsonNode json
      , action.ActionName entityNames)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      Pair<String, action.EntityName> name = entityNames.getEntities().get(0);
      return new PinAction(IntentUtils.readIntentionEntity(
        IntentUtils.readWrapName(json, name.getFirst()),
        name.getSecond()));
    }

    /**
     * Exactly one merge, so the result holds only the fields of the "object" wrapping.
     */
    public static JsonNode write(PinAction action)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      root.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

      return root;
    }

  }

  /**
   * Single-entity action whose only field is named to rather than object: the first pair fills it,
   * and write emits it under "to".
   */
  public static class PayAction<
    A extends IntentionEntity<?, ?>
    >
    extends IntentionAction1<A>
  {

    /**
     * Required to field; this class has no object field.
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

    /**
     * The first pair fills to; that pair's own key is passed to readWrapName, while write always
     * uses "to".
     */
    public static PayAction read(
      JsonNode json
      , action.ActionName entityNames)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      Pair<String, action.EntityName> name = entityNames.getEntities().get(0);
      return new PayAction(IntentUtils.readIntentionEntity(
        IntentUtils.readWrapName(json, name.getFirst()),
        name.getSecond()));
    }

    /**
     * Emits "to" rather than "object", the one difference from the other single-entity writes.
     */
    public static JsonNode write(PayAction action)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      root.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getTo()), "to"));

      return root;
    }

    /**
     * Reports the first slot as "to" with the current field, matching write's key; the
     * single-entity classes whose field is named object do not override __1.
     */
    @Override
      public Pair<String, A> __1() {
        return new Pair<String, A>("to", to);
      }

  }

  /**
   * Single required object entity.
   */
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

    /**
     * Only the first pair is used; a second pair, if present, is ignored.
     */
    public static PauseAction read(
      JsonNode json
      , action.ActionName entityNames)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      Pair<String, action.EntityName> name = entityNames.getEntities().get(0);
      return new PauseAction(IntentUtils.readIntentionEntity(
        IntentUtils.readWrapName(json, name.getFirst()),
        name.getSecond()));
    }

    /**
     * Writes the object under "object" into a fresh node.
     */
    public static JsonNode write(PauseAction action)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      root.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

      return root;
    }

  }

  /**
   * Action with a required content entity and an optional from; the write keys and the __1 and __2
   * pairs all use the names content and from.
   */
  public static class OrderAction<
    A extends IntentionEntity<?, ?>,
    B extends IntentionEntity<?, ?>
    >
    extends IntentionAction2Option<A, B>
  {

    /**
     * Optional from, starting at the shared EMPTY constant.
     */
    private Optional<B> from = (Optional<B>) Optional.EMPTY;

    @Required
    private A content;

    public OrderAction(A content)
    {
      super(content);
      this.content = content;
    }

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

    /**
     * The first pair fills content, and a second pair, if any, fills from. Example: [("content",
     * C), ("from", F)] gives content C and from F.
     */
    public static OrderAction read(
      JsonNode json
      , action.ActionName entityNames)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      Iterator<Pair<String, action.EntityName>> i = entityNames.getEntities().iterator();
      Pair<String, action.EntityName> name = i.next();

      OrderAction action = new OrderAction(IntentUtils.readIntentionEntity(
        IntentUtils.readWrapName(json, name.getFirst()), name.getSecond()));
      if (i.hasNext()) {
        Pair<String, action.EntityName> name1 = i.next();
        action.setFrom(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, name1.getFirst()), name1.getSecond()));
      }

      return action;
    }

    /**
     * Writes "content" first, then "from" when present; no "object" key is written.
     */
    public static JsonNode write(OrderAction action)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      root.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getContent()), "content"));

      if(action.getFrom().isPresent()) {
        root.setAll((ObjectNode)
          IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.getFrom().get()), "from"));
      }
      return root;
    }

    /**
     * Reports "content" as the first slot, matching write.
     */
    @Override
      public Pair<String, A> __1() {
        return new Pair<String, A>("content", content);
      }
    /**
     * Reports "from" for the optional slot, paired with the current Optional.
     */
    @Override
      public Pair<String, Optional<B>> __2() {
        return new Pair<String, Optional<B>>("from", from);
      }


  }

  /**
   * Single-entity action with one required object.
   */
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

    /**
     * Reads only the first pair into the object.
     */
    public static OptimizeAction read(
      JsonNode json
      , action.ActionName entityNames)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      Pair<String, action.EntityName> name = entityNames.getEntities().get(0);
      return new OptimizeAction(IntentUtils.readIntentionEntity(
        IntentUtils.readWrapName(json, name.getFirst()),
        name.getSecond()));
    }

    /**
     * Produces a new node holding the wrapped object fields.
     */
    public static JsonNode write(OptimizeAction action)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      root.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

      return root;
    }

  }

  /**
   * Single required object, same pattern as OptimizeAction.
   */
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

    /**
     * Example: entities [("object", E), ("x", F)] read E and never look at F.
     */
    public static OpenAction read(
      JsonNode json
      , action.ActionName entityNames)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      Pair<String, action.EntityName> name = entityNames.getEntities().get(0);
      return new OpenAction(IntentUtils.readIntentionEntity(
        IntentUtils.readWrapName(json, name.getFirst()),
        name.getSecond()));
    }

    /**
     * Always uses the literal key "object".
     */
    public static JsonNode write(OpenAction action)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      root.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

      return root;
    }

  }

  /**
   * Required object plus optional source.
   */
  public static class ModifyAction<
    A extends IntentionEntity<?, ?>,
    B extends IntentionEntity<?, ?>
    >
    extends IntentionAction2Option<A, B>
  {

    private Optional<B> source = (Optional<B>) Optional.EMPTY;

    @Required
    private A object;

    public ModifyAction(A object)
    {
      super(object);
      this.object = object;
    }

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

    public ModifyAction setSource(B source)
    {
      this.source = Optional.of(source);
      return this;
    }

    /**
     * The first pair fills object and the second, if present, fills source; pairs after the second
     * are not read.
     */
    public static ModifyAction read(
      JsonNode json
      , action.ActionName entityNames)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      Iterator<Pair<String, action.EntityName>> i = entityNames.getEntities().iterator();
      Pair<String, action.EntityName> name = i.next();

      ModifyAction action = new ModifyAction(IntentUtils.readIntentionEntity(
        IntentUtils.readWrapName(json, name.getFirst()), name.getSecond()));
      if (i.hasNext()) {
        Pair<String, action.EntityName> name1 = i.next();
        action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(json, name1.getFirst()), name1.getSecond()));
      }

      return action;
    }

    /**
     * Writes object, then source only when present, both through the getters.
     */
    public static JsonNode write(ModifyAction action)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      root.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.getObject()), "object"));

      if(action.getSource().isPresent()) {
        root.setAll((ObjectNode)
          IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.getSource().get()), "source"));
      }
      return root;
    }

    /**
     * The key "source" matches write.
     */
    @Override
      public Pair<String, Optional<B>> __2() {
        return new Pair<String, Optional<B>>("source", source);
      }


  }

  /**
   * Single-entity action written with generic static methods, so read returns ExitAction<A> with A
   * inferred at the call site.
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

    @Required
    public ExitAction<A> setObject(A object) {
      this.object = object;
      return this;
    }

    /**
     * Declares its own A, independent of the class's A, so it accepts any ExitAction<A> without
     * raw types.
     */
    public static <A extends IntentionEntity<?, ?>> JsonNode write(ExitAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // The wrapped result is cast to ObjectNode and merged, so writeWrapName must return an
      // object node here or a ClassCastException follows.
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return objectNode;
    }

    /**
     * The caller's target type fixes A; because of erasure, the entity from readIntentionEntity is
     * assigned to A without a run-time check, so a mismatch surfaces only where it is later used
     * as A.
     */
    public static <A extends IntentionEntity<?, ?>> ExitAction<A> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> pair = actionName.getEntities().get(0);
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      return new ExitAction<>(primaryEntityRef);
    }
  }

  /**
   * Single-object action with generic read and write, the same as ExitAction.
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

    @Required
    public DowndipAction<A> setObject(A object) {
      this.object = object;
      return this;
    }

    /**
     * The output holds only the wrapped "object" fields.
     */
    public static <A extends IntentionEntity<?, ?>> JsonNode write(DowndipAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return objectNode;
    }

    /**
     * Reads index 0 only; the returned action's A is inferred from the call site.
     */
    public static <A extends IntentionEntity<?, ?>> DowndipAction<A> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> pair = actionName.getEntities().get(0);
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      return new DowndipAction<>(primaryEntityRef);
    }
  }

  /**
   * Required object plus optional targetCollection, with generic read and write.
   */
  public static class EditAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
    @Required private A object;
    /**
     * Optional targetCollection; both constructors first set it to the shared EMPTY Optional.
     */
    private Optional<B> targetCollection;

    public EditAction(A object) {
      super(object);
      this.targetCollection = (Optional<B>) Optional.EMPTY;
      this.object = object;
    }

    /**
     * Sets targetCollection to EMPTY and then to the argument, so the argument is the value that
     * remains.
     */
    public EditAction(A object, Optional<B> targetCollection) {
      super(object);
      this.targetCollection = (Optional<B>) Optional.EMPTY;
      this.object = object;
      this.targetCollection = targetCollection;
    }

    /**
     * The key "targetCollection" matches write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("targetCollection", this.targetCollection);
    }

    @Required
    public A getObject() {
      return object;
    }

    @Required
    public EditAction<A, B> setObject(A object) {
      this.object = object;
      return this;
    }

    public Optional<B> getTargetCollection() {
      return targetCollection;
    }

    public EditAction<A, B> setTargetCollection(B targetCollection) {
      this.targetCollection = Optional.of(targetCollection);
      return this;
    }

    /**
     * Because action is typed EditAction<A, B>, targetCollection.get() is a B, so no cast is
     * needed before writeIntentionEntity.
     */
    public static <A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> JsonNode write(EditAction<A, B> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      if(action.targetCollection.isPresent()) {
        objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.targetCollection.get()), "targetCollection"));
      }
      return objectNode;
    }

    /**
     * Example: [("object", O)] leaves targetCollection at EMPTY, while [("object", O),
     * ("targetCollection", T)] sets it from T. The local editAction is raw and is returned as
     * EditAction<A, B> through an unchecked conversion.
     */
    public static <A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> EditAction<A, B> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair<String, action.EntityName> pair = iterator.next();
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      EditAction editAction = new EditAction(primaryEntityRef);
      // the second entity is optional
      if(iterator.hasNext()) {
        // Reuses the pair variable for the second entry, since the first pair is no longer needed
        // once the primary entity is read.
        pair = iterator.next();
        B targetCollectionEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
        editAction.setTargetCollection(targetCollectionEntityRef);
      }
      return editAction;
    }
  }

  /**
   * Single-entity generic action with one required object.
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

    @Required
    public FullScreenAction<A> setObject(A object) {
      this.object = object;
      return this;
    }

    /**
     * Generic over A, so a typed FullScreenAction is passed without raw conversion.
     */
    public static <A extends IntentionEntity<?, ?>> JsonNode write(FullScreenAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return objectNode;
    }

    /**
     * Only the first pair is read, and A comes from the caller's expected type.
     */
    public static <A extends IntentionEntity<?, ?>> FullScreenAction<A> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> pair = actionName.getEntities().get(0);
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      return new FullScreenAction<>(primaryEntityRef);
    }
  }

  /**
   * Single-entity generic action with one required object.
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

    @Required
    public HangUpAction<A> setObject(A object) {
      this.object = object;
      return this;
    }

    /**
     * Writes the object under "object" into a fresh node.
     */
    public static <A extends IntentionEntity<?, ?>> JsonNode write(HangUpAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return objectNode;
    }

    /**
     * Any entity pairs after index 0 are ignored.
     */
    public static <A extends IntentionEntity<?, ?>> HangUpAction<A> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> pair = actionName.getEntities().get(0);
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      return new HangUpAction<>(primaryEntityRef);
    }
  }

  /**
   * Single-entity generic action with one required object.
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

    @Required
    public InformAction<A> setObject(A object) {
      this.object = object;
      return this;
    }

    /**
     * A ClassCastException from the ObjectNode cast stops the write before putAll runs.
     */
    public static <A extends IntentionEntity<?, ?>> JsonNode write(InformAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return objectNode;
    }

    /**
     * Example: [("object", E)] returns an InformAction whose object is built from E.
     */
    public static <A extends IntentionEntity<?, ?>> InformAction<A> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> pair = actionName.getEntities().get(0);
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      return new InformAction<>(primaryEntityRef);
    }
  }

  /**
   * Single-entity generic action with one required object.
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

    @Required
    public InstallAction<A> setObject(A object) {
      this.object = object;
      return this;
    }

    /**
     * One putAll call, so the output carries only the fields of the wrapped object.
     */
    public static <A extends IntentionEntity<?, ?>> JsonNode write(InstallAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return objectNode;
    }

    /**
     * The primary entity is read and assigned to A without a run-time type check, because of
     * erasure.
     */
    public static <A extends IntentionEntity<?, ?>> InstallAction<A> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> pair = actionName.getEntities().get(0);
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      return new InstallAction<>(primaryEntityRef);
    }
  }

  /**
   * Single-entity action whose field is to: the first pair fills it, and write emits it under
   * "to".
   */
  public static class JumpAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required private A to;

    public JumpAction(A object) {
      super(object);
      this.to = object;
    }

    /**
     * Overrides the first slot to report "to", matching write.
     */
    @Override
    public Pair<String, A> __1() {
      return new Pair<>("to", this.to);
    }

    @Required
    public A getTo() {
      return to;
    }

    @Required
    public JumpAction<A> setTo(A object) {
      this.to = object;
      return this;
    }

    /**
     * Writes to under "to"; the key never depends on the key read used.
     */
    public static <A extends IntentionEntity<?, ?>> JsonNode write(JumpAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.to), "to"));
      return objectNode;
    }

    /**
     * The first pair's key and entity name build the to entity; later pairs are ignored.
     */
    public static <A extends IntentionEntity<?, ?>> JumpAction<A> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> pair = actionName.getEntities().get(0);
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      return new JumpAction<>(primaryEntityRef);
    }
  }

  /**
   * Single-entity generic action with one required object.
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

    @Required
    public LiftUpAction<A> setObject(A object) {
      this.object = object;
      return this;
    }

    /**
     * The output holds only the "object" fields.
     */
    public static <A extends IntentionEntity<?, ?>> JsonNode write(LiftUpAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return objectNode;
    }

    /**
     * Reads index 0 of the entity list only.
     */
    public static <A extends IntentionEntity<?, ?>> LiftUpAction<A> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> pair = actionName.getEntities().get(0);
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      return new LiftUpAction<>(primaryEntityRef);
    }
  }

  /**
   * Required object plus optional about, with generic read and write.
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
     * Sets about to EMPTY and then overwrites it with the argument.
     */
    public LikeAction(A object, Optional<B> about) {
      super(object);
      this.about = (Optional<B>) Optional.EMPTY;
      this.object = object;
      this.about = about;
    }

    /**
     * The key "about" matches write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("about", this.about);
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

    public LikeAction<A, B> setAbout(B about) {
      this.about = Optional.of(about);
      return this;
    }

    /**
     * Because action is typed, about.get() returns B, so writeIntentionEntity needs no cast.
     */
    public static <A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> JsonNode write(LikeAction<A, B> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      if(action.about.isPresent()) {
        objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.about.get()), "about"));
      }
      return objectNode;
    }

    /**
     * Example: [("object", O), ("about", X)] sets about from X, while a single pair leaves about
     * at EMPTY; likeAction is raw and is returned through an unchecked conversion.
     */
    public static <A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> LikeAction<A, B> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair<String, action.EntityName> pair = iterator.next();
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      LikeAction likeAction = new LikeAction(primaryEntityRef);
      // the second entity is optional
      if(iterator.hasNext()) {
        pair = iterator.next();
        B secondEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
        likeAction.setAbout(secondEntityRef);
      }
      return likeAction;
    }
  }

  /**
   * Single-entity generic action with one required object.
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

    @Required
    public ListenAction<A> setObject(A object) {
      this.object = object;
      return this;
    }

    /**
     * Writes the object under "object".
     */
    public static <A extends IntentionEntity<?, ?>> JsonNode write(ListenAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return objectNode;
    }

    /**
     * Only the first pair is used.
     */
    public static <A extends IntentionEntity<?, ?>> ListenAction<A> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> pair = actionName.getEntities().get(0);
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      return new ListenAction<>(primaryEntityRef);
    }
  }

  /**
   * Single-entity generic action with one required object.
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

    @Required
    public LockAction<A> setObject(A object) {
      this.object = object;
      return this;
    }

    /**
     * A fresh node per call, holding only the wrapped object fields.
     */
    public static <A extends IntentionEntity<?, ?>> JsonNode write(LockAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return objectNode;
    }

    /**
     * Example: entities [("object", E)] yield a LockAction whose object is built from E.
     */
    public static <A extends IntentionEntity<?, ?>> LockAction<A> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> pair = actionName.getEntities().get(0);
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      return new LockAction<>(primaryEntityRef);
    }
  }

  /**
   * Single-entity generic action with one required object.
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

    @Required
    public LoginAction<A> setObject(A object) {
      this.object = object;
      return this;
    }

    /**
     * One merge of the wrapped "object" node.
     */
    public static <A extends IntentionEntity<?, ?>> JsonNode write(LoginAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return objectNode;
    }

    /**
     * Pairs after index 0 are never read.
     */
    public static <A extends IntentionEntity<?, ?>> LoginAction<A> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> pair = actionName.getEntities().get(0);
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      return new LoginAction<>(primaryEntityRef);
    }
  }

  /**
   * Single-entity generic action with one required object.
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

    @Required
    public MeasureAction<A> setObject(A object) {
      this.object = object;
      return this;
    }

    /**
     * The output key is always "object".
     */
    public static <A extends IntentionEntity<?, ?>> JsonNode write(MeasureAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return objectNode;
    }

    /**
     * The primary entity's type is fixed by the caller's A, not checked at run time.
     */
    public static <A extends IntentionEntity<?, ?>> MeasureAction<A> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> pair = actionName.getEntities().get(0);
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      return new MeasureAction<>(primaryEntityRef);
    }
  }

  /**
   * Single-entity generic action with one required object.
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

    @Required
    public DownloadAction<A> setObject(A object) {
      this.object = object;
      return this;
    }

    /**
     * Writes the object under "object" into a fresh node.
     */
    public static <A extends IntentionEntity<?, ?>> JsonNode write(DownloadAction<A> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      return objectNode;
    }

    /**
     * Reads only the first pair.
     */
    public static <A extends IntentionEntity<?, ?>> DownloadAction<A> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> pair = actionName.getEntities().get(0);
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      return new DownloadAction<>(primaryEntityRef);
    }
  }

  /**
   * Required object plus optional about, the same structure as LikeAction.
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
     * Sets about to EMPTY and then to the argument, leaving the argument in place.
     */
    public DislikeAction(A object, Optional<B> about) {
      super(object);
      this.about = (Optional<B>) Optional.EMPTY;
      this.object = object;
      this.about = about;
    }

    /**
     * The key "about" matches write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("about", this.about);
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

    public DislikeAction<A, B> setAbout(B about) {
      this.about = Optional.of(about);
      return this;
    }

    /**
     * The typed action makes about.get() a B, so no cast is needed before writeIntentionEntity.
     */
    public static <A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> JsonNode write(DislikeAction<A, B> action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
      if(action.about.isPresent()) {
        objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.about.get()), "about"));
      }
      return objectNode;
    }

    /**
     * Example: [("object", O), ("about", X)] sets about from X, while one pair leaves it at EMPTY;
     * pairs after the second are not read.
     */
    public static <A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> DislikeAction<A, B> read(JsonNode jsonNode, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair<String, action.EntityName> pair = iterator.next();
      A primaryEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
      DislikeAction dislikeAction = new DislikeAction(primaryEntityRef);
      // the second entity is optional
      if(iterator.hasNext()) {
        pair = iterator.next();
        B secondEntityRef = IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonNode, pair.getFirst()), (action.EntityName)pair.getSecond());
        dislikeAction.setAbout(secondEntityRef);
      }
      return dislikeAction;
    }
  }

  /**
   * Single-entity action with one required object.
   */
  public static class CreateAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

    @Required
    private A object;

    public CreateAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Reads the first pair only; the diamond infers A from readIntentionEntity's result.
     */
    public static CreateAction read(
        JsonNode jsonElement,
        action.ActionName actionName
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> firstEntityName = actionName.getEntities().get(0);
      return new CreateAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.getFirst()),
            firstEntityName.getSecond())
      );
    }

    public static JsonNode write(CreateAction createAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode actionObject = IntentUtils.objectMapper.createObjectNode();
      // The cast throws ClassCastException if writeWrapName returns anything other than a
      // ObjectNode.
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(createAction.object), "object"));
      return actionObject;
    }

    @Required
    public A getObject() {
      return object;
    }

    /**
     * Replaces only this class's field and returns this.
     */
    @Required
    public CreateAction setObject(A object) {
      this.object = object;
      return this;
    }
  }

  /**
   * Required object plus optional source; read fills source from a second pair.
   */
  public static class DeactivateAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    /**
     * Not initialized at its declaration; both constructors assign it.
     */
    private Optional<B> source;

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

    /**
     * Example: [("object", O), ("source", S)] sets object O and source S; pairs after the second
     * are not read.
     */
    public static DeactivateAction read(
        JsonNode jsonElement,
        action.ActionName actionName
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair<String, action.EntityName> firstEntityName = iterator.next();
      DeactivateAction action = new DeactivateAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.getFirst()),
            firstEntityName.getSecond())
      );
      // The second entity is optional and only read when present
      if (iterator.hasNext()) {
        Pair<String, action.EntityName> secondEntityName = iterator.next();
        action.setSource(
            IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, secondEntityName.getFirst()),
              secondEntityName.getSecond())
        );
      }
      return action;
    }

    /**
     * Writes object and then, when present, source; an absent source leaves no key.
     */
    public static JsonNode write(DeactivateAction deactivateAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode actionObject = IntentUtils.objectMapper.createObjectNode();
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(deactivateAction.object), "object"));
      if (deactivateAction.source.isPresent()) {
        actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) deactivateAction.source.get()), "source"));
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

    public DeactivateAction setSource(B source) {
      this.source = Optional.of(source);
      return this;
    }

    /**
     * Reports "source" with the current Optional, matching write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("source", source);
    }
  }

  /**
   * Required object plus optional source, the same structure as DeactivateAction.
   */
  public static class DeleteAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    private Optional<B> source;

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

    /**
     * A second pair, when present, goes to setSource; no third pair is read.
     */
    public static DeleteAction read(
        JsonNode jsonElement,
        action.ActionName actionName
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair<String, action.EntityName> firstEntityName = iterator.next();
      DeleteAction action = new DeleteAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.getFirst()),
            firstEntityName.getSecond())
      );
      if (iterator.hasNext()) {
        Pair<String, action.EntityName> secondEntityName = iterator.next();
        action.setSource(
            IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, secondEntityName.getFirst()),
              secondEntityName.getSecond())
        );
      }
      return action;
    }

    /**
     * Merges object first, then source only if it is present.
     */
    public static JsonNode write(DeleteAction deleteAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode actionObject = IntentUtils.objectMapper.createObjectNode();
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(deleteAction.object), "object"));
      if (deleteAction.source.isPresent()) {
        actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) deleteAction.source.get()), "source"));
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

    public DeleteAction setSource(B source) {
      this.source = Optional.of(source);
      return this;
    }

    /**
     * The key "source" matches write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("source", source);
    }
  }

  /**
   * Required object plus optional sourceCollection, filled from a second entity pair.
   */
  public static class CheckAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    private Optional<B> sourceCollection;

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

    /**
     * Example: [("object", O), ("sourceCollection", C)] sets sourceCollection from C, while one
     * pair leaves it at EMPTY.
     */
    public static CheckAction read(
        JsonNode jsonElement,
        action.ActionName actionName
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair<String, action.EntityName> firstEntityName = iterator.next();
      CheckAction action = new CheckAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.getFirst()),
            firstEntityName.getSecond())
      );
      if (iterator.hasNext()) {
        Pair<String, action.EntityName> secondEntityName = iterator.next();
        action.setSourceCollection(
            IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, secondEntityName.getFirst()),
              secondEntityName.getSecond())
        );
      }
      return action;
    }

    /**
     * Writes "sourceCollection" only when present, after "object".
     */
    public static JsonNode write(CheckAction checkAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode actionObject = IntentUtils.objectMapper.createObjectNode();
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(checkAction.object), "object"));
      if (checkAction.sourceCollection.isPresent()) {
        actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) checkAction.sourceCollection.get()), "sourceCollection"));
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

    public CheckAction setSourceCollection(B sourceCollection) {
      this.sourceCollection = Optional.of(sourceCollection);
      return this;
    }

    /**
     * The key "sourceCollection" matches write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("sourceCollection", sourceCollection);
    }
  }

  /**
   * Two required entities, object and to; unlike the Option classes, both must appear in the
   * action name.
   */
  public static class CancelSendingAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2<A, B> {

    @Required
    private A object;

    /**
     * The second required field; only this class holds it, since the superclass constructor
     * receives only object.
     */
    @Required
    private B to;

    public CancelSendingAction(A object, B to) {
      super(object);
      this.object = object;
      this.to = to;
    }

    /**
     * Calls next twice without hasNext, so an action name with a single pair makes the second call
     * throw NoSuchElementException, per the Iterator contract. Example: [("object", O), ("to", R)]
     * builds the action with both.
     */
    public static CancelSendingAction read(
        JsonNode jsonElement,
        action.ActionName actionName
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair<String, action.EntityName> firstEntityName = iterator.next();
      Pair<String, action.EntityName> secondEntityName = iterator.next();
      return new CancelSendingAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.getFirst()),
            firstEntityName.getSecond()),
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, secondEntityName.getFirst()),
            secondEntityName.getSecond())
      );
    }

    /**
     * Writes both keys with no presence check, object first and then to.
     */
    public static JsonNode write(CancelSendingAction cancelSendingAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode actionObject = IntentUtils.objectMapper.createObjectNode();
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(cancelSendingAction.object), "object"));
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(cancelSendingAction.to), "to"));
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

    /**
     * Reports "to" for the second slot as a plain value rather than an Optional.
     */
    @Override
    public Pair<String, B> __2() {
      return new Pair<>("to", to);
    }
  }

  /**
   * Single-entity action with one required object.
   */
  public static class CloseAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

    @Required
    private A object;

    public CloseAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Reads the first pair only; the diamond infers the type argument.
     */
    public static CloseAction read(
        JsonNode jsonElement,
        action.ActionName actionName
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> firstEntityName = actionName.getEntities().get(0);
      return new CloseAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.getFirst()),
            firstEntityName.getSecond())
      );
    }

    /**
     * One merge of the wrapped "object" node into a fresh node.
     */
    public static JsonNode write(CloseAction closeAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode actionObject = IntentUtils.objectMapper.createObjectNode();
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(closeAction.object), "object"));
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
   * Single-entity action with one required object.
   */
  public static class CollectAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

    @Required
    private A object;

    public CollectAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Example: entities [("object", E)] build the object from E, and extra pairs are ignored.
     */
    public static CollectAction read(
        JsonNode jsonElement,
        action.ActionName actionName
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> firstEntityName = actionName.getEntities().get(0);
      return new CollectAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.getFirst()),
            firstEntityName.getSecond())
      );
    }

    /**
     * The key is always the literal "object".
     */
    public static JsonNode write(CollectAction collectAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode actionObject = IntentUtils.objectMapper.createObjectNode();
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(collectAction.object), "object"));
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
   * Single-entity action with one required object.
   */
  public static class CleanAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

    @Required
    private A object;

    public CleanAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Index 0 provides the key and the entity name.
     */
    public static CleanAction read(
        JsonNode jsonElement,
        action.ActionName actionName
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> firstEntityName = actionName.getEntities().get(0);
      return new CleanAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.getFirst()),
            firstEntityName.getSecond())
      );
    }

    /**
     * Throws ClassCastException at the cast if writeWrapName's result is not an ObjectNode.
     */
    public static JsonNode write(CleanAction cleanAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode actionObject = IntentUtils.objectMapper.createObjectNode();
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(cleanAction.object), "object"));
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
   * Single-entity action with one required object.
   */
  public static class ConfirmAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

    @Required
    private A object;

    public ConfirmAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Any exception from the IntentUtils calls propagates, and no action is returned.
     */
    public static ConfirmAction read(
        JsonNode jsonElement,
        action.ActionName actionName
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> firstEntityName = actionName.getEntities().get(0);
      return new ConfirmAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.getFirst()),
            firstEntityName.getSecond())
      );
    }

    /**
     * A fresh node is returned on each call.
     */
    public static JsonNode write(ConfirmAction confirmAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode actionObject = IntentUtils.objectMapper.createObjectNode();
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(confirmAction.object), "object"));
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
   * Single-entity action with one required object.
   */
  public static class CompareAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

    @Required
    private A object;

    public CompareAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Pairs after the first do not influence the result.
     */
    public static CompareAction read(
        JsonNode jsonElement,
        action.ActionName actionName
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> firstEntityName = actionName.getEntities().get(0);
      return new CompareAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.getFirst()),
            firstEntityName.getSecond())
      );
    }

    /**
     * Writes only the object, under "object".
     */
    public static JsonNode write(CompareAction compareAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode actionObject = IntentUtils.objectMapper.createObjectNode();
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(compareAction.object), "object"));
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
   * Single-entity action with one required object.
   */
  public static class ConnectAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

    @Required
    private A object;

    public ConnectAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * An empty entity list has no element 0, so no action is built.
     */
    public static ConnectAction read(
        JsonNode jsonElement,
        action.ActionName actionName
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> firstEntityName = actionName.getEntities().get(0);
      return new ConnectAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.getFirst()),
            firstEntityName.getSecond())
      );
    }

    /**
     * Merges the wrapped object fields into a new node.
     */
    public static JsonNode write(ConnectAction connectAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode actionObject = IntentUtils.objectMapper.createObjectNode();
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(connectAction.object), "object"));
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
   * Single-entity action with one required object.
   */
  public static class ContinueAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

    @Required
    private A object;

    public ContinueAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Only the first pair is consumed.
     */
    public static ContinueAction read(
        JsonNode jsonElement,
        action.ActionName actionName
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> firstEntityName = actionName.getEntities().get(0);
      return new ContinueAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.getFirst()),
            firstEntityName.getSecond())
      );
    }

    /**
     * The output never depends on the action name used for reading.
     */
    public static JsonNode write(ContinueAction continueAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode actionObject = IntentUtils.objectMapper.createObjectNode();
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(continueAction.object), "object"));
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
   * Single-entity action with one required object.
   */
  public static class ContinuePlayAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

    @Required
    private A object;

    public ContinuePlayAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Example: [("object", E)] yields an action whose object is built from E.
     */
    public static ContinuePlayAction read(
        JsonNode jsonElement,
        action.ActionName actionName
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> firstEntityName = actionName.getEntities().get(0);
      return new ContinuePlayAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.getFirst()),
            firstEntityName.getSecond())
      );
    }

    /**
     * One setAll call, so only the object's wrapped fields are present.
     */
    public static JsonNode write(ContinuePlayAction continuePlayAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode actionObject = IntentUtils.objectMapper.createObjectNode();
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(continuePlayAction.object), "object"));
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
   * Single-entity action with one required object.
   */
  public static class DisconnectAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

    @Required
    private A object;

    public DisconnectAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Reads index 0 and ignores the rest of the list.
     */
    public static DisconnectAction read(
        JsonNode jsonElement,
        action.ActionName actionName
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> firstEntityName = actionName.getEntities().get(0);
      return new DisconnectAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.getFirst()),
            firstEntityName.getSecond())
      );
    }

    /**
     * Writes the object under "object".
     */
    public static JsonNode write(DisconnectAction disconnectAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode actionObject = IntentUtils.objectMapper.createObjectNode();
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(disconnectAction.object), "object"));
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
   * Single-entity action with one required object.
   */
  public static class CancelOpenAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

    @Required
    private A object;

    public CancelOpenAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * The pair's key goes to readWrapName, and its entity name goes to readIntentionEntity.
     */
    public static CancelOpenAction read(
        JsonNode jsonElement,
        action.ActionName actionName
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> firstEntityName = actionName.getEntities().get(0);
      return new CancelOpenAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(jsonElement, firstEntityName.getFirst()),
            firstEntityName.getSecond())
      );
    }

    /**
     * Returns a fresh node holding only the wrapped object.
     */
    public static JsonNode write(CancelOpenAction cancelOpenAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode actionObject = IntentUtils.objectMapper.createObjectNode();
      actionObject.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(cancelOpenAction.object), "object"));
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

  /**
   * Required object plus optional source, read from the second entity pair and written under
   * "source" when source.b() returns true.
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
      this.source = source;
    }

    /**
     * Example: [("object", O), ("source", S)] builds object from O and passes S's entity to
     * setSource, while one pair sets only object; pairs after the second are not read.
     */
    public static CancelDeleteAction read(JsonNode obj, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> it = actionName.getEntities().iterator();
      Pair<String, action.EntityName> entry = it.next();
      CancelDeleteAction result = new CancelDeleteAction(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.getFirst()), (action.EntityName) entry.getSecond()));
      // The source entity is optional
      if (it.hasNext()) {
        entry = it.next();
        result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.getFirst()),
            (action.EntityName) entry.getSecond()));
      }
      return result;
    }

    /**
     * Merges object first; the source block runs only when source.b() is true, and it writes the
     * entity from source.a() under "source".
     */
    public static JsonNode write(CancelDeleteAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
      if (action.source.b()) {
        obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.a()), (String) "source"));
      }
      return obj;
    }

    /**
     * The key "source" matches write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("source", this.source);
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
      this.object = object;
      return this;
    }

    public CancelDeleteAction setSource(B source) {
      this.source = Optional.d(source);
      return this;
    }
  }

  /**
   * Single-entity action with one required object.
   */
  public static class CancelCreateAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public CancelCreateAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Reads the first pair only; the action is built raw.
     */
    public static CancelCreateAction read(JsonNode obj, action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> entry = actionName.getEntities().get(0);
      return new CancelCreateAction(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, (String) entry.getFirst()), (action.EntityName) entry.getSecond()));
    }

    /**
     * Writes the object under "object" with putAll into a fresh node.
     */
    public static JsonNode write(CancelCreateAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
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
   * Single-entity action with one required object.
   */
  public static class CancelCollectAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public CancelCollectAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Example: entities [("object", E)] give an action whose object is built from E.
     */
    public static CancelCollectAction read(JsonNode obj, action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> entry = actionName.getEntities().get(0);
      return new CancelCollectAction(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, (String) entry.getFirst()), (action.EntityName) entry.getSecond()));
    }

    /**
     * One merge, so only the object's wrapped fields are present.
     */
    public static JsonNode write(CancelCollectAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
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
   * Single-entity action with one required object.
   */
  public static class CancelCloseAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public CancelCloseAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Any pairs after index 0 are ignored.
     */
    public static CancelCloseAction read(JsonNode obj, action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> entry = actionName.getEntities().get(0);
      return new CancelCloseAction(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, (String) entry.getFirst()), (action.EntityName) entry.getSecond()));
    }

    /**
     * A ClassCastException from the cast stops the write before putAll.
     */
    public static JsonNode write(CancelCloseAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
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
   * Single-entity action with one required object.
   */
  public static class CancelAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public CancelAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Index 0 provides both the key and the entity name.
     */
    public static CancelAction read(JsonNode obj, action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> entry = actionName.getEntities().get(0);
      return new CancelAction(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, (String) entry.getFirst()), (action.EntityName) entry.getSecond()));
    }

    /**
     * The key is always "object".
     */
    public static JsonNode write(CancelAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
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
   * Required object plus optional when, read from a second pair and written under "when" when
   * when.b() returns true.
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
      this.when = when;
    }

    /**
     * Example: [("object", O), ("when", W)] sets when from W, while one pair leaves when as the
     * constructor set it.
     */
    public static BootAction read(JsonNode obj, action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> it = actionName.getEntities().iterator();
      Pair<String, action.EntityName> entry = it.next();
      BootAction result = new BootAction(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.getFirst()), (action.EntityName) entry.getSecond()));
      // The "when" entity is optional
      if (it.hasNext()) {
        entry = it.next();
        result.setWhen(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.getFirst()),
            (action.EntityName) entry.getSecond()));
      }
      return result;
    }

    /**
     * Merges object, then the entity from when.a() under "when" only if when.b() is true.
     */
    public static JsonNode write(BootAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
      if (action.when.b()) {
        obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.when.a()), (String) "when"));
      }
      return obj;
    }

    /**
     * The key "when" matches write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("when", this.when);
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
   * Single-entity action with one required object.
   */
  public static class BlockAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public BlockAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Reads only the first pair.
     */
    public static BlockAction read(JsonNode obj, action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> entry = actionName.getEntities().get(0);
      return new BlockAction(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, (String) entry.getFirst()), (action.EntityName) entry.getSecond()));
    }

    /**
     * Writes the object under "object".
     */
    public static JsonNode write(BlockAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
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
   * Action whose required field is about, not object, with an optional source; both keys come from
   * these field names.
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
      this.source = source;
    }

    /**
     * The first pair fills about and a second pair, if any, fills source. Example: [("about", A1),
     * ("source", S)] sets both.
     */
    public static AskAction read(JsonNode obj, action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> it = actionName.getEntities().iterator();
      Pair<String, action.EntityName> entry = it.next();
      AskAction result = new AskAction(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.getFirst()), (action.EntityName) entry.getSecond()));
      // The source entity is optional
      if (it.hasNext()) {
        entry = it.next();
        result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.getFirst()),
            (action.EntityName) entry.getSecond()));
      }
      return result;
    }

    /**
     * Writes "about" first and adds "source" only when source.b() is true.
     */
    public static JsonNode write(AskAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.about), (String) "about"));
      if (action.source.b()) {
        obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.a()), (String) "source"));
      }
      return obj;
    }

    /**
     * The first slot is "about", matching write's key for the required field.
     */
    @Override
    public Pair<String, A> __1() {
      return new Pair<>("about", this.about);
    }

    /**
     * The key "source" matches write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("source", this.source);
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
      this.about = about;
      return this;
    }

    public AskAction setSource(B source) {
      this.source = Optional.d(source);
      return this;
    }
  }

  /**
   * Two required entities, object and to; both pairs must be present.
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

    /**
     * Both next calls are unconditional, so fewer than two pairs makes the second call throw
     * NoSuchElementException; later pairs are ignored.
     */
    public static ApplyAction read(JsonNode obj, action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> it = actionName.getEntities().iterator();
      Pair<String, action.EntityName> entry = it.next();
      Pair<String, action.EntityName> toEntry = it.next();
      return new ApplyAction(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.getFirst()), (action.EntityName) entry.getSecond()),
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, toEntry.getFirst()), (action.EntityName) toEntry.getSecond()));
    }

    /**
     * Writes object and to unconditionally, in that order.
     */
    public static JsonNode write(ApplyAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
      obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.to), (String) "to"));
      return obj;
    }

    /**
     * Reports "to" as a plain value for the second slot.
     */
    @Override
    public Pair<String, B> __2() {
      return new Pair<>("to", this.to);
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
   * Single-entity action with one required object.
   */
  public static class AnswerAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public AnswerAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Example: [("object", E)] yields an action whose object is built from E.
     */
    public static AnswerAction read(JsonNode obj, action.ActionName actionName) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> entry = actionName.getEntities().get(0);
      return new AnswerAction(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, (String) entry.getFirst()), (action.EntityName) entry.getSecond()));
    }

    /**
     * Returns a fresh node holding only the wrapped object.
     */
    public static JsonNode write(AnswerAction action) throws IllegalAccessException,
        NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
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
   * Required object plus optional source, with the same read and write pattern as
   * CancelDeleteAction.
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
      this.source = source;
    }

    /**
     * A second pair, if present, goes to setSource; pairs after it are ignored.
     */
    public static AdjustUpAction read(JsonNode obj, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> it = actionName.getEntities().iterator();
      Pair<String, action.EntityName> entry = it.next();
      AdjustUpAction result = new AdjustUpAction(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.getFirst()), (action.EntityName) entry.getSecond()));
      // The source entity is optional
      if (it.hasNext()) {
        entry = it.next();
        result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.getFirst()),
            (action.EntityName) entry.getSecond()));
      }
      return result;
    }

    /**
     * Writes source under "source" only when source.b() is true.
     */
    public static JsonNode write(AdjustUpAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
      if (action.source.b()) {
        obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.a()), (String) "source"));
      }
      return obj;
    }

    /**
     * The key "source" matches write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("source", this.source);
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
   * Required object plus optional source, the same as AdjustUpAction.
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
      this.source = source;
    }

    /**
     * Example: [("object", O), ("source", S)] fills both fields, while one pair fills only object.
     */
    public static AdjustRightAction read(JsonNode obj, action.ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> it = actionName.getEntities().iterator();
      Pair<String, action.EntityName> entry = it.next();
      AdjustRightAction result = new AdjustRightAction(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.getFirst()), (action.EntityName) entry.getSecond()));
      // The source entity is optional
      if (it.hasNext()) {
        entry = it.next();
        result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(obj, entry.getFirst()),
            (action.EntityName) entry.getSecond()));
      }
      return result;
    }

    /**
     * Merges object, then source if source.b() is true.
     */
    public static JsonNode write(AdjustRightAction action)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), (String) "object"));
      if (action.source.b()) {
        obj.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.a()), (String) "source"));
      }
      return obj;
    }

    /**
     * The key "source" matches write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("source", this.source);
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
      this.object = object;
      return this;
    }

    public AdjustRightAction setSource(B source) {
      this.source = Optional.d(source);
      return this;
    }
  }

  /**
   * Required object plus optional source, which starts at the shared EMPTY constant.
   */
  public static class ActivateAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    private Optional<B> source = (Optional<B>) Optional.EMPTY;

    public ActivateAction(A object) {
      super(object);
      this.object = object;
    }

    public ActivateAction(A object, Optional<B> source) {
      super(object);
      this.object = object;
      this.source = source;
    }

    /**
     * The first pair fills object and the second, if present, fills source; later pairs are not
     * read.
     */
    public static ActivateAction read(JsonNode e, final action.ActionName n)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> it = n.getEntities().iterator();
      Pair<String, action.EntityName> e1 = it.next();
      ActivateAction result = new ActivateAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.getFirst()), e1.getSecond()));
      if (it.hasNext()) {
        Pair<String, action.EntityName> e2 = it.next();
        result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.getFirst()), e2.getSecond()));
      }
      return result;
    }

    public static JsonNode write(ActivateAction target)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      // The cast assumes writeWrapName returns a ObjectNode; any other node type fails here
      // with ClassCastException. setAll copies the wrapped fields into ret, so a later key
      // with the same name overwrites an earlier one.
      ret.setAll((ObjectNode) IntentUtils.writeWrapName(
          IntentUtils.writeIntentionEntity(target.object), "object"));
      if (target.source.isPresent()) {
        ret.setAll((ObjectNode) IntentUtils.writeWrapName(
            IntentUtils.writeIntentionEntity((IntentionEntity) target.source.get()), "source"));
      }
      return ret;
    }

    /**
     * The key "source" matches write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("source", source);
    }

    @Required
    public A getObject() {
      return object;
    }

    public Optional<B> getSource() {
      return source;
    }

    @Required
    public ActivateAction setObject(A object) {
      this.object = object;
      return this;
    }

    public ActivateAction setSource(B entity) {
      source = Optional.of(entity);
      return this;
    }
  }

  /**
   * Required object plus optional collection, filled from a second entity pair.
   */
  public static class AddAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    private Optional<B> collection = (Optional<B>) Optional.EMPTY;

    public AddAction(A object) {
      super(object);
      this.object = object;
    }

    public AddAction(A object, Optional<B> collection) {
      super(object);
      this.object = object;
      this.collection = collection;
    }

    /**
     * Example: [("object", O), ("collection", C)] sets collection from C, while one pair leaves it
     * at EMPTY.
     */
    public static AddAction read(JsonNode e, final action.ActionName n)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> it = n.getEntities().iterator();
      Pair<String, action.EntityName> e1 = it.next();
      AddAction result = new AddAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.getFirst()), e1.getSecond()));
      if (it.hasNext()) {
        Pair<String, action.EntityName> e2 = it.next();
        result.setCollection(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.getFirst()), e2.getSecond()));
      }
      return result;
    }

    /**
     * Writes "collection" only when it is present, after "object".
     */
    public static JsonNode write(AddAction target)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      ret.setAll((ObjectNode) IntentUtils.writeWrapName(
          IntentUtils.writeIntentionEntity(target.object), "object"));
      if (target.collection.isPresent()) {
        ret.setAll((ObjectNode) IntentUtils.writeWrapName(
            IntentUtils.writeIntentionEntity((IntentionEntity) target.collection.get()), "collection"));
      }
      return ret;
    }

    /**
     * The key "collection" matches write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("collection", collection);
    }

    public Optional<B> getCollection() {
      return collection;
    }

    @Required
    public A getObject() {
      return object;
    }

    public AddAction setCollection(B entity) {
      collection = Optional.of(entity);
      return this;
    }

    @Required
    public AddAction setObject(A object) {
      this.object = object;
      return this;
    }
  }

  /**
   * Single-entity action with one required object.
   */
  public static class AdjustMinAction<A extends IntentionEntity<?, ?>>
      extends IntentionAction1<A> {

    @Required
    private A object;

    public AdjustMinAction(A object) {
      super(object);
      this.object = object;
    }

    public static AdjustMinAction read(JsonNode e, final action.ActionName n)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // The first entity of n supplies both the JSON name to unwrap and the entity
      // name passed to readIntentionEntity.
      Pair<String, action.EntityName> p = n.getEntities().get(0);
      return new AdjustMinAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, p.getFirst()), p.getSecond()));
    }

    /**
     * Writes the object under "object" into a fresh node.
     */
    public static JsonNode write(AdjustMinAction target)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      ret.setAll((ObjectNode) IntentUtils.writeWrapName(
          IntentUtils.writeIntentionEntity(target.object), "object"));
      return ret;
    }

    @Required
    public A getObject() {
      return object;
    }

    @Required
    public AdjustMinAction setObject(A object) {
      this.object = object;
      return this;
    }
  }

  /**
   * Single-entity action with the same contract as AdjustMinAction.
   */
  public static class AdjustMaxAction<A extends IntentionEntity<?, ?>>
      extends IntentionAction1<A> {

    @Required
    private A object;

    public AdjustMaxAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Reads only index 0; further pairs are ignored.
     */
    public static AdjustMaxAction read(JsonNode e, final action.ActionName n)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair<String, action.EntityName> p = n.getEntities().get(0);
      return new AdjustMaxAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, p.getFirst()), p.getSecond()));
    }

    /**
     * One merge, so only the object's wrapped fields are present.
     */
    public static JsonNode write(AdjustMaxAction target)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      ret.setAll((ObjectNode) IntentUtils.writeWrapName(
          IntentUtils.writeIntentionEntity(target.object), "object"));
      return ret;
    }

    @Required
    public A getObject() {
      return object;
    }

    @Required
    public AdjustMaxAction setObject(A object) {
      this.object = object;
      return this;
    }
  }

  /**
   * Required object plus optional source, which starts at the shared EMPTY constant.
   */
  public static class AdjustLeftAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    private Optional<B> source = (Optional<B>) Optional.EMPTY;

    public AdjustLeftAction(A object) {
      super(object);
      this.object = object;
    }

    public AdjustLeftAction(A object, Optional<B> source) {
      super(object);
      this.object = object;
      this.source = source;
    }

    /**
     * Example: [("object", O), ("source", S)] sets source from S, while one pair leaves it at
     * EMPTY.
     */
    public static AdjustLeftAction read(JsonNode e, final action.ActionName n)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> it = n.getEntities().iterator();
      Pair<String, action.EntityName> e1 = it.next();
      AdjustLeftAction result = new AdjustLeftAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.getFirst()), e1.getSecond()));
      if (it.hasNext()) {
        Pair<String, action.EntityName> e2 = it.next();
        result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.getFirst()), e2.getSecond()));
      }
      return result;
    }

    /**
     * Writes "source" only when present, after "object".
     */
    public static JsonNode write(AdjustLeftAction target)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      ret.setAll((ObjectNode) IntentUtils.writeWrapName(
          IntentUtils.writeIntentionEntity(target.object), "object"));
      if (target.source.isPresent()) {
        ret.setAll((ObjectNode) IntentUtils.writeWrapName(
            IntentUtils.writeIntentionEntity((IntentionEntity) target.source.get()), "source"));
      }
      return ret;
    }

    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("source", source);
    }

    @Required
    public A getObject() {
      return object;
    }

    public Optional<B> getSource() {
      return source;
    }

    @Required
    public AdjustLeftAction setObject(A object) {
      this.object = object;
      return this;
    }

    public AdjustLeftAction setSource(B entity) {
      source = Optional.of(entity);
      return this;
    }
  }

  /**
   * Required object plus optional source, the same as AdjustLeftAction.
   */
  public static class AdjustInwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    private Optional<B> source = (Optional<B>) Optional.EMPTY;

    public AdjustInwardAction(A object) {
      super(object);
      this.object = object;
    }

    public AdjustInwardAction(A object, Optional<B> source) {
      super(object);
      this.object = object;
      this.source = source;
    }

    /**
     * A second pair, if any, fills source, and later pairs are ignored.
     */
    public static AdjustInwardAction read(JsonNode e, final action.ActionName n)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> it = n.getEntities().iterator();
      Pair<String, action.EntityName> e1 = it.next();
      AdjustInwardAction result = new AdjustInwardAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.getFirst()), e1.getSecond()));
      if (it.hasNext()) {
        Pair<String, action.EntityName> e2 = it.next();
        result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.getFirst()), e2.getSecond()));
      }
      return result;
    }

    /**
     * An absent source adds no key to the output.
     */
    public static JsonNode write(AdjustInwardAction target)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      ret.setAll((ObjectNode) IntentUtils.writeWrapName(
          IntentUtils.writeIntentionEntity(target.object), "object"));
      if (target.source.isPresent()) {
        ret.setAll((ObjectNode) IntentUtils.writeWrapName(
            IntentUtils.writeIntentionEntity((IntentionEntity) target.source.get()), "source"));
      }
      return ret;
    }

    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("source", source);
    }

    @Required
    public A getObject() {
      return object;
    }

    public Optional<B> getSource() {
      return source;
    }

    @Required
    public AdjustInwardAction setObject(A object) {
      this.object = object;
      return this;
    }

    public AdjustInwardAction setSource(B entity) {
      source = Optional.of(entity);
      return this;
    }
  }

  /**
   * Required object plus optional source.
   */
  public static class AdjustForwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    private Optional<B> source = (Optional<B>) Optional.EMPTY;

    public AdjustForwardAction(A object) {
      super(object);
      this.object = object;
    }

    public AdjustForwardAction(A object, Optional<B> source) {
      super(object);
      this.object = object;
      this.source = source;
    }

    /**
     * The first pair fills object; hasNext guards the optional second pair.
     */
    public static AdjustForwardAction read(JsonNode e, final action.ActionName n)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> it = n.getEntities().iterator();
      Pair<String, action.EntityName> e1 = it.next();
      AdjustForwardAction result = new AdjustForwardAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.getFirst()), e1.getSecond()));
      if (it.hasNext()) {
        Pair<String, action.EntityName> e2 = it.next();
        result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.getFirst()), e2.getSecond()));
      }
      return result;
    }

    /**
     * Merges object and then, if present, source into one fresh node.
     */
    public static JsonNode write(AdjustForwardAction target)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      ret.setAll((ObjectNode) IntentUtils.writeWrapName(
          IntentUtils.writeIntentionEntity(target.object), "object"));
      if (target.source.isPresent()) {
        ret.setAll((ObjectNode) IntentUtils.writeWrapName(
            IntentUtils.writeIntentionEntity((IntentionEntity) target.source.get()), "source"));
      }
      return ret;
    }

    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("source", source);
    }

    @Required
    public A getObject() {
      return object;
    }

    public Optional<B> getSource() {
      return source;
    }

    @Required
    public AdjustForwardAction setObject(A object) {
      this.object = object;
      return this;
    }

    public AdjustForwardAction setSource(B entity) {
      source = Optional.of(entity);
      return this;
    }
  }

  /**
   * Required object plus optional source.
   */
  public static class AdjustDownAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    private Optional<B> source = (Optional<B>) Optional.EMPTY;

    public AdjustDownAction(A object) {
      super(object);
      this.object = object;
    }

    public AdjustDownAction(A object, Optional<B> source) {
      super(object);
      this.object = object;
      this.source = source;
    }

    /**
     * Example: [("object", O)] returns an action with source at EMPTY.
     */
    public static AdjustDownAction read(JsonNode e, final action.ActionName n)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> it = n.getEntities().iterator();
      Pair<String, action.EntityName> e1 = it.next();
      AdjustDownAction result = new AdjustDownAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.getFirst()), e1.getSecond()));
      if (it.hasNext()) {
        Pair<String, action.EntityName> e2 = it.next();
        result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.getFirst()), e2.getSecond()));
      }
      return result;
    }

    /**
     * Writes "source" only when isPresent is true.
     */
    public static JsonNode write(AdjustDownAction target)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      ret.setAll((ObjectNode) IntentUtils.writeWrapName(
          IntentUtils.writeIntentionEntity(target.object), "object"));
      if (target.source.isPresent()) {
        ret.setAll((ObjectNode) IntentUtils.writeWrapName(
            IntentUtils.writeIntentionEntity((IntentionEntity) target.source.get()), "source"));
      }
      return ret;
    }

    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("source", source);
    }

    @Required
    public A getObject() {
      return object;
    }

    public Optional<B> getSource() {
      return source;
    }

    @Required
    public AdjustDownAction setObject(A object) {
      this.object = object;
      return this;
    }

    public AdjustDownAction setSource(B entity) {
      source = Optional.of(entity);
      return this;
    }
  }

  /**
   * Required object plus optional source.
   */
  public static class AdjustBackwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    private Optional<B> source = (Optional<B>) Optional.EMPTY;

    public AdjustBackwardAction(A object) {
      super(object);
      this.object = object;
    }

    public AdjustBackwardAction(A object, Optional<B> source) {
      super(object);
      this.object = object;
      this.source = source;
    }

    /**
     * At most two pairs are read, in list order.
     */
    public static AdjustBackwardAction read(JsonNode e, final action.ActionName n)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> it = n.getEntities().iterator();
      Pair<String, action.EntityName> e1 = it.next();
      AdjustBackwardAction result = new AdjustBackwardAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.getFirst()), e1.getSecond()));
      if (it.hasNext()) {
        Pair<String, action.EntityName> e2 = it.next();
        result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.getFirst()), e2.getSecond()));
      }
      return result;
    }

    /**
     * Object first, then source when present, each merged with setAll.
     */
    public static JsonNode write(AdjustBackwardAction target)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      ret.setAll((ObjectNode) IntentUtils.writeWrapName(
          IntentUtils.writeIntentionEntity(target.object), "object"));
      if (target.source.isPresent()) {
        ret.setAll((ObjectNode) IntentUtils.writeWrapName(
            IntentUtils.writeIntentionEntity((IntentionEntity) target.source.get()), "source"));
      }
      return ret;
    }

    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("source", source);
    }

    @Required
    public A getObject() {
      return object;
    }

    public Optional<B> getSource() {
      return source;
    }

    @Required
    public AdjustBackwardAction setObject(A object) {
      this.object = object;
      return this;
    }

    public AdjustBackwardAction setSource(B entity) {
      source = Optional.of(entity);
      return this;
    }
  }

  /**
   * Required object plus optional source, the same as the other directional adjust actions.
   */
  public static class AdjustOutwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    private Optional<B> source = (Optional<B>) Optional.EMPTY;

    public AdjustOutwardAction(A object) {
      super(object);
      this.object = object;
    }

    public AdjustOutwardAction(A object, Optional<B> source) {
      super(object);
      this.object = object;
      this.source = source;
    }

    /**
     * Example: [("object", O), ("source", S)] sets both fields; a third pair would be ignored.
     */
    public static AdjustOutwardAction read(JsonNode e, final action.ActionName n)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair<String, action.EntityName>> it = n.getEntities().iterator();
      Pair<String, action.EntityName> e1 = it.next();
      AdjustOutwardAction result = new AdjustOutwardAction<>(
          IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e1.getFirst()), e1.getSecond()));
      if (it.hasNext()) {
        Pair<String, action.EntityName> e2 = it.next();
        result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(e, e2.getFirst()), e2.getSecond()));
      }
      return result;
    }

    /**
     * An absent source leaves only the object's fields in the result.
     */
    public static JsonNode write(AdjustOutwardAction target)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      ret.setAll((ObjectNode) IntentUtils.writeWrapName(
          IntentUtils.writeIntentionEntity(target.object), "object"));
      if (target.source.isPresent()) {
        ret.setAll((ObjectNode) IntentUtils.writeWrapName(
            IntentUtils.writeIntentionEntity((IntentionEntity) target.source.get()), "source"));
      }
      return ret;
    }

    /**
     * The key "source" matches write.
     */
    @Override
    public Pair<String, Optional<B>> __2() {
      return new Pair<>("source", source);
    }

    @Required
    public A getObject() {
      return object;
    }

    public Optional<B> getSource() {
      return source;
    }

    @Required
    public AdjustOutwardAction setObject(A object) {
      this.object = object;
      return this;
    }

    public AdjustOutwardAction setSource(B entity) {
      source = Optional.of(entity);
      return this;
    }
  }
}
