/*
 * Holds the metadata that comes with a recognised intention: domain, query text, score, dialog
 * status and several optional fields. Instances come either from the constructors, which fill
 * longer and longer prefixes of the fields, or from read(), which starts from the no-arg
 * constructor and sets only the keys found in a JSON object. Optional fields start as
 * Optional.EMPTY, so a field that no constructor or key touched is empty rather than null.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.JsonNode;

public class IntentionInfo {
    private String domain;
    private String query;
    private double score;
    /**
     * This stays null after the no-arg constructor, and after read() when the JSON has no
     * dialog_status key.
     */
    private DialogStatus dialog_status;
    private Optional<Integer> dialog_round = Optional.EMPTY;
    private Optional<String> experiment = Optional.EMPTY;
    private Optional<Boolean> scenario = Optional.EMPTY;
    private Optional<Confidence> confidence = Optional.EMPTY;
    /**
     * No constructor takes this value; only its setter, which read() uses, sets it.
     */
    private Optional<Integer> dialog_trace_index = Optional.EMPTY;

    public IntentionInfo() {
    }

    /**
     * Leaves every optional field empty.
     */
    public IntentionInfo(String domain, String query, double score, DialogStatus dialogStatus) {
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = dialogStatus;
    }

    /**
     * This short form assumes a finished dialog, and all optional fields stay empty.
     */
    public IntentionInfo(String domain, String query, double score) {
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = DialogStatus.FINISH;
    }

    /**
     * The optional arguments are stored as given, so passing null here replaces the EMPTY default
     * with null.
     */
    public IntentionInfo(String domain, String query, double score, DialogStatus dialogStatus, Optional<Integer> dialogRound, Optional<String> experiment) {
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = dialogStatus;
        this.dialog_round = dialogRound;
        this.experiment = experiment;
    }

    public IntentionInfo(String domain, String query, double score, DialogStatus dialogStatus, Optional<Integer> dialogRound, Optional<String> experiment, Optional<Boolean> scenario) {
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = dialogStatus;
        this.dialog_round = dialogRound;
        this.experiment = experiment;
        this.scenario = scenario;
    }

    /**
     * This is the fullest constructor, yet dialog_trace_index still stays empty.
     */
    public IntentionInfo(String domain, String query, double score, DialogStatus dialogStatus, Optional<Integer> dialogRound, Optional<String> experiment, Optional<Boolean> scenario, Optional<Confidence> confidence) {
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = dialogStatus;
        this.dialog_round = dialogRound;
        this.experiment = experiment;
        this.scenario = scenario;
        this.confidence = confidence;
    }

    /**
     * Each key is copied only when present, so a missing key keeps its default; the keys match the
     * field names. For example, {"domain":"music","score":0.9} gives domain music and score 0.9,
     * with a null query and a null dialog status.
     */
    public static IntentionInfo read(JsonNode node) {
        IntentionInfo intentionInfo = new IntentionInfo();
        if (node.has("domain")) {
            intentionInfo.setDomain(IntentUtils.<String>fromJsonNode(node.get("domain"), String.class));
        }

        if (node.has("query")) {
            intentionInfo.setQuery(IntentUtils.<String>fromJsonNode(node.get("query"), String.class));
        }

        if (node.has("score")) {
            // fromJsonNode gives a boxed Double, which is unboxed here into the primitive field.
            intentionInfo.setScore(IntentUtils.<Double>fromJsonNode(node.get("score"), Double.class).doubleValue());
        }

        if (node.has("dialog_status")) {
            // The status arrives as a string and is converted by DialogStatus.read.
            intentionInfo.setDialogStatus(DialogStatus.read(IntentUtils.<String>fromJsonNode(node.get("dialog_status"), String.class)));
        }

        if (node.has("dialog_round")) {
            // The value is wrapped with Optional.ofNullable, as are the remaining keys below.
            intentionInfo.setDialogRound(Optional.ofNullable(IntentUtils.<Integer>fromJsonNode(node.get("dialog_round"), Integer.class)));
        }

        if (node.has("experiment")) {
            intentionInfo.setExperiment(Optional.ofNullable(IntentUtils.<String>fromJsonNode(node.get("experiment"), String.class)));
        }

        if (node.has("scenario")) {
            intentionInfo.setScenario(Optional.ofNullable(IntentUtils.<Boolean>fromJsonNode(node.get("scenario"), Boolean.class)));
        }

        if (node.has("confidence")) {
            // Confidence is converted straight from the JSON node by IntentUtils, not read from a
            // string as the status is.
            intentionInfo.setConfidence(Optional.ofNullable(IntentUtils.<Confidence>fromJsonNode(node.get("confidence"), Confidence.class)));
        }

        if (node.has("dialog_trace_index")) {
            intentionInfo.setDialog_trace_index(Optional.ofNullable(IntentUtils.<Integer>fromJsonNode(node.get("dialog_trace_index"), Integer.class)));
        }

        return intentionInfo;
    }

    public Optional<Confidence> getConfidence() {
        return confidence;
    }

    public Optional<Integer> getDialog_trace_index() {
        return dialog_trace_index;
    }

    public DialogStatus getDialogStatus() {
        return dialog_status;
    }

    /**
     * getDialogRound and getDialog_round return the same field, and the two round setters likewise
     * write the same field.
     */
    public Optional<Integer> getDialogRound() {
        return dialog_round;
    }

    public Optional<Integer> getDialog_round() {
        return dialog_round;
    }

    public String getDomain() {
        return domain;
    }

    public String getQuery() {
        return query;
    }

    public double getScore() {
        return score;
    }

    public Optional<Boolean> getScenario() {
        return scenario;
    }

    public Optional<String> getExperiment() {
        return experiment;
    }

    public void setConfidence(Optional<Confidence> confidence) {
        this.confidence = confidence;
    }

    public void setDialog_trace_index(Optional<Integer> dialog_trace_index) {
        this.dialog_trace_index = dialog_trace_index;
    }

    public void setDialogStatus(DialogStatus dialogStatus) {
        this.dialog_status = dialogStatus;
    }

    public void setDialogRound(Optional<Integer> dialogRound) {
        this.dialog_round = dialogRound;
    }

    public void setDialog_round(Optional<Integer> dialog_round) {
        this.dialog_round = dialog_round;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setExperiment(Optional<String> experiment) {
        this.experiment = experiment;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setScenario(Optional<Boolean> scenario) {
        this.scenario = scenario;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
