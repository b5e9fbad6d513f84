/*
 * Plain data holders for a semantic parse result. SemanticCode carries a required normalized code
 * string plus optional intention, source, parser name and function code. CodeIntention wraps a
 * list of Func entries, and each Func holds a function name and a map of string slots. Every
 * setter returns its own object, so calls can be chained. SemanticSource maps each source to an
 * integer id.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import java.util.List;
import java.util.Map;

public class code {


    /**
     * Holds the functions recognised for one request. The list is stored as the caller's
     * reference, not copied.
     */
    public static class CodeIntention {
        @Required
        private List<Func> functions;

        public CodeIntention() {}

        public CodeIntention(List<Func> functions) {
            this.functions = functions;

        }

        @Required
        public List<Func> getFunctions() {
            return functions;
        }

        @Required
        public CodeIntention setFunctions(List<Func> functions) {
            this.functions = functions;
            return this;
        }




    }


    /**
     * One recognised function: its name, plus slot names mapped to their string values.
     */
    public static class Func {
        @Required
        private String function;
        @Required
        private Map<String, String> slots;

        public Func() {}

        public Func(String function, Map<String, String> slots){
            this.function = function;
            this.slots = slots;
        }

        @Required
        public String getFunction() {
            return function;
        }

        @Required
        public Map<String, String> getSlots() {
            return slots;
        }

        @Required
        public Func setFunction(String function){
            this.function = function;
            return this;
        }

        @Required
        public Func setSlots(Map<String, String> slots){
            this.slots = slots;
            return this;
        }

    }


    /**
     * Only norm_code is required. The four other fields are Optional wrappers that start empty.
     */
    public static class SemanticCode {
        @Required
        private String norm_code;
        private Optional<CodeIntention> code_intention;
        private Optional<SemanticSource> semantic_source;
        private Optional<String> copilot_parser_name;
        private Optional<String> func_code;

        /**
         * Sets every optional field to Optional.EMPTY so its getter returns an empty wrapper
         * rather than null until the matching setter runs. norm_code stays null here.
         */
        public SemanticCode(){
            this.code_intention = Optional.EMPTY;
            this.semantic_source = Optional.EMPTY;
            this.copilot_parser_name = Optional.EMPTY;
            this.func_code = Optional.EMPTY;
        }

        public SemanticCode(String normCode){
            this.code_intention = Optional.EMPTY;
            this.semantic_source = Optional.EMPTY;
            this.copilot_parser_name = Optional.EMPTY;
            this.func_code = Optional.EMPTY;
            this.norm_code = normCode;
        }

        public Optional<CodeIntention> getCodeIntention() {
            return code_intention;
        }

        public  Optional<String> getCopilotParserName() {
            return copilot_parser_name;
        }

        public Optional<String> getFuncCode() {
            return func_code;
        }

        @Required
        public String getNormCode() {
            return norm_code;
        }

        public Optional<SemanticSource> getSemanticSource() {
            return semantic_source;
        }

        /**
         * Each optional setter wraps its argument with Optional.of. None of them resets a field
         * back to empty.
         */
        public SemanticCode setCodeIntention(CodeIntention codeIntention) {
            this.code_intention = Optional.of(codeIntention);
            return this;
        }

        public SemanticCode setCopilotParserName(String copilotParserName) {
            this.copilot_parser_name = Optional.of(copilotParserName);
            return this;
        }

        public SemanticCode setFuncCode(String funcCode) {
            this.func_code = Optional.of(funcCode);
            return this;
        }

        @Required
        public SemanticCode setNormCode(String normCode) {
            this.norm_code = normCode;
            return this;
        }

        public SemanticCode setSemanticSource(SemanticSource semanticSource) {
            this.semantic_source = Optional.of(semanticSource);
            return this;
        }
    }

    /**
     * Source of a semantic result, with UNKNOWN mapped to id -1.
     */
    public enum SemanticSource {
        /**
         * Jackson falls back to UNKNOWN for unrecognised names when reading unknown enum values as
         * the default is enabled.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        BASE_NLU(0),
        LLM_NLU(1);

        private int id;

        SemanticSource(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }


    }
}
