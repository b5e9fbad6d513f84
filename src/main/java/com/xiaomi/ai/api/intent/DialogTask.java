/*
 * Models one step of a multi-turn dialog: a task name, a dialog action, slot data that is either
 * typed or raw JSON, an optional error type and a list of focused slot names. The two nested enums
 * map between their upper-case string names and integer ids for reading and writing. The nested
 * select class reads its two optional slots from a JSON object and writes them back through
 * IntentUtils. slotAs decodes raw JsonNode slots into a typed object chosen by the action's
 * lower-cased name.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class DialogTask<T> {

    public enum ErrorType {
        OUT_OF_DOMAIN(1, "OUT_OF_DOMAIN"),
        IRRELEVANT(2, "IRRELEVANT"),
        EMPTY(3, "EMPTY");

        private int id;
        private String name;

        private ErrorType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * The match is exact and case-sensitive; an unknown or null name gives an empty Optional,
         * because equals(null) is false for every constant.
         */
        public static Optional<ErrorType> find(String name) {
            for (ErrorType type : ErrorType.values()) {
                if (type.name.equals(name)) {
                    return Optional.ofNullable(type);
                }
            }
            return Optional.EMPTY;
        }

        public static Optional<ErrorType> read(String str) {
            return find(str);
        }

        /**
         * A null type throws NullPointerException.
         */
        public static String write(ErrorType type) {
            return type.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public enum DialogAction {
        INVOKE(1, "INVOKE"),
        INFORM(2, "INFORM"),
        SELECT(3, "SELECT"),
        AFFIRM(4, "AFFIRM"),
        DENY(5, "DENY"),
        NEGATE(6, "NEGATE"),
        CANCEL(7, "CANCEL"),
        CLOSE(8, "CLOSE"),
        EXIT(9, "EXIT"),
        BACK(10, "BACK");

        private int id;
        private String name;

        private DialogAction(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Unlike ErrorType.find, an unmatched or null name falls back to INVOKE and does not
         * signal that nothing matched; for example "select" in lower case reads as INVOKE.
         */
        public static DialogAction find(String name) {
            for (DialogAction action : DialogAction.values()) {
                if (action.name.equals(name)) {
                    return action;
                }
            }

            return DialogAction.INVOKE;
        }

        public static DialogAction read(String str) {
            return find(str);
        }

        public static String write(DialogAction action) {
            return action.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    private String name;
    private DialogAction action;
    /**
     * The default is a new general instance cast to T unchecked; the cast is erased, so a mismatch
     * shows up only where a caller uses the value as a concrete type.
     */
    private T slots = (T) new general();
    private Optional<ErrorType> error_type = Optional.EMPTY;
    /**
     * Starts as an empty mutable list; the setter replaces it with the caller's list as given.
     */
    private List<String> focus_slots = new ArrayList<String>();

    public DialogTask() {

    }

    /**
     * This constructor and the one taking an error type keep the default slots, and this one and
     * the slots constructor keep the empty error type.
     */
    public DialogTask(String name, DialogAction action) {
        this.name = name;
        this.action = action;
    }

    public DialogTask(String name, DialogAction action, T slots) {
        this.name = name;
        this.action = action;
        this.slots = slots;
    }

    public DialogTask(String name, DialogAction action, Optional<ErrorType> error_type) {
        this.name = name;
        this.action = action;
        this.error_type = error_type;
    }

    public DialogAction getAction() {
        return action;
    }

    public Optional<ErrorType> getError_type() {
        return error_type;
    }

    public List<String> getFocus_slots() {
        return focus_slots;
    }

    public String getName() {
        return name;
    }

    public T getSlots() {
        return slots;
    }

    public void setAction(DialogAction action) {
        this.action = action;
    }

    public void setError_type(Optional<DialogTask.ErrorType> error_type) {
        this.error_type = error_type;
    }

    public void setFocus_slots(List<String> focus_slots) {
        this.focus_slots = focus_slots;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlots(T slots) {
        this.slots = slots;
    }

    /**
     * A JsonNode node is decoded using the action's lower-cased name; for example, SELECT is passed as
     * "select", so action must be set. Any other slots value is returned with an unchecked cast.
     */
    public <A> A slotAs() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (slots instanceof JsonNode) {
            // action.toString() is the constant name because the enum does not override it; a null
            // action throws NullPointerException here.
            return (A) IntentUtils.readEntityType((JsonNode) slots, "DialogTask", Optional.ofNullable(action.toString().toLowerCase()));
        } else {
            return (A) slots;
        }
    }

    /**
     * Holds an optional string keyword slot and an optional integer ordinal slot, read from and
     * written to JSON objects under those two keys.
     */
    public static class select implements EntityType {

        private Optional<Slot<String>> keyword = Optional.EMPTY;
        private Optional<Slot<Integer>> ordinal = Optional.EMPTY;

        public select() {

        }

        /**
         * Only keys present in the element are set, and missing keys leave the field empty, so an
         * empty object {} gives a select with both slots empty.
         */
        public static select read(JsonNode element) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            select type = new select();
            if (element.has("ordinal")) {
                // A null result from readSlot becomes an empty Optional through ofNullable.
                type.setOrdinal(Optional.ofNullable(IntentUtils.readSlot(element.get("ordinal"), Integer.class)));
            }
            if (element.has("keyword")) {
                type.setKeyword(Optional.ofNullable(IntentUtils.readSlot(element.get("keyword"), String.class)));
            }
            return type;
        }

        /**
         * Empty fields are left out instead of being written as JSON null, and ordinal is written
         * before keyword.
         */
        public static ObjectNode write(select s) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (s.getOrdinal().isPresent()) {
                o.set("ordinal", IntentUtils.writeSlot(s.ordinal.get()));
            }
            if (s.getKeyword().isPresent()) {
                o.set("keyword", IntentUtils.writeSlot(s.keyword.get()));
            }
            return o;
        }

        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }

        public Optional<Slot<Integer>> getOrdinal() {
            return ordinal;
        }

        public void setKeyword(Optional<Slot<String>> keyword) {
            this.keyword = keyword;
        }

        public void setOrdinal(Optional<Slot<Integer>> ordinal) {
            this.ordinal = ordinal;
        }

    }


}
