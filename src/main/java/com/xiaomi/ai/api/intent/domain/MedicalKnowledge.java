/*
 * Models a general medical-knowledge intent whose payload is a nested entity type; questionAnswer,
 * the one defined here, carries a required question name slot. The outer read and write hand the
 * entity type to IntentUtils.readEntityType and writeEntityType with the "MedicalKnowledge" name
 * and add no keys of their own. questionAnswer's own read and write handle its name key.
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

/**
 * 问诊通用知识
 *
 */
public class MedicalKnowledge<T extends EntityType> extends IntentionEntity<T, general> {

	/**
	 * 意图的实体类型
	 */
	@Required
	private T entity_type;

	public MedicalKnowledge() {
	}

	public MedicalKnowledge(T entity_type) {
		this.entity_type = entity_type;
	}

	public static MedicalKnowledge read(JsonNode element, Optional<String> prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The concrete class of the entity, such as questionAnswer, is decided inside
		// IntentUtils.readEntityType, not here.
		return new MedicalKnowledge(IntentUtils.readEntityType(element, "MedicalKnowledge", prefix));
	}
	public static JsonNode write(MedicalKnowledge instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		return (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
	}

	@Override
	public T entityType() {
		return this.entity_type;
	}

	/**
	 * get 意图的实体类型
	 */
	@Required
	public T getEntityType() {
		return this.entity_type;
	}

	/**
	 * set 意图的实体类型
	 */
	@Required
	public MedicalKnowledge setEntityType(T entity_type) {
		this.entity_type = entity_type;
		return this;
	}

	public static class questionAnswer implements EntityType {

		@Required
		private Slot<String> name;

		public questionAnswer() {
		}

		public questionAnswer(Slot<String> name) {
			this.name = name;
		}

		public static questionAnswer read(JsonNode element) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			questionAnswer instance = new questionAnswer();
			// name is read without a has() check, so an element lacking it hands readSlot the null
			// that JsonNode.get returns.
			instance.setName(IntentUtils.readSlot(element.get("name"), String.class));
			return instance;
		}
		public static ObjectNode write(questionAnswer instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			// Writes only the name key; a name left null by the no-argument constructor is passed
			// to writeSlot as null.
			object.set("name", IntentUtils.writeSlot(instance.name));
			return object;
		}

		@Required
		public Slot<String> getName() {
			return this.name;
		}

		@Required
		public questionAnswer setName(Slot<String> name) {
			this.name = name;
			return this;
		}

	}

}
