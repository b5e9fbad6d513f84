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
 * Intent whose only outer slot is the required package_name. The entity type carries anything
 * else, such as song_name for searchMusic or playSpecificMusic.
 */
public class NeteaseMusic<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private Slot<String> package_name;

    @Required
    private T entity_type;

    public NeteaseMusic() {
    }

    public NeteaseMusic(T entityType) {
        this.entity_type = entityType;
    }

    public NeteaseMusic(T entityType, Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    /**
     * package_name is read with no guard, unlike the optional slots of the nested types. The
     * reflective exceptions are not caught here.
     */
    public static NeteaseMusic read(k_2 data, Optional<String> entityType) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Fixed literal, so renaming the class does not change the name handed to readEntityType.
        NeteaseMusic obj = new NeteaseMusic<>(IntentUtils.readEntityType(data, "NeteaseMusic",
                entityType));
        obj.setPackageName(IntentUtils.readSlot(data.y("package_name"), String.class));
        return obj;
    }

    /**
     * Both required fields are written with no presence check, so set them before calling write.
     */
    public static k_2 write(NeteaseMusic obj) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns anything other than an
        // r_2.
        r_2 data = (r_2) IntentUtils.writeEntityType(obj.entity_type);
        data.O(IntentUtils.writeSlot(obj.package_name), "package_name");
        return data;
    }

    /**
     * song_name is read only when data.A reports its key. If it is unset, write leaves it out, and
     * reading that output leaves it empty again.
     */
    public static class searchMusic implements EntityType {

        private Optional<Slot<String>> song_name = (Optional<Slot<String>>) Optional.EMPTY;

        public searchMusic() {
        }

        public static searchMusic read(k_2 data) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            searchMusic obj = new searchMusic();
            if (data.A("song_name")) {
                obj.setSongName(IntentUtils.readSlot(data.y("song_name"), String.class));
            }
            return obj;
        }

        public static r_2 write(searchMusic obj) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            r_2 data = IntentUtils.objectMapper.l();
            if (obj.song_name.isPresent()) {
                data.O(IntentUtils.writeSlot((Slot<String>) obj.song_name.get()), "song_name");
            }
            return data;
        }

        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        public searchMusic setSongName(Slot<String> slot) {
            this.song_name = Optional.of(slot);
            return this;
        }
    }

    /**
     * Entity type with no slots. read ignores data, so nothing but the type itself round-trips.
     */
    public static class radio implements EntityType {

        public radio() {
        }

        public static radio read(k_2 data) {
            return new radio();
        }

        public static r_2 write(radio obj) {
            return IntentUtils.objectMapper.l();
        }
    }

    /**
     * Same layout as searchMusic, but it stays a separate entity type.
     */
    public static class playSpecificMusic implements EntityType {

        private Optional<Slot<String>> song_name = (Optional<Slot<String>>) Optional.EMPTY;

        public playSpecificMusic() {
        }

        public static playSpecificMusic read(k_2 data) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            playSpecificMusic obj = new playSpecificMusic();
            if (data.A("song_name")) {
                obj.setSongName(IntentUtils.readSlot(data.y("song_name"), String.class));
            }
            return obj;
        }

        public static r_2 write(playSpecificMusic obj) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            r_2 data = IntentUtils.objectMapper.l();
            if (obj.song_name.isPresent()) {
                data.O(IntentUtils.writeSlot((Slot<String>) obj.song_name.get()), "song_name");
            }
            return data;
        }

        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        public playSpecificMusic setSongName(Slot<String> slot) {
            this.song_name = Optional.of(slot);
            return this;
        }
    }

    /**
     * The mode slot holds PlaybackMode.PlayMode, a type nested in PlaybackMode. It follows the
     * usual rule: read only when its key is reported, written only when present.
     */
    public static class playMode implements EntityType {

        private Optional<Slot<PlaybackMode.PlayMode>> mode = (Optional<Slot<PlaybackMode.PlayMode>>) Optional.EMPTY;

        public playMode() {
        }

        public static playMode read(k_2 data) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            playMode obj = new playMode();
            if (data.A("mode")) {
                obj.setMode(IntentUtils.readSlot(data.y("mode"), PlaybackMode.PlayMode.class));
            }
            return obj;
        }

        public static r_2 write(playMode obj) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            r_2 data = IntentUtils.objectMapper.l();
            if (obj.mode.isPresent()) {
                data.O(IntentUtils.writeSlot((Slot<PlaybackMode.PlayMode>) obj.mode.get()), "mode");
            }
            return data;
        }

        public Optional<Slot<PlaybackMode.PlayMode>> getMode() {
            return this.mode;
        }

        public playMode setMode(Slot<PlaybackMode.PlayMode> slot) {
            this.mode = Optional.of(slot);
            return this;
        }
    }

    public static class playLocalMusic implements EntityType {

        public playLocalMusic() {
        }

        public static playLocalMusic read(k_2 data) {
            return new playLocalMusic();
        }

        public static r_2 write(playLocalMusic obj) {
            return IntentUtils.objectMapper.l();
        }
    }

    public static class playCollection implements EntityType {

        public playCollection() {
        }

        public static playCollection read(k_2 data) {
            return new playCollection();
        }

        public static r_2 write(playCollection obj) {
            return IntentUtils.objectMapper.l();
        }
    }

    /**
     * Optional name slot of String, handled by the same presence rule as song_name.
     */
    public static class page implements EntityType {

        private Optional<Slot<String>> name = (Optional<Slot<String>>) Optional.EMPTY;

        public page() {
        }

        public static page read(k_2 data) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            page obj = new page();
            if (data.A("name")) {
                obj.setName(IntentUtils.readSlot(data.y("name"), String.class));
            }
            return obj;
        }

        public static r_2 write(page obj) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            r_2 data = IntentUtils.objectMapper.l();
            if (obj.name.isPresent()) {
                data.O(IntentUtils.writeSlot((Slot<String>) obj.name.get()), "name");
            }
            return data;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(Slot<String> slot) {
            this.name = Optional.of(slot);
            return this;
        }
    }

    public static class openRecentMusic implements EntityType {

        public openRecentMusic() {
        }

        public static openRecentMusic read(k_2 data) {
            return new openRecentMusic();
        }

        public static r_2 write(openRecentMusic obj) {
            return IntentUtils.objectMapper.l();
        }
    }

    /**
     * Null until read or setPackageName has run.
     */
    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    /**
     * Returns this as a raw NeteaseMusic for chaining. The argument is stored without a null
     * check.
     */
    @Required
    public NeteaseMusic setPackageName(Slot<String> packageName) {
        this.package_name = packageName;
        return this;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public NeteaseMusic setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Returns the same field as getEntityType.
     */
    @Override
    public T __1() {
        return entity_type;
    }
}
