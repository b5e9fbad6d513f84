/*
 * Models a menstrual-period medical intent made of four optional slots: a period type string, a
 * duration, a datetime and a numeric cycle. The constructor starts every slot at Optional.EMPTY.
 * read sets only the slots whose keys exist in the element, and write emits only the slots that
 * are present, so a round trip keeps absent keys absent. With no entity_type field, entityType()
 * builds a new general object each time.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * 问诊-经期管
 *
 */
public class MenstrualPeriod<T extends EntityType> extends IntentionEntity<T, general> {

	/**
	 * 名称
	 */
	private Optional<Slot<String>> period_type;

	/**
	 * 时间/时长
	 */
	private Optional<Slot<Miai.Duration>> duration;

	private Optional<Slot<Miai.Datetime>> datetime;

	/**
	 * 周期
	 */
	private Optional<Slot<Double>> circle;

	public MenstrualPeriod() {
		// read builds through this constructor, and write calls isPresent on every field, so these
		// defaults keep missing keys EMPTY instead of null.
		this.period_type = Optional.EMPTY;
		this.duration = Optional.EMPTY;
		this.datetime = Optional.EMPTY;
		this.circle = Optional.EMPTY;
	}

	public static MenstrualPeriod read(JsonNode element, Optional<String> prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		MenstrualPeriod instance = new MenstrualPeriod();
		if(element.has("period_type")) { instance.setPeriodType(IntentUtils.readSlot(element.get("period_type"), String.class)); }
		if(element.has("duration")) { instance.setDuration(IntentUtils.readSlot(element.get("duration"), Miai.Duration.class)); }
		if(element.has("datetime")) { instance.setDatetime(IntentUtils.readSlot(element.get("datetime"), Miai.Datetime.class)); }
		// circle uses Double.class as its slot value type, unlike the Miai types used for duration
		// and datetime.
		if(element.has("circle")) { instance.setCircle(IntentUtils.readSlot(element.get("circle"), Double.class)); }
		return instance;
	}
	public static JsonNode write(MenstrualPeriod instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		ObjectNode object = IntentUtils.objectMapper.createObjectNode();
		// Each Optional value is cast to raw Slot before writeSlot; for input holding only
		// "duration", only that slot is present, so the output has that single key.
		if(instance.period_type.isPresent()) { object.set("period_type", IntentUtils.writeSlot((Slot) instance.period_type.get())); }
		if(instance.duration.isPresent()) { object.set("duration", IntentUtils.writeSlot((Slot) instance.duration.get())); }
		if(instance.datetime.isPresent()) { object.set("datetime", IntentUtils.writeSlot((Slot) instance.datetime.get())); }
		if(instance.circle.isPresent()) { object.set("circle", IntentUtils.writeSlot((Slot) instance.circle.get())); }
		return object;
	}

	@Override
	public T entityType() {
		// Each call returns a new general instance through an unchecked cast to T.
		return (T)new general();
	}

	/**
	 * 周期
	 */
	public Optional<Slot<Double>> getCircle() {
		return this.circle;
	}

	public Optional<Slot<Miai.Datetime>> getDatetime() {
		return this.datetime;
	}

	/**
	 * 时间/时长
	 */
	public Optional<Slot<Miai.Duration>> getDuration() {
		return this.duration;
	}

	/**
	 * 名称
	 */
	public Optional<Slot<String>> getPeriodType() {
		return this.period_type;
	}

	/**
	 * set 周期
	 */
	public MenstrualPeriod setCircle(Slot<Double> circle) {
		// Setters wrap the slot with Optional.of and return this for chaining; none of them
		// restores EMPTY.
		this.circle = Optional.of(circle);
		return this;
	}
	public MenstrualPeriod setDatetime(Slot<Miai.Datetime> datetime) {
		this.datetime = Optional.of(datetime);
		return this;
	}

	/**
	 * set 时间/时长
	 */
	public MenstrualPeriod setDuration(Slot<Miai.Duration> duration) {
		this.duration = Optional.of(duration);
		return this;
	}

	/**
	 * set 名称
	 */
	public MenstrualPeriod setPeriodType(Slot<String> period_type) {
		this.period_type = Optional.of(period_type);
		return this;
	}

}
