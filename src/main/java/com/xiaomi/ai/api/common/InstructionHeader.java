/*
 * Message header for instructions: it adds an id, single or multiple dependences, dialog and
 * transaction ids, and an offline flag to MessageHeader. No optional field is initialised, so each
 * starts as null. Four getters (dependence, multi-dependence, dialog id and transaction id)
 * rebuild a fresh Optional from the field, using the inner value when the field is non-null and
 * present and null otherwise. getIsOffline returns the stored field directly.
 */
package com.xiaomi.ai.api.common;

import com.xiaomi.common.Optional;

public class InstructionHeader extends MessageHeader<InstructionHeader> {
    private String id;
    private Optional<InstructionDependence> dependence;
    private Optional<InstructionMultiDependence> multi_dependence;
    private Optional<String> dialog_id;
    private Optional<String> transaction_id;
    private Optional<Boolean> is_offline;

    public InstructionHeader() {
    }

    public InstructionHeader(String namespace, String name) {
        super(namespace, name);
    }

    public Optional<InstructionDependence> getDependence() {
        // Unwraps a stored, present dependence and rewraps it. A never-set field yields
        // Optional.of(null).
        return Optional.of(dependence != null && dependence.isPresent() ? dependence.get() : null);
    }

    public Optional<String> getDialogId() {
        return Optional.of(dialog_id != null && dialog_id.isPresent() ? dialog_id.get() : null);
    }

    public String getId() {
        return id;
    }

    /**
     * Unlike the other optional getters, this one can return null when setIsOffline was never
     * called.
     */
    public Optional<Boolean> getIsOffline() {
        return is_offline;
    }

    public Optional<InstructionMultiDependence> getMultiDependence() {
        return Optional.of(multi_dependence != null && multi_dependence.isPresent() ? multi_dependence.get() : null);
    }

    public Optional<String> getTransactionId() {
        return Optional.of(transaction_id != null && transaction_id.isPresent() ? transaction_id.get() : null);
    }

    /**
     * Returns void, unlike the id and dialog setters, so it cannot be used in a setter chain.
     */
    public void setDependence(InstructionDependence dependence) {
        this.dependence = Optional.of(dependence);
    }

    public InstructionHeader setDialogId(String dialogId) {
        this.dialog_id = Optional.of(dialogId);
        return this;
    }

    public InstructionHeader setId(String id) {
        this.id = id;
        return this;
    }

    public InstructionHeader setIsOffline(Boolean isOffline) {
        // Wraps the flag with the Optional constructor instead of Optional.of.
        this.is_offline = new Optional<>(isOffline);
        return this;
    }

    public void setMultiDependence(InstructionMultiDependence multiDependence) {
        this.multi_dependence = Optional.of(multiDependence);
    }

    public InstructionHeader setTransactionId(String transactionId) {
        this.transaction_id = Optional.of(transactionId);
        return this;
    }
}
