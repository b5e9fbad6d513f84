package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

import l0.k_2;

import x0.r_2;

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
	 * The drug in name is required for every entity type. The no-argument and one-argument forms
	 * leave it unset until setName or read fills it.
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

	/**
	 * name is read without any presence guard, unlike the optional slots in other intents, so
	 * every element is expected to carry it.
	 */
	public static MedicalDrugs read(k_2 element, Optional<String> prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		MedicalDrugs instance = new MedicalDrugs(IntentUtils.readEntityType(element, "MedicalDrugs", prefix));
		instance.setName(IntentUtils.readSlot(element.y("name"), String.class));
		return instance;
	}
	/**
	 * name is added into the object produced for the entity type. It sits beside that type's own
	 * keys rather than nested under it. It must be set before this call, because it is always
	 * written.
	 */
	public static k_2 write(MedicalDrugs instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		r_2 object = (r_2) IntentUtils.writeEntityType(instance.entity_type);
		object.O(IntentUtils.writeSlot(instance.name), "name");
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
		 * None of the six entity types here carries slots of its own. Only the kind of question
		 * differs, and the drug comes from name at the outer level.
		 */
		public static intro read(k_2 element) {
			final intro instance = new intro();
			return instance;
		}
		public static r_2 write(intro instance) {
			r_2 object = IntentUtils.objectMapper.l();
			return object;
		}
		public intro() { 
		}
	}

	/**
	 * 空的实体类型
	 */
	public static class dosage implements EntityType {

		public static dosage read(k_2 element) {
			final dosage instance = new dosage();
			return instance;
		}
		public static r_2 write(dosage instance) {
			r_2 object = IntentUtils.objectMapper.l();
			return object;
		}
		public dosage() { 
		}
	}

	/**
	 * 空的实体类型
	 */
	public static class adverseReactions implements EntityType {

		public static adverseReactions read(k_2 element) {
			final adverseReactions instance = new adverseReactions();
			return instance;
		}
		public static r_2 write(adverseReactions instance) {
			r_2 object = IntentUtils.objectMapper.l();
			return object;
		}
		public adverseReactions() { 
		}
	}

	/**
	 * 空的实体类型
	 */
	public static class contraindication implements EntityType {

		public static contraindication read(k_2 element) {
			final contraindication instance = new contraindication();
			return instance;
		}
		public static r_2 write(contraindication instance) {
			r_2 object = IntentUtils.objectMapper.l();
			return object;
		}
		public contraindication() { 
		}
	}

	/**
	 * 空的实体类型
	 */
	public static class indication implements EntityType {

		public static indication read(k_2 element) {
			final indication instance = new indication();
			return instance;
		}
		public static r_2 write(indication instance) {
			r_2 object = IntentUtils.objectMapper.l();
			return object;
		}
		public indication() { 
		}
	}

	/**
	 * 空的实体类型
	 */
	public static class precaution implements EntityType {

		public static precaution read(k_2 element) {
			final precaution instance = new precaution();
			return instance;
		}
		public static r_2 write(precaution instance) {
			r_2 object = IntentUtils.objectMapper.l();
			return object;
		}
		public precaution() { 
		}
	}

}
