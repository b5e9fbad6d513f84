/*
 * Base for voice actions that target one on-screen node. Equality and hashing use that node plus
 * the base action fields, and a number string is shown in toString. matchesKeywords is a
 * standalone helper that tests text against a semicolon-separated keyword list.
 */
package app.voice.command;

import android.text.TextUtils;

import nodeinfo.NodeWrapper;

import app.util.TextBuilderUtils;

import voice.action.ConditionalAction;

public abstract class NodeAction extends AbstractVoiceAction {
    public final NodeWrapper node;
    public final String number;

    public NodeAction(String name, int successResId, int failResId, String number, NodeWrapper node) {
        super(name, successResId, failResId);
        this.node = node;
        this.number = number;
    }

    /**
     * True when the text contains any keyword piece. For text "open settings" and keywords
     * "wifi;settings", the second piece matches. An empty piece, as in "a;;b", is contained in
     * every string, so it matches any non-empty text.
     */
    public static boolean matchesKeywords(String text, String keywords) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keywords)) {
            return false;
        }
        String[] split = keywords.split(";");
        int length = split.length;
        for (int i = 0; i < length; i++) {
            if (TextUtils.equals(text, split[i]) || text.contains(split[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof NodeAction) && super.equals(obj)) {
            return this.node.equals(((NodeAction) obj).node);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: both depend only on the node and the base fields, so node must
        // be non-null.
        return this.node.hashCode() + (super.hashCode() * 37);
    }

    @Override
    public boolean isViewAction() {
        // Every subclass except ConditionalAction ones counts as a view action.
        return !(this instanceof ConditionalAction);
    }

    @Override
    public final boolean needAnimation() {
        return true;
    }

    @Override
    public final String toString() {
        // Appends the number after the base description, separated by " | mNumber: ".
        StringBuilder concat = TextBuilderUtils.concatStrings(super.toString(), " | mNumber: ");
        concat.append(this.number);
        return concat.toString();
    }
}
