/*
 * Holds four optional slots: keyword, ordinal, a measure word typed by SelectIntent.MeasureWord,
 * and position. Unlike the other intents here it stores no entity type, so read ignores the header
 * and never calls IntentUtils.readEntityType. write starts from an empty object node, and
 * entityType() builds a general when asked. Each slot is read only when its key is present and
 * written only when it is set.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class PreviousIntent<T extends EntityType> extends IntentionEntity<T, general> {

   private Optional<Slot<String>> keyword = Optional.EMPTY;
   private Optional<Slot<Integer>> ordinal = Optional.EMPTY;
   private Optional<Slot<SelectIntent.MeasureWord>> measure_word = Optional.EMPTY;
   private Optional<Slot<String>> position = Optional.EMPTY;

   public PreviousIntent() {
   }

   public static PreviousIntent read(final JsonNode root, final Optional<String> header)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
   {
      // The diamond leaves T to inference; the instance keeps no entity type, so T affects only
      // the return type of entityType().
      final PreviousIntent item = new PreviousIntent<>();

      if (root.has("keyword")) {
         final Slot<String> value = IntentUtils.readSlot(root.get("keyword"), String.class);
         item.setKeyword(value);
      }

      if (root.has("ordinal")) {
         final Slot<Integer> value = IntentUtils.readSlot(root.get("ordinal"), Integer.class);
         item.setOrdinal(value);
      }

      if (root.has("measure_word")) {
         // The measure word is parsed with the enum type from SelectIntent, so its accepted values
         // are whatever that enum defines.
         final Slot<SelectIntent.MeasureWord> value = IntentUtils.readSlot(root.get("measure_word"), SelectIntent.MeasureWord.class);
         item.setMeasureWord(value);
      }

      if (root.has("position")) {
         final Slot<String> value = IntentUtils.readSlot(root.get("position"), String.class);
         item.setPosition(value);
      }
      return item;
   }

   /**
    * The parameter is a raw PreviousIntent, so the field types are erased and each get() needs the
    * (Slot) cast; an item with no slots set writes as {}.
    */
   public static JsonNode write(final PreviousIntent item)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
   {
      final ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      if (item.keyword.isPresent()) ret.set("keyword", IntentUtils.writeSlot((Slot) item.keyword.get()));
      if (item.ordinal.isPresent()) ret.set("ordinal", IntentUtils.writeSlot((Slot) item.ordinal.get()));
      if (item.measure_word.isPresent()) ret.set("measure_word", IntentUtils.writeSlot((Slot) item.measure_word.get()));
      if (item.position.isPresent()) ret.set("position", IntentUtils.writeSlot((Slot) item.position.get()));
      return ret;
   }

   /**
    * Builds a new general on every call because there is no stored field; the unchecked cast means
    * callers receive a general whatever T is.
    */
   @Override
   public T entityType() {
      return (T) new general();
   }

   public Optional<Slot<String>> getKeyword() {
      return keyword;
   }

   public Optional<Slot<SelectIntent.MeasureWord>> getMeasureWord() {
      return measure_word;
   }

   public Optional<Slot<Integer>> getOrdinal() {
      return ordinal;
   }

   public Optional<Slot<String>> getPosition() {
      return position;
   }

   public PreviousIntent setKeyword(Slot<String> keyword) {
      this.keyword = Optional.of(keyword);
      return this;
   }

   public PreviousIntent setMeasureWord(Slot<SelectIntent.MeasureWord> measure_word) {
      this.measure_word = Optional.of(measure_word);
      return this;
   }

   public PreviousIntent setOrdinal(Slot<Integer> ordinal) {
      this.ordinal = Optional.of(ordinal);
      return this;
   }

   public PreviousIntent setPosition(Slot<String> position) {
      this.position = Optional.of(position);
      return this;
   }


}
