/*
 * Models a media-player intent whose payload is one of several nested entity types, and converts
 * it to and from Jackson JSON trees. The outer read passes the whole element, the literal
 * "MediaPlayer" and the prefix to IntentUtils.readEntityType and wraps whatever comes back. The
 * outer write returns what IntentUtils.writeEntityType produces for the stored entity, so the
 * outer class adds no keys of its own. Each nested type pairs a static read(JsonNode) with a
 * static write(instance) that mirror each other key by key, and slot-bearing types keep each slot
 * in an Optional that starts empty. PlayerResolution supplies the values held by the resolution
 * slot.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * 媒体播放器
 *
 */
public class MediaPlayer<T extends EntityType> extends IntentionEntity<T, general> {

	/**
	 * 意图的实体类型
	 */
	@Required
	private T entity_type;

	/**
	 * Leaves entity_type null; entityType() and getEntityType() return that null until
	 * setEntityType or the one-argument constructor supplies a value.
	 */
	public MediaPlayer() {
	}

	/**
	 * The generic parameter is not checked against the nested classes here, so any EntityType
	 * implementation can be stored.
	 */
	public MediaPlayer(T entity_type) {
		this.entity_type = entity_type;
	}

	/**
	 * Returns a raw MediaPlayer, and which nested class the entity becomes is decided inside
	 * IntentUtils.readEntityType from the element, the "MediaPlayer" name and the prefix.
	 * Reflection exceptions raised there propagate unchanged to the caller.
	 */
	public static MediaPlayer read(JsonNode element, Optional<String> prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		return new MediaPlayer(IntentUtils.readEntityType(element, "MediaPlayer", prefix));
	}
	public static JsonNode write(MediaPlayer instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The cast throws ClassCastException if writeEntityType returns a node that is not an
		// ObjectNode, even though the declared return type is only JsonNode.
		return (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
	}

	@Override
	public T entityType() {
		// Overrides the IntentionEntity accessor and returns the same field as getEntityType.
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
	public MediaPlayer setEntityType(T entity_type) {
		// Returns this so configuration calls can be chained on the raw MediaPlayer type.
		this.entity_type = entity_type;
		return this;
	}

	/**
	 * 空的实体类型
	 */
	public static class skipStart implements EntityType {

		/**
		 * The element is ignored, so any JSON input, including an object with unrelated keys,
		 * yields a fresh field-less instance.
		 */
		public static skipStart read(JsonNode element) {
			final skipStart instance = new skipStart();
			return instance;
		}
		public static ObjectNode write(skipStart instance) {
			// The result is always an empty object, so write followed by read gives back an
			// equivalent instance with nothing lost.
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			return object;
		}
		public skipStart() { 
		}
	}

	/**
	 * 空的实体类型
	 */
	public static class skipEnd implements EntityType {

		/**
		 * Same shape as skipStart: input ignored on read, {} on write, and only the class itself
		 * distinguishes the two.
		 */
		public static skipEnd read(JsonNode element) {
			final skipEnd instance = new skipEnd();
			return instance;
		}
		public static ObjectNode write(skipEnd instance) {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			return object;
		}
		public skipEnd() { 
		}
	}

	/**
	 * Seek target given as a duration, a fraction, both or neither. Both slots start as
	 * Optional.EMPTY through their field initializers, so an instance built with the no-argument
	 * constructor writes as {}.
	 */
	public static class seek implements EntityType {

		/**
		 * 时间/时长
		 */
		private Optional<Slot<Miai.Duration>> duration = Optional.EMPTY;

		/**
		 * 比例
		 */
		private Optional<Slot<Miai.Fraction>> scale = Optional.EMPTY;

		public static seek read(JsonNode element) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			final seek instance = new seek();
			// Each key is checked with has(), so a missing key leaves its slot EMPTY instead of
			// handing a null node to readSlot; for example {"scale": ...} sets only scale and
			// duration stays EMPTY.
			if(element.has("duration")) { instance.setDuration(IntentUtils.readSlot(element.get("duration"), Miai.Duration.class)); }
			if(element.has("scale")) { instance.setScale(IntentUtils.readSlot(element.get("scale"), Miai.Fraction.class)); }
			return instance;
		}
		public static ObjectNode write(seek instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			// Only present slots become keys, so the output mirrors exactly what read accepts: an
			// instance with only duration set writes a single "duration" key.
			if(instance.duration.isPresent()) { object.set("duration", IntentUtils.writeSlot(instance.duration.get())); }
			if(instance.scale.isPresent()) { object.set("scale", IntentUtils.writeSlot(instance.scale.get())); }
			return object;
		}
		public seek() { 
		}
		/**
		 * 时间/时长
		 */
		public Optional<Slot<Miai.Duration>> getDuration() {
			return this.duration;
		}
		/**
		 * set 时间/时长
		 */
		public seek setDuration(Slot<Miai.Duration> duration) {
			// The slot is wrapped with Optional.of; no method in this class resets a slot back to
			// EMPTY.
			this.duration = Optional.of(duration);
			return this;
		}

		/**
		 * 比例
		 */
		public Optional<Slot<Miai.Fraction>> getScale() {
			return this.scale;
		}
		/**
		 * set 比例
		 */
		public seek setScale(Slot<Miai.Fraction> scale) {
			this.scale = Optional.of(scale);
			return this;
		}

	}

	/**
	 * Same four optional slots and keys as fastForward, but the EMPTY defaults are assigned in the
	 * constructor rather than in field initializers.
	 */
	public static class rewind implements EntityType {

		/**
		 * 速度
		 */
		private Optional<Slot<Miai.Number>> speed;

		/**
		 * 时间/时长
		 */
		private Optional<Slot<Miai.Duration>> duration;

		/**
		 * 比例
		 */
		private Optional<Slot<Miai.Fraction>> scale;

		/**
		 * 位置
		 */
		private Optional<Slot<String>> position;

		public static rewind read(JsonNode element) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			final rewind instance = new rewind();
			// Read order matches write order (speed, duration, scale, position); each key is
			// handled independently, so any subset of the four may appear in the element.
			if(element.has("speed")) { instance.setSpeed(IntentUtils.readSlot(element.get("speed"), Miai.Number.class)); }
			if(element.has("duration")) { instance.setDuration(IntentUtils.readSlot(element.get("duration"), Miai.Duration.class)); }
			if(element.has("scale")) { instance.setScale(IntentUtils.readSlot(element.get("scale"), Miai.Fraction.class)); }
			if(element.has("position")) { instance.setPosition(IntentUtils.readSlot(element.get("position"), String.class)); }
			return instance;
		}
		public static ObjectNode write(rewind instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			// A slot is written only if it is present, so a rewind read from {"speed": ...} writes
			// back with just the "speed" key.
			if(instance.speed.isPresent()) { object.set("speed", IntentUtils.writeSlot(instance.speed.get())); }
			if(instance.duration.isPresent()) { object.set("duration", IntentUtils.writeSlot(instance.duration.get())); }
			if(instance.scale.isPresent()) { object.set("scale", IntentUtils.writeSlot(instance.scale.get())); }
			if(instance.position.isPresent()) { object.set("position", IntentUtils.writeSlot(instance.position.get())); }
			return object;
		}
		/**
		 * write calls isPresent on every field, so a field left null here would make write throw
		 * NullPointerException; read also builds through this constructor, so its missing keys
		 * stay EMPTY.
		 */
		public rewind() { 
			this.speed = Optional.EMPTY;
			this.duration = Optional.EMPTY;
			this.scale = Optional.EMPTY;
			this.position = Optional.EMPTY;
		}
		/**
		 * 速度
		 */
		public Optional<Slot<Miai.Number>> getSpeed() {
			return this.speed;
		}
		/**
		 * set 速度
		 */
		public rewind setSpeed(Slot<Miai.Number> speed) {
			this.speed = Optional.of(speed);
			return this;
		}

		/**
		 * 时间/时长
		 */
		public Optional<Slot<Miai.Duration>> getDuration() {
			return this.duration;
		}
		/**
		 * set 时间/时长
		 */
		public rewind setDuration(Slot<Miai.Duration> duration) {
			this.duration = Optional.of(duration);
			return this;
		}

		/**
		 * 比例
		 */
		public Optional<Slot<Miai.Fraction>> getScale() {
			return this.scale;
		}
		/**
		 * set 比例
		 */
		public rewind setScale(Slot<Miai.Fraction> scale) {
			this.scale = Optional.of(scale);
			return this;
		}

		/**
		 * 位置
		 */
		public Optional<Slot<String>> getPosition() {
			return this.position;
		}
		/**
		 * set 位置
		 */
		public rewind setPosition(Slot<String> position) {
			this.position = Optional.of(position);
			return this;
		}

	}

