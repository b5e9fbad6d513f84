/*
 * Builds an or-relation of two duration slots with IntentUtils.or, writes it to a JSON tree and
 * reads it back. The relation, the joined expression "PT5M|PT10M" and each value in its order all
 * survive.
 */
package com.xiaomi.ai.api.intent;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.slots.Miai;

import org.junit.Test;

import java.util.Arrays;

public class SlotJsonTest {
    @Test
    public void relatedSlotsKeepTheirRelationAndExpressionThroughJson() throws Exception {
        Slot<Miai.Duration> either = IntentUtils.or(
                new Slot<>(Arrays.asList(Miai.Duration.read("PT5M"))),
                new Slot<>(Arrays.asList(Miai.Duration.read("PT10M"))));
        JsonNode json = IntentUtils.writeSlot(either);

        // readSlot needs the value class to rebuild each duration.
        Slot<Miai.Duration> read = IntentUtils.readSlot(json, Miai.Duration.class);
        assertEquals(ValueRelation.or, read.getRelation().get());
        assertEquals("PT5M|PT10M", read.getExpression().get());
        assertEquals("PT10M", read.getValues().get(1).toString());
    }
}
