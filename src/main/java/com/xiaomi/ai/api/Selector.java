/*
 * Defines the Selector payloads: Select, an instruction whose four fields all begin as
 * Optional.EMPTY and are filled only through chaining setters that wrap each value with
 * Optional.of, and SelectTarget, an enum whose constants each carry a fixed integer id exposed by
 * getId.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class Selector {

    @NamespaceName(name = "Select", namespace = "Selector")
    public static class Select implements InstructionPayload {
        /**
         * Each optional field stays Optional.EMPTY until its setter runs, and no setter resets a
         * field back to empty.
         */
        private Optional<Integer> index = (Optional<Integer>) Optional.EMPTY;
        @Deprecated private Optional<String> name = (Optional<String>) Optional.EMPTY;
        private Optional<SelectTarget> target = (Optional<SelectTarget>) Optional.EMPTY;
        private Optional<String> poi_id = (Optional<String>) Optional.EMPTY;

        public Optional<Integer> getIndex() { return index; }
        @Deprecated public Optional<String> getName() { return name; }
        public Optional<String> getPoiId() { return poi_id; }
        public Optional<SelectTarget> getTarget() { return target; }

        /**
         * Takes a primitive int, so the value wrapped into the Optional is always a boxed number,
         * never null.
         */
        public Select setIndex(int index) { this.index = Optional.of(index); return this; }
        @Deprecated public Select setName(String name) { this.name = Optional.of(name); return this; }
        public Select setPoiId(String poi_id) { this.poi_id = Optional.of(poi_id); return this; }
        public Select setTarget(SelectTarget target) { this.target = Optional.of(target); return this; }
    }

    public enum SelectTarget {
        /**
         * With Jackson's read-unknown-enum-as-default feature enabled, an unrecognized name
         * deserializes to UNKNOWN, the only constant with a negative id.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        MAP_NAVIGATION_LIST(0),
        PARKING_SPACE(1),
        MUSIC_PLAY_LIST(2),
        TEMPLATE_APPLICATION_LIST(3),
        PARKING_DIRECTION(4),
        MULTI_ADDRESS_LIST(5);

        /**
         * Ids are given explicitly rather than taken from ordinal order, so reordering constants
         * keeps getId stable; for example PARKING_DIRECTION returns 4.
         */
        SelectTarget(int id) { this.id = id; }

        private int id;

        public int getId() { return id; }
    }
}
