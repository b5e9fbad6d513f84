package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import d0.i_2;

import java.lang.reflect.InvocationTargetException;

import l0.k_2;

import x0.r_2;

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
	 * Which media action this intent carries is held in entity_type as one of the nested entity
	 * types. The no-argument form leaves it unset until setEntityType or read fills it.
	 */
	public MediaPlayer() {
	}

	public MediaPlayer(T entity_type) {
		this.entity_type = entity_type;
	}

	/**
	 * Resolves the entity type under the "MediaPlayer" name and the given prefix. No other field
	 * is read at this level.
	 */
	public static MediaPlayer read(k_2 element, Optional<String> prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		return new MediaPlayer(IntentUtils.readEntityType(element, "MediaPlayer", prefix));
	}
	/**
	 * Emits only the serialized entity type. This class adds no keys of its own beside it.
	 */
	public static k_2 write(MediaPlayer instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		return (r_2) IntentUtils.writeEntityType(instance.entity_type);
	}

	/**
	 * Returns the same field as getEntityType.
	 */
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
	public MediaPlayer setEntityType(T entity_type) {
		this.entity_type = entity_type;
		return this;
	}

	/**
	 * 空的实体类型
	 */
	public static class skipStart implements EntityType {

		/**
		 * Carries no slots. The element's content is ignored, and write gives back an empty
		 * object; skipEnd, fullScreen, clearHistory and ads behave the same way.
		 */
		public static skipStart read(k_2 element) {
			final skipStart instance = new skipStart();
			return instance;
		}
		public static r_2 write(skipStart instance) {
			r_2 object = IntentUtils.objectMapper.l();
			return object;
		}
		public skipStart() { 
		}
	}

	/**
	 * 空的实体类型
	 */
	public static class skipEnd implements EntityType {

		public static skipEnd read(k_2 element) {
			final skipEnd instance = new skipEnd();
			return instance;
		}
		public static r_2 write(skipEnd instance) {
			r_2 object = IntentUtils.objectMapper.l();
			return object;
		}
		public skipEnd() { 
		}
	}

	/**
	 * Seek target, given as a duration, a fraction of the whole, or both. Each slot is optional
	 * and starts EMPTY.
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

		/**
		 * A slot is filled only when the guard on its key passes. A key that fails the guard
		 * leaves that field EMPTY.
		 */
		public static seek read(k_2 element) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			final seek instance = new seek();
			if(element.A("duration")) { instance.setDuration(IntentUtils.readSlot(element.y("duration"), Miai.Duration.class)); }
			if(element.A("scale")) { instance.setScale(IntentUtils.readSlot(element.y("scale"), Miai.Fraction.class)); }
			return instance;
		}
		/**
		 * Only present slots are written, under the same keys read looks for. Reading the result
		 * back gives the same present slots.
		 */
		public static r_2 write(seek instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			r_2 object = IntentUtils.objectMapper.l();
			if(instance.duration.isPresent()) { object.O(IntentUtils.writeSlot(instance.duration.get()), "duration"); }
			if(instance.scale.isPresent()) { object.O(IntentUtils.writeSlot(instance.scale.get()), "scale"); }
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
	 * Same four optional slots as fastForward, read and written under the same keys in the same
	 * order: speed, duration, scale, position.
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

		public static rewind read(k_2 element) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			final rewind instance = new rewind();
			if(element.A("speed")) { instance.setSpeed(IntentUtils.readSlot(element.y("speed"), Miai.Number.class)); }
			if(element.A("duration")) { instance.setDuration(IntentUtils.readSlot(element.y("duration"), Miai.Duration.class)); }
			if(element.A("scale")) { instance.setScale(IntentUtils.readSlot(element.y("scale"), Miai.Fraction.class)); }
			if(element.A("position")) { instance.setPosition(IntentUtils.readSlot(element.y("position"), String.class)); }
			return instance;
		}
		public static r_2 write(rewind instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			r_2 object = IntentUtils.objectMapper.l();
			if(instance.speed.isPresent()) { object.O(IntentUtils.writeSlot(instance.speed.get()), "speed"); }
			if(instance.duration.isPresent()) { object.O(IntentUtils.writeSlot(instance.duration.get()), "duration"); }
			if(instance.scale.isPresent()) { object.O(IntentUtils.writeSlot(instance.scale.get()), "scale"); }
			if(instance.position.isPresent()) { object.O(IntentUtils.writeSlot(instance.position.get()), "position"); }
			return object;
		}
		/**
		 * The fields have no initializer, so these assignments are what keep write's isPresent
		 * checks from running on null.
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

		private Optional<Slot<MediaPlayer.PlayerResolution>> name = Optional.EMPTY;

		public static resolution read(k_2 element) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			final resolution instance = new resolution();
			// The slot value is decoded as a PlayerResolution, so it goes through that enum's wire
			// names.
			if(element.A("name")) { instance.setName(IntentUtils.readSlot(element.y("name"), PlayerResolution.class)); }
			return instance;
		}
		public static r_2 write(resolution instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			r_2 object = IntentUtils.objectMapper.l();
			if(instance.name.isPresent()) { object.O(IntentUtils.writeSlot(instance.name.get()), "name"); }
			return object;
		}
		public resolution() { 
		}
		public Optional<Slot<MediaPlayer.PlayerResolution>> getName() {
			return this.name;
		}
		public resolution setName(Slot<MediaPlayer.PlayerResolution> name) {
			this.name = Optional.of(name);
			return this;
		}

	}

	/**
	 * 重复播放
	 */
	public static class repeat implements EntityType {

		private Optional<Slot<String>> position = Optional.EMPTY;

		public static repeat read(k_2 element) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			final repeat instance = new repeat();
			if(element.A("position")) { instance.setPosition(IntentUtils.readSlot(element.y("position"), String.class)); }
			return instance;
		}
		public static r_2 write(repeat instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			r_2 object = IntentUtils.objectMapper.l();
			if(instance.position.isPresent()) { object.O(IntentUtils.writeSlot(instance.position.get()), "position"); }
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

		public static fullScreen read(k_2 element) {
			final fullScreen instance = new fullScreen();
			return instance;
		}
		public static r_2 write(fullScreen instance) {
			r_2 object = IntentUtils.objectMapper.l();
			return object;
		}
		public fullScreen() { 
		}
	}

	/**
	 * Mirrors rewind slot for slot and key for key.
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

		public static fastForward read(k_2 element) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			final fastForward instance = new fastForward();
			if(element.A("speed")) { instance.setSpeed(IntentUtils.readSlot(element.y("speed"), Miai.Number.class)); }
			if(element.A("duration")) { instance.setDuration(IntentUtils.readSlot(element.y("duration"), Miai.Duration.class)); }
			if(element.A("scale")) { instance.setScale(IntentUtils.readSlot(element.y("scale"), Miai.Fraction.class)); }
			if(element.A("position")) { instance.setPosition(IntentUtils.readSlot(element.y("position"), String.class)); }
			return instance;
		}
		public static r_2 write(fastForward instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			r_2 object = IntentUtils.objectMapper.l();
			if(instance.speed.isPresent()) { object.O(IntentUtils.writeSlot(instance.speed.get()), "speed"); }
			if(instance.duration.isPresent()) { object.O(IntentUtils.writeSlot(instance.duration.get()), "duration"); }
			if(instance.scale.isPresent()) { object.O(IntentUtils.writeSlot(instance.scale.get()), "scale"); }
			if(instance.position.isPresent()) { object.O(IntentUtils.writeSlot(instance.position.get()), "position"); }
			return object;
		}
		/**
		 * As in rewind, the fields have no initializer, so these assignments keep write's
		 * isPresent checks off null.
		 */
		public fastForward() { 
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

		public static clearHistory read(k_2 element) {
			final clearHistory instance = new clearHistory();
			return instance;
		}
		public static r_2 write(clearHistory instance) {
			r_2 object = IntentUtils.objectMapper.l();
			return object;
		}
		public clearHistory() { 
		}
	}

	/**
	 * 广告
	 */
	public static class ads implements EntityType {

		public static ads read(k_2 element) {
			final ads instance = new ads();
			return instance;
		}
		public static r_2 write(ads instance) {
			r_2 object = IntentUtils.objectMapper.l();
			return object;
		}
		public ads() { 
		}
	}

	/**
	 * Each constant has a fixed id and a wire name. The wire name, not the Java constant name, is
	 * what find, read and write use.
	 */
	public enum PlayerResolution {
		@i_2
		Default(0, "Default"), 
		StandardDefinition(1, "StandardDefinition"), 
		HighDefinition(2, "HighDefinition"), 
		UltraHighDefinition(3, "UltraHighDefinition"), 
		BlueRay(4, "BlueRay"), 
		/**
		 * Constants that start with a digit carry a leading underscore in Java but not in their
		 * wire name, so _720P is written as "720P".
		 */
		_720P(5, "720P"), 
		_1080P(6, "1080P"), 
		_4K(7, "4K")
		;
		/**
		 * The id is a stored field, not ordinal(), so reordering the constants keeps the ids 0 to
		 * 7 as given.
		 */
		public int getId() { return id; }
		public String getName() { return name; }
		/**
		 * Exact, case-sensitive match on the wire name. Anything else, null included, falls back
		 * to the first constant, Default. For example, find("720P") gives _720P, while
		 * find("_720P") and find("720p") both give Default.
		 */
		public static PlayerResolution find(String name) {
			for(PlayerResolution e : PlayerResolution.values()) {
				if(e.name.equals(name)) { return e; }
			}
			return PlayerResolution.values().length > 0 ? PlayerResolution.values()[0] : null;
		}
		/**
		 * Same lookup and fallback as find.
		 */
		public static PlayerResolution read(String name) {
			return find(name);
		}
		/**
		 * instance must be non-null. The result is the wire name, so write(_4K) gives "4K".
		 */
		public static String write(PlayerResolution instance) {
			return instance.getName();
		}

		private int id;
		private String name;
		PlayerResolution(int id, String name) {
			this.id = id;
			this.name = name;
		}
	};

}
