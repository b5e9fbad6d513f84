/*
 * Checks that APIUtils turns a toast instruction into JSON and back. The full name, the header id
 * and the payload fields survive the trip. An optional field stays out of the payload until it is
 * set, and an enum value the model lacks reads back as UNKNOWN. A required value left null makes
 * the write throw. Each test builds its own instruction, so no state is shared.
 */
package com.xiaomi.ai.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Instruction;

import org.junit.Test;

public class TemplateJsonTest {
    @Test
    public void instructionGoesToJsonAndBackThroughApiUtils() throws Exception {
        // Query and position are optional fields set through chained setters, which is why the
        // later reads unwrap them with get().
        Instruction<Template.Toast> sent = APIUtils.buildInstruction(
                new Template.Toast("Wi-Fi is on").setQuery("turn on wifi").setPosition(Template.ToastPosition.TOP));
        String json = APIUtils.toJsonString(sent);

        // readInstruction gets only the JSON string, so the payload type must come from the name
        // stored in it; the test checks that name before casting.
        Instruction<?> read = APIUtils.readInstruction(json);
        assertEquals("Template.Toast", read.getFullName());
        assertEquals(sent.getHeader().getId(), read.getHeader().getId());
        Template.Toast toast = (Template.Toast) read.getPayload();
        assertEquals("Wi-Fi is on", toast.getText());
        assertEquals("turn on wifi", toast.getQuery().get());
        assertEquals(Template.ToastPosition.TOP, toast.getPosition().get());

        // an enum value this model doesn't know reads as the constant marked as its default
        String unknown = json.replace("\"TOP\"", "\"BOTTOM\"");
        // The replace swaps only the quoted text "TOP" in the JSON, so the position value is the
        // one string changed.
        assertEquals(Template.ToastPosition.UNKNOWN,
                ((Template.Toast) APIUtils.readInstruction(unknown).getPayload()).getPosition().get());
    }

    @Test
    public void optionalFieldIsLeftOutWhileAbsentAndWrittenOnceSet() throws Exception {
        Template.Toast toast = new Template.Toast("hello");
        assertFalse(toast.getQuery().isPresent());
        // The payload is parsed as a tree so the test sees which keys were actually written, not
        // only what a reader rebuilds.
        JsonNode payload = APIUtils.getObjectMapper().readTree(
                APIUtils.toJsonString(APIUtils.buildInstruction(toast))).get("payload");
        assertFalse(payload.has("query"));
        assertFalse(((Template.Toast) APIUtils.readInstruction(APIUtils.toJsonString(APIUtils.buildInstruction(toast)))
                .getPayload()).getQuery().isPresent());

        toast.setQuery("hi");
        assertTrue(toast.getQuery().isPresent());
        payload = APIUtils.getObjectMapper().readTree(
                APIUtils.toJsonString(APIUtils.buildInstruction(toast))).get("payload");
        assertEquals("hi", payload.get("query").asText());
    }

    @Test
    public void requiredValueLeftNullFailsTheWrite() {
        try {
            // The no-argument Toast leaves its required text null; the message must name the JSON
            // path ending in /text.
            APIUtils.toJsonString(APIUtils.buildInstruction(new Template.Toast()));
            fail("a Toast without text was written");
        } catch (Exception e) {
            assertTrue(e instanceof JsonGenerationException);
            assertTrue(e.getMessage(), e.getMessage().startsWith("Missing required value: "));
            assertTrue(e.getMessage(), e.getMessage().contains("/text"));
        }
    }
}
