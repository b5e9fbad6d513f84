/*
 * Models a medical guidance intent built from two required string slots, a population group and a
 * disease or symptom, with no selectable entity type. read creates an empty instance and fills
 * both slots directly from the element's "crowd" and "disease_symptom" keys. write puts them back
 * under the same keys in a fresh object. entityType() returns a newly made general instance on
 * each call.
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
 * 医疗问诊-就医指导
 *
 */
public class MedicalGuidance<T extends EntityType> extends IntentionEntity<T, general> {

	/**
	 * 人群
	 */
	@Required
	private Slot<String> crowd;

	/**
	 * 症状/疾病
	 */
	@Required
	private Slot<String> disease_symptom;

	public MedicalGuidance() {
	}

	public MedicalGuidance(Slot<String> crowd, Slot<String> disease_symptom) {
		this.crowd = crowd;
		this.disease_symptom = disease_symptom;
	}

	public static MedicalGuidance read(JsonNode element, Optional<String> prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		MedicalGuidance instance = new MedicalGuidance();
		// Both keys are read without has() checks, so a missing key gives readSlot the null that
		// JsonNode.get returns.
		instance.setCrowd(IntentUtils.readSlot(element.get("crowd"), String.class));
		instance.setDiseaseSymptom(IntentUtils.readSlot(element.get("disease_symptom"), String.class));
		return instance;
	}
	public static JsonNode write(MedicalGuidance instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		ObjectNode object = IntentUtils.objectMapper.createObjectNode();
		// Both slots are written even when null, since no presence check exists for required
		// fields.
		object.set("crowd", IntentUtils.writeSlot(instance.crowd));
		object.set("disease_symptom", IntentUtils.writeSlot(instance.disease_symptom));
		return object;
	}

	@Override
	public T entityType() {
		// Each call builds a new general object, so two calls never return the same instance; the
		// cast to T is unchecked.
		return (T)new general();
	}

	/**
	 * get 人群
	 */
	@Required
	public Slot<String> getCrowd() {
		return this.crowd;
	}

	/**
	 * get 症状/疾病
	 */
	@Required
	public Slot<String> getDiseaseSymptom() {
		return this.disease_symptom;
	}

	/**
	 * set 人群
	 */
	@Required
	public MedicalGuidance setCrowd(Slot<String> crowd) {
		this.crowd = crowd;
		return this;
	}

	/**
	 * set 症状/疾病
	 */
	@Required
	public MedicalGuidance setDiseaseSymptom(Slot<String> disease_symptom) {
		this.disease_symptom = disease_symptom;
		return this;
	}

}