	/**
	 * 分辨率
	 */
	public static class resolution implements EntityType {

		/**
		 * Holds a PlayerResolution constant inside a Slot and stays EMPTY until setName is called.
		 */
		private Optional<Slot<MediaPlayer.PlayerResolution>> name = Optional.EMPTY;

		public static resolution read(JsonNode element) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			final resolution instance = new resolution();
			// readSlot is told that the slot value type is the PlayerResolution enum declared at
			// the bottom of this class.
			if(element.has("name")) { instance.setName(IntentUtils.readSlot(element.get("name"), PlayerResolution.class)); }
			return instance;
		}
		public static ObjectNode write(resolution instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			if(instance.name.isPresent()) { object.set("name", IntentUtils.writeSlot(instance.name.get())); }
			return object;
		}
		public resolution() { 
		}
		public Optional<Slot<MediaPlayer.PlayerResolution>> getName() {
			return this.name;
		}
		public resolution setName(Slot<MediaPlayer.PlayerResolution> name) {
			// The slot replaces any earlier name; there is no way back to EMPTY through this
			// class.
			this.name = Optional.of(name);
			return this;
		}

	}

	/**
	 * 重复播放
	 */
	public static class repeat implements EntityType {

		/**
		 * Only slot of repeat; it stays EMPTY, and write then emits {}, until setPosition is
		 * called.
		 */
		private Optional<Slot<String>> position = Optional.EMPTY;

		public static repeat read(JsonNode element) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			final repeat instance = new repeat();
			if(element.has("position")) { instance.setPosition(IntentUtils.readSlot(element.get("position"), String.class)); }
			return instance;
		}
		public static ObjectNode write(repeat instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			if(instance.position.isPresent()) { object.set("position", IntentUtils.writeSlot(instance.position.get())); }
			return object;
		}
		public repeat() { 
		}
		public Optional<Slot<String>> getPosition() {
			return this.position;
		}
		public repeat setPosition(Slot<String> position) {
			this.position = Optional.of(position);
			return this;
		}

	}

	/**
	 * 全屏
	 */
	public static class fullScreen implements EntityType {

		/**
		 * Marker type like skipStart: the element is ignored and write returns {}.
		 */
		public static fullScreen read(JsonNode element) {
			final fullScreen instance = new fullScreen();
			return instance;
		}
		public static ObjectNode write(fullScreen instance) {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			return object;
		}
		public fullScreen() { 
		}
	}

	/**
	 * Field-for-field identical to rewind, with the same keys and order; the two classes share no
	 * code, so a change to one slot layout must be repeated in the other to keep their JSON
	 * aligned.
	 */
	public static class fastForward implements EntityType {

		/**
		 * 速度
		 */
		private Optional<Slot<Miai.Number>> speed;

		/**
		 * 时间/时长
		 */
		private Optional<Slot<Miai.Duration>> duration;

		/**
		 * 比例
		 */
		private Optional<Slot<Miai.Fraction>> scale;

		/**
		 * 位置
		 */
		private Optional<Slot<String>> position;

		public static fastForward read(JsonNode element) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			final fastForward instance = new fastForward();
			if(element.has("speed")) { instance.setSpeed(IntentUtils.readSlot(element.get("speed"), Miai.Number.class)); }
			if(element.has("duration")) { instance.setDuration(IntentUtils.readSlot(element.get("duration"), Miai.Duration.class)); }
			if(element.has("scale")) { instance.setScale(IntentUtils.readSlot(element.get("scale"), Miai.Fraction.class)); }
			if(element.has("position")) { instance.setPosition(IntentUtils.readSlot(element.get("position"), String.class)); }
			return instance;
		}
		public static ObjectNode write(fastForward instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			if(instance.speed.isPresent()) { object.set("speed", IntentUtils.writeSlot(instance.speed.get())); }
			if(instance.duration.isPresent()) { object.set("duration", IntentUtils.writeSlot(instance.duration.get())); }
			if(instance.scale.isPresent()) { object.set("scale", IntentUtils.writeSlot(instance.scale.get())); }
			if(instance.position.isPresent()) { object.set("position", IntentUtils.writeSlot(instance.position.get())); }
			return object;
		}
		public fastForward() { 
			// These assignments keep write's isPresent calls from hitting null fields, just as in
			// rewind's constructor.
			this.speed = Optional.EMPTY;
			this.duration = Optional.EMPTY;
			this.scale = Optional.EMPTY;
			this.position = Optional.EMPTY;
		}
		/**
		 * 速度
		 */
		public Optional<Slot<Miai.Number>> getSpeed() {
			return this.speed;
		}
		/**
		 * set 速度
		 */
		public fastForward setSpeed(Slot<Miai.Number> speed) {
			this.speed = Optional.of(speed);
			return this;
		}

		/**
		 * 时间/时长
		 */
		public Optional<Slot<Miai.Duration>> getDuration() {
			return this.duration;
		}
		/**
		 * set 时间/时长
		 */
		public fastForward setDuration(Slot<Miai.Duration> duration) {
			this.duration = Optional.of(duration);
			return this;
		}

		/**
		 * 比例
		 */
		public Optional<Slot<Miai.Fraction>> getScale() {
			return this.scale;
		}
		/**
		 * set 比例
		 */
		public fastForward setScale(Slot<Miai.Fraction> scale) {
			this.scale = Optional.of(scale);
			return this;
		}

		/**
		 * 位置
		 */
		public Optional<Slot<String>> getPosition() {
			return this.position;
		}
		/**
		 * set 位置
		 */
		public fastForward setPosition(Slot<String> position) {
			this.position = Optional.of(position);
			return this;
		}

	}

	/**
	 * 清空播放历史
	 */
	public static class clearHistory implements EntityType {

		/**
		 * Marker type: the element is ignored, and the class alone carries the request.
		 */
		public static clearHistory read(JsonNode element) {
			final clearHistory instance = new clearHistory();
			return instance;
		}
		public static ObjectNode write(clearHistory instance) {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			return object;
		}
		public clearHistory() { 
		}
	}

	/**
	 * 广告
	 */
	public static class ads implements EntityType {

		/**
		 * Marker type: read ignores the element and write below returns an empty object.
		 */
		public static ads read(JsonNode element) {
			final ads instance = new ads();
			return instance;
		}
		public static ObjectNode write(ads instance) {
			ObjectNode object = IntentUtils.objectMapper.createObjectNode();
			return object;
		}
		public ads() { 
		}
	}

	/**
	 * Each constant carries an id equal to its declaration position (0 to 7) and a wire name.
	 * Constants whose wire name begins with a digit get an underscore prefix because Java
	 * identifiers cannot start with a digit, so _720P has the name "720P".
	 */
	public enum PlayerResolution {
		/**
		 * Jackson's marker for the constant used for unrecognised input when
		 * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. find below falls back to the
		 * same constant regardless of that setting.
		 */
		@JsonEnumDefaultValue
		Default(0, "Default"), 
		StandardDefinition(1, "StandardDefinition"), 
		HighDefinition(2, "HighDefinition"), 
		UltraHighDefinition(3, "UltraHighDefinition"), 
		BlueRay(4, "BlueRay"), 
		_720P(5, "720P"), 
		_1080P(6, "1080P"), 
		_4K(7, "4K")
		;
		public int getId() { return id; }
		public String getName() { return name; }
		/**
		 * Linear scan comparing against the wire name, not the constant name, using case-sensitive
		 * equals. find("1080P") returns _1080P, while find("_1080P"), find("1080p") and find(null)
		 * all fall through to the fallback.
		 */
		public static PlayerResolution find(String name) {
			for(PlayerResolution e : PlayerResolution.values()) {
				if(e.name.equals(name)) { return e; }
			}
			// values() holds eight constants here, so the null branch is not reached and every
			// unmatched name returns the first constant, Default.
			return PlayerResolution.values().length > 0 ? PlayerResolution.values()[0] : null;
		}
		public static PlayerResolution read(String name) {
			return find(name);
		}
		public static String write(PlayerResolution instance) {
			// Emits the wire name, so write(_4K) gives "4K" and read("4K") maps it back to _4K; a
			// null instance throws NullPointerException.
			return instance.getName();
		}

		/**
		 * Only name takes part in find, read and write; id is reachable only through getId.
		 */
		private int id;
		private String name;
		PlayerResolution(int id, String name) {
			this.id = id;
			this.name = name;
		}
	};

}
