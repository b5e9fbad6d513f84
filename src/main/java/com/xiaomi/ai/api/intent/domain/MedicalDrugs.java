/*
 * Models a drug-knowledge medical intent: a required entity type chosen from the nested marker
 * classes plus a required drug name slot, converted to and from Jackson trees. read first obtains
 * the entity type from IntentUtils.readEntityType using the "MedicalDrugs" name and the prefix,
 * then reads the name slot from the same element. write starts from the object that
 * writeEntityType returns and adds the name key to it, so the entity type and the name share one
 * JSON object. The six nested types carry no fields and each serializes as an empty object.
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
 * 医疗问诊-医药知识
 *
 */
public class MedicalDrugs<T extends EntityType> extends IntentionEntity<T, general> {

	/**
	 * 意图的实体类型
	 */
	@Required
	private T entity_type;

	@Required
	private Slot<String> name;

	/**
	 * Leaves entity_type and name null until the setters or the other constructors fill them.
	 */
	public MedicalDrugs() {
	}

	public MedicalDrugs(T entity_type) {
		this.entity_type = entity_type;
	}

	public MedicalDrugs(T entity_type, Slot<String> name) {
		this.entity_type = entity_type;
		this.name = name;
	}

	public static MedicalDrugs read(JsonNode element, Optional<String> prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		MedicalDrugs instance = new MedicalDrugs(IntentUtils.readEntityType(element, "MedicalDrugs", prefix));
		// There is no has() check: name is read unconditionally, and JsonNode.get returns null for
		// a missing key, so readSlot then receives null.
		instance.setName(IntentUtils.readSlot(element.get("name"), String.class));
		return instance;
	}
	public static JsonNode write(MedicalDrugs instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The cast throws ClassCastException if writeEntityType returns a node that is not an
		// ObjectNode.
		ObjectNode object = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
		// ObjectNode.set replaces any key already called "name" in the entity-type object; the
		// field-less nested types here produce no such key, so nothing is overwritten.
		object.set("name", IntentUtils.writeSlot(instance.name));
		return object;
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

	@Required
	public Slot<String> getName() {
		return this.name;
	}

	/**
	 * set 意图的实体类型
	 */
	@Required
	public MedicalDrugs setEntityType(T entity_type) {
		this.entity_type = entity_type;
		return this;
	}

	@Required
	public MedicalDrugs setName(Slot<String> name) {
		this.name = name;
		return this;
	}

	/**
	 * 空的实体类型
	 */
	public static class intro implements EntityType {

		/**
		 * Marker type: the element is ignored and write returns {}, so all the information lies in
		 * which class was chosen.
		 */
		public static intro read(JsonNode element) {
			final intro instance = new intro();
			return instance;
		}
		public static ObjectNode write(intro instance) {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			return object;
		}
		public intro() { 
		}
	}

	/**
	 * 空的实体类型
	 */
	public static class dosage implements EntityType {

		public static dosage read(JsonNode element) {
			final dosage instance = new dosage();
			return instance;
		}
		public static ObjectNode write(dosage instance) {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			return object;
		}
		public dosage() { 
		}
	}

	/**
	 * 空的实体类型
	 */
	public static class adverseReactions implements EntityType {

		public static adverseReactions read(JsonNode element) {
			final adverseReactions instance = new adverseReactions();
			return instance;
		}
		public static ObjectNode write(adverseReactions instance) {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			return object;
		}
		public adverseReactions() { 
		}
	}

	/**
	 * 空的实体类型
	 */
	public static class contraindication implements EntityType {

		public static contraindication read(JsonNode element) {
			final contraindication instance = new contraindication();
			return instance;
		}
		public static ObjectNode write(contraindication instance) {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			return object;
		}
		public contraindication() { 
		}
	}

	/**
	 * 空的实体类型
	 */
	public static class indication implements EntityType {

		public static indication read(JsonNode element) {
			final indication instance = new indication();
			return instance;
		}
		public static ObjectNode write(indication instance) {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			return object;
		}
		public indication() { 
		}
	}

	/**
	 * 空的实体类型
	 */
	public static class precaution implements EntityType {

		public static precaution read(JsonNode element) {
			final precaution instance = new precaution();
			return instance;
		}
		public static ObjectNode write(precaution instance) {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			return object;
		}
		public precaution() { 
		}
	}

}
