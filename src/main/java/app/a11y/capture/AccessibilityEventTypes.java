/*
 * Defines the value types used to identify captured accessibility events. EventId pairs an
 * event-type bit with a timestamp, and ObjectAndEventId attaches the platform AccessibilityEvent
 * to such an id. Both base equality and hashing on their fields, so equal events collapse to one
 * key in a map or set. EventId.toString turns the single-bit type into its AccessibilityEvent
 * constant name and prefixes a category label from the static eventTypeNames table. The static
 * initializer fills that table and then hands the EventTypesFactory singleton to eventTypeConfig.
 */
package app.a11y.capture;

import android.view.accessibility.AccessibilityEvent;

import app.common.TrackProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AccessibilityEventTypes {
    /**
     * Built in the static initializer from the factory singleton; Kotlin's lazy runs that
     * initializer only when the value is first read.
     */
    public static final Lazy eventTypeConfig;
    /**
     * Category labels; EventId.toString prints the entry at index 0.
     */
    public static final String[] eventTypeNames;

    /**
     * Identifies one event by its type bit and its time. Ids are equal only when both match, so
     * (type 1, time 500) and (type 1, time 501) are different keys.
     */
    public static final class EventId {
        public final long time;
        public final int type;

        /**
         * The arguments come in the order (type, time), which is the reverse of the field order.
         * Because an int widens to long, swapped arguments still compile.
         */
        public EventId(int type, long time) {
            this.time = time;
            this.type = type;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EventId)) {
                return false;
            }
            EventId eventId = (EventId) obj;
            return this.time == eventId.time && this.type == eventId.type;
        }

        @Override
        public int hashCode() {
            // Hashes time, a constant 0 and type. Equal ids, which need the same time and type,
            // therefore always give the same hash, as equals requires.
            return Objects.hash(Long.valueOf(this.time), 0, Integer.valueOf(this.type));
        }

        @Override
        public String toString() {
            String subtype;
            // Each case is a single AccessibilityEvent type bit. A combined mask such as 3
            // (clicked plus long-clicked) matches no case and prints "(unhandled)".
            switch (this.type) {
                case 1:
                    subtype = "TYPE_VIEW_CLICKED";
                    break;
                case 2:
                    subtype = "TYPE_VIEW_LONG_CLICKED";
                    break;
                case 4:
                    subtype = "TYPE_VIEW_SELECTED";
                    break;
                case 8:
                    subtype = "TYPE_VIEW_FOCUSED";
                    break;
                case 16:
                    subtype = "TYPE_VIEW_TEXT_CHANGED";
                    break;
                case 32:
                    subtype = "TYPE_WINDOW_STATE_CHANGED";
                    break;
                case 64:
                    subtype = "TYPE_NOTIFICATION_STATE_CHANGED";
                    break;
                case 128:
                    subtype = "TYPE_VIEW_HOVER_ENTER";
                    break;
                case 256:
                    subtype = "TYPE_VIEW_HOVER_EXIT";
                    break;
                case 512:
                    subtype = "TYPE_TOUCH_EXPLORATION_GESTURE_START";
                    break;
                case 1024:
                    subtype = "TYPE_TOUCH_EXPLORATION_GESTURE_END";
                    break;
                case 2048:
                    subtype = "TYPE_WINDOW_CONTENT_CHANGED";
                    break;
                case 4096:
                    subtype = "TYPE_VIEW_SCROLLED";
                    break;
                case 8192:
                    subtype = "TYPE_VIEW_TEXT_SELECTION_CHANGED";
                    break;
                case 16384:
                    subtype = "TYPE_ANNOUNCEMENT";
                    break;
                case 32768:
                    subtype = "TYPE_VIEW_ACCESSIBILITY_FOCUSED";
                    break;
                case 65536:
                    subtype = "TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED";
                    break;
                case 131072:
                    subtype = "TYPE_VIEW_TEXT_TRAVERSED_AT_MOVEMENT_GRANULARITY";
                    break;
                case 262144:
                    subtype = "TYPE_GESTURE_DETECTION_START";
                    break;
                case 524288:
                    subtype = "TYPE_GESTURE_DETECTION_END";
                    break;
                case 1048576:
                    subtype = "TYPE_TOUCH_INTERACTION_START";
                    break;
                case 2097152:
                    subtype = "TYPE_TOUCH_INTERACTION_END";
                    break;
                case 4194304:
                    subtype = "TYPE_WINDOWS_CHANGED";
                    break;
                case 8388608:
                    subtype = "TYPE_VIEW_CONTEXT_CLICKED";
                    break;
                case 16777216:
                    subtype = "TYPE_ASSIST_READING_CONTEXT";
                    break;
                default:
                    subtype = "(unhandled)";
                    break;
            }
            // For type 1 at time 500 this gives "type: EVENT_TYPE_ACCESSIBILITY subtype:
            // TYPE_VIEW_CLICKED time: 500". The long time is appended last to what concatStrings
            // returns.
            return TrackProvider.concatStrings("type: ", AccessibilityEventTypes.eventTypeNames[0], " subtype: ", subtype, " time: ").append(this.time).toString();
        }
    }

    public static final class ObjectAndEventId<T> {
        public final AccessibilityEvent objectArg;
        public final EventId eventId;

        /**
         * Pairs an event with its id; equality needs both parts to match.
         */
        public ObjectAndEventId(AccessibilityEvent accessibilityEvent, EventId eventId) {
            this.objectArg = accessibilityEvent;
            this.eventId = eventId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ObjectAndEventId)) {
                return false;
            }
            ObjectAndEventId objectAndEventId = (ObjectAndEventId) obj;
            // Intrinsics.areEqual accepts null on either side, so two pairs with null events are
            // compared by eventId alone. The eventId itself must be non-null, because the next
            // line calls equals on it.
            if (!Intrinsics.areEqual(this.objectArg, objectAndEventId.objectArg)) {
                return false;
            }
            return this.eventId.equals(objectAndEventId.eventId);
        }

        @Override
        public int hashCode() {
            // A null event hashes as 0, which agrees with the null handling in equals. Here too,
            // eventId must not be null.
            int hash = ((this.objectArg == null ? 0 : this.objectArg.hashCode()) * 31) + this.eventId.hashCode();
            return hash;
        }

        @Override
        public String toString() {
            return "EventIdAnd(objectArg=" + this.objectArg + ", eventId=" + this.eventId + ")";
        }
    }

    static {
        // Seven category labels; only index 0 reaches EventId.toString.
        String[] names = {"EVENT_TYPE_ACCESSIBILITY", "EVENT_TYPE_KEY", "EVENT_TYPE_KEY_COMBO", "EVENT_TYPE_VOLUME_KEY_COMBO", "EVENT_TYPE_GESTURE", "EVENT_TYPE_ROTATE", "EVENT_TYPE_FINGERPRINT_GESTURE"};
        eventTypeNames = names;
        // The factory is passed as the lazy's initializer, so no AccessibilityEventTypes is built
        // until eventTypeConfig's value is first requested.
        EventTypesFactory eventTypesFactory = EventTypesFactory.instance;
        // A lazy over this supplier of fresh AccessibilityEventTypes instances.
        eventTypeConfig = LazyKt.lazy(eventTypesFactory);
    }
}
