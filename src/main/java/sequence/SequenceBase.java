/*
 * Final subclass of PopupPositioner that adds no members of its own.
 */
package sequence;

import popup.PopupPositioner;

public final class SequenceBase extends PopupPositioner {
}
