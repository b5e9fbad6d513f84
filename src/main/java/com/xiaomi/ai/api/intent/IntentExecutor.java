/*
 * Holds five optional attributes for an intent executor: a device category, a device alias name, a
 * home alias name, a room location and a room alias name. read and write convert to and from a
 * flat JSON object whose keys match the field names. The category and location are read from the
 * node's text through CategoryType.read and RoomLocation.read, and the three strings go through
 * IntentUtils. Keys missing on read leave fields empty, and empty fields are left out on write.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class IntentExecutor {

    private Optional<CategoryType> device_category = Optional.EMPTY;
    private Optional<String> device_alias_name = Optional.EMPTY;
    private Optional<String> home_alias_name = Optional.EMPTY;
    private Optional<RoomLocation> room_location = Optional.EMPTY;
    private Optional<String> room_alias_name = Optional.EMPTY;

    public IntentExecutor() {

    }

    /**
     * json must be non-null; a non-object node has no keys here, so it gives an executor with
     * every field empty.
     */
    public static IntentExecutor read(JsonNode json) {
        IntentExecutor en = new IntentExecutor();
        if (json.has("device_category")) {
            // asText gives the text form of any node, and a null result from CategoryType.read
            // becomes an empty Optional through ofNullable.
            en.setDevice_category(Optional.ofNullable(CategoryType.read(json.get("device_category").asText())));
        }

        if (json.has("device_alias_name")) {
            // The alias strings go through IntentUtils.fromJsonNode, not asText, so a null
            // conversion result leaves the field empty.
            en.setDevice_alias_name(Optional.ofNullable(IntentUtils.fromJsonNode(json.get("device_alias_name"), String.class)));
        }

        if (json.has("home_alias_name")) {
            en.setHome_alias_name(Optional.ofNullable(IntentUtils.fromJsonNode(json.get("home_alias_name"), String.class)));
        }

        if (json.has("room_location")) {
            // Room location is read from the node's text in the same way as the device category.
            en.setRoom_location(Optional.ofNullable(RoomLocation.read(json.get("room_location").asText())));
        }

        if (json.has("room_alias_name")) {
            en.setRoom_alias_name(Optional.ofNullable(IntentUtils.fromJsonNode(json.get("room_alias_name"), String.class)));
        }

        return en;
    }

    /**
     * Category and location are written through IntentUtils.toJsonNode, not through a matching
     * write method, so their JSON form is whatever that helper produces for those types.
     */
    public static JsonNode write(IntentExecutor en) {
        ObjectNode o = IntentUtils.objectMapper.createObjectNode();
        if (en.device_category.isPresent()) {
            o.set("device_category", IntentUtils.toJsonNode(en.getDevice_category().get()));
        }
        if (en.device_alias_name.isPresent()) {
            o.set("device_alias_name", IntentUtils.toJsonNode(en.getDevice_alias_name().get()));
        }
        if (en.home_alias_name.isPresent()) {
            o.set("home_alias_name", IntentUtils.toJsonNode(en.getHome_alias_name().get()));
        }
        if (en.room_location.isPresent()) {
            o.set("room_location", IntentUtils.toJsonNode(en.getRoom_location().get()));
        }
        if (en.room_alias_name.isPresent()) {
            o.set("room_alias_name", IntentUtils.toJsonNode(en.getRoom_alias_name().get()));
        }
        // The declared return type is JsonNode, but the value is always the ObjectNode built
        // above.
        return o;
    }

    public Optional<String> getDevice_alias_name() {
        return device_alias_name;
    }

    public Optional<CategoryType> getDevice_category() {
        return device_category;
    }

    public Optional<String> getHome_alias_name() {
        return home_alias_name;
    }

    public Optional<String> getRoom_alias_name() {
        return room_alias_name;
    }

    public Optional<RoomLocation> getRoom_location() {
        return room_location;
    }

    public void setDevice_alias_name(Optional<String> device_alias_name) {
        this.device_alias_name = device_alias_name;
    }

    public void setDevice_category(Optional<CategoryType> device_category) {
        this.device_category = device_category;
    }

    public void setHome_alias_name(Optional<String> home_alias_name) {
        this.home_alias_name = home_alias_name;
    }

    public void setRoom_alias_name(Optional<String> room_alias_name) {
        this.room_alias_name = room_alias_name;
    }

    public void setRoom_location(Optional<RoomLocation> room_location) {
        this.room_location = room_location;
    }


}
