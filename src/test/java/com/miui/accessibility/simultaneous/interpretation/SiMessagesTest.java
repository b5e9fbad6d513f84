package com.miui.accessibility.simultaneous.interpretation;

import static org.junit.Assert.assertEquals;

import app.interpretation.MessageController;

import com.miui.accessibility.simultaneous.interpretation.bean.MessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SiMessagesTest {
    /** Each side's partial results grow one row until its final result; the other side's results get rows of their own. */
    @Test
    public void resultsStayInTheirSpeakersRow() {
        MessageController controller = new MessageController();
        controller.onMessageUpdate(new MessageBean("hel", "", 0, false));
        controller.onMessageUpdate(new MessageBean("bon", "", 1, false));
        controller.onMessageUpdate(new MessageBean("hello", "bonjour", 0, true));
        controller.onMessageUpdate(new MessageBean("bonsoir", "good evening", 1, true));
        controller.onMessageUpdate(new MessageBean("bye", "", 0, false));
        assertEquals(3, controller.messages.size());
        assertEquals("hello", controller.messages.get(0).getSourceStr());
        assertEquals("good evening", controller.messages.get(1).getTranslateStr());
        assertEquals("bye", controller.messages.get(2).getSourceStr());

        // A TTS start marks the other side's last row as playing once its row is closed.
        controller.onTtsStart(1);
        assertEquals(MessageBean.STATUS_PLAYING, controller.messages.get(1).getTtsStatus());
    }
}
