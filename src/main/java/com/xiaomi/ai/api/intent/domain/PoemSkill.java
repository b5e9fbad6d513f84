/*
 * Holds a poem-skill intent whose only state is one required entity type, plus the nested
 * flyingFlowerOrder entity type made of string and integer slots. Reading passes the tag
 * "PoemSkill" and the caller's header to IntentUtils.readEntityType, which builds the entity type.
 * Writing hands the stored entity type back to IntentUtils.writeEntityType. flyingFlowerOrder has
 * its own read and write that use the field names as JSON keys, so a node written by one can be
 * read by the other.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class PoemSkill<T extends EntityType> extends IntentionEntity<T, general> {

   /**
    * entityType(), getEntityType() and write all read this field; it stays null after the
    * no-argument constructor until setEntityType is called.
    */
   @Required
   private T entity_type;

   public PoemSkill() {
   }

   public PoemSkill(final T entity_type)
   {
      this.entity_type = entity_type;
   }

   /**
    * Wraps whatever IntentUtils.readEntityType returns for the tag "PoemSkill"; the header is
    * passed on untouched and the declared reflection exceptions propagate from that call
    * unchanged.
    */
   public static PoemSkill read(final JsonNode root, final Optional<String> header)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
   {
      return new PoemSkill<>(IntentUtils.readEntityType(root, "PoemSkill", header));
   }

   /**
    * Serializes only the entity type; the cast requires IntentUtils.writeEntityType to return an
    * ObjectNode, otherwise a ClassCastException is thrown.
    */
   public static JsonNode write(final PoemSkill item)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
   {
      return (ObjectNode) IntentUtils.writeEntityType(item.entity_type);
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
   public PoemSkill setEntityType(T entity_type) {
      this.entity_type = entity_type;
      return this;
   }

   /**
    * The seven slots from key to userAction are always read and written, while outVerseNum is
    * optional and appears in JSON only when it has been set.
    */
   public static class flyingFlowerOrder implements EntityType
   {
      @Required
      private Slot<String> key;

      @Required
      private Slot<String> verse;

      @Required
      private Slot<Integer> correctNum;

      @Required
      private Slot<Integer> promptNum;

      @Required
      private Slot<Integer> passNum;

      @Required
      private Slot<String> historyVerses;

      @Required
      private Slot<String> userAction;

      /**
       * Starts empty, so an instance from either constructor has no outVerseNum until
       * setOutVerseNum is called.
       */
      private Optional<Slot<Integer>> outVerseNum = Optional.EMPTY;

      public flyingFlowerOrder()
      {
      }

      public flyingFlowerOrder(final Slot<String> key,
                               final Slot<String> verse,
                               final Slot<Integer> correctNum,
                               final Slot<Integer> promptNum,
                               final Slot<Integer> passNum,
                               final Slot<String> historyVerses,
                               final Slot<String> userAction)
      {
         this.key = key;
         this.verse = verse;
         this.correctNum = correctNum;
         this.promptNum = promptNum;
         this.passNum = passNum;
         this.historyVerses = historyVerses;
         this.userAction = userAction;
      }

      /**
       * The required keys are fetched with root.get without a has() check, so what happens for an
       * absent key is up to IntentUtils.readSlot; count slots use Integer.class and text slots use
       * String.class.
       */
      public static flyingFlowerOrder read(final JsonNode root)
         throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
      {
         flyingFlowerOrder item = new flyingFlowerOrder();
         item.setKey(IntentUtils.readSlot(root.get("key"), String.class));

         item.setVerse(IntentUtils.readSlot(root.get("verse"), String.class));

         item.setCorrectNum(IntentUtils.readSlot(root.get("correctNum"), Integer.class));

         item.setPromptNum(IntentUtils.readSlot(root.get("promptNum"), Integer.class));

         item.setPassNum(IntentUtils.readSlot(root.get("passNum"), Integer.class));

         item.setHistoryVerses(IntentUtils.readSlot(root.get("historyVerses"), String.class));

         item.setUserAction(IntentUtils.readSlot(root.get("userAction"), String.class));

         // For input with no "outVerseNum" key the field stays empty, and a later write omits that
         // key.
         if (root.has("outVerseNum")) {
            final Slot<Integer> value = IntentUtils.readSlot(root.get("outVerseNum"), Integer.class);
            item.setOutVerseNum(value);
         }
         return item;
      }

      /**
       * The required slots are written unconditionally, so a slot still null after the no-argument
       * constructor reaches writeSlot as null.
       */
      public static ObjectNode write(final flyingFlowerOrder item)
         throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
      {
         final ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
         ret.set("key", IntentUtils.writeSlot(item.key));
         ret.set("verse", IntentUtils.writeSlot(item.verse));
         ret.set("correctNum", IntentUtils.writeSlot(item.correctNum));
         ret.set("promptNum", IntentUtils.writeSlot(item.promptNum));
         ret.set("passNum", IntentUtils.writeSlot(item.passNum));
         ret.set("historyVerses", IntentUtils.writeSlot(item.historyVerses));
         ret.set("userAction", IntentUtils.writeSlot(item.userAction));
         if (item.outVerseNum.isPresent()) ret.set("outVerseNum", IntentUtils.writeSlot(item.outVerseNum.get()));
         return ret;
      }

      @Required
      public Slot<Integer> getCorrectNum() {
         return correctNum;
      }

      @Required
      public Slot<String> getHistoryVerses() {
         return historyVerses;
      }

      @Required
      public Slot<String> getKey() {
         return key;
      }

      public Optional<Slot<Integer>> getOutVerseNum() {
         return outVerseNum;
      }

      @Required
      public Slot<Integer> getPassNum() {
         return passNum;
      }

      @Required
      public Slot<Integer> getPromptNum() {
         return promptNum;
      }

      @Required
      public Slot<String> getUserAction() {
         return userAction;
      }

      @Required
      public Slot<String> getVerse() {
         return verse;
      }

      @Required
      public flyingFlowerOrder setCorrectNum(Slot<Integer> correctNum) {
         this.correctNum = correctNum;
         return this;
      }

      @Required
      public flyingFlowerOrder setHistoryVerses(Slot<String> historyVerses) {
         this.historyVerses = historyVerses;
         return this;
      }

      @Required
      public flyingFlowerOrder setKey(Slot<String> key) {
         this.key = key;
         return this;
      }

      /**
       * Once set, the value can be replaced but not cleared back to empty.
       */
      public flyingFlowerOrder setOutVerseNum(Slot<Integer> outVerseNum) {
         this.outVerseNum = Optional.of(outVerseNum);
         return this;
      }

      @Required
      public flyingFlowerOrder setPassNum(Slot<Integer> passNum) {
         this.passNum = passNum;
         return this;
      }

      @Required
      public flyingFlowerOrder setPromptNum(Slot<Integer> promptNum) {
         this.promptNum = promptNum;
         return this;
      }

      @Required
      public flyingFlowerOrder setUserAction(Slot<String> userAction) {
         this.userAction = userAction;
         return this;
      }

      @Required
      public flyingFlowerOrder setVerse(Slot<String> verse) {
         this.verse = verse;
         return this;
      }

   }
}
