package com.xiaomi.ai.api.core.nlp;

import d0.i_2;

public class Externals {

    /**
     * Each constant carries a fixed numeric id; UNKNOWN is 0.
     */
    public enum PPRejectionType {
        @i_2
        UNKNOWN(0), Accept(1), Reject(2), Unclear(3);

        private int id;

        private PPRejectionType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

}
