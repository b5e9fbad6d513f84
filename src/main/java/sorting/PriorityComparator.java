package sorting;

import app.voice.command.AbstractVoiceAction;

import java.util.Comparator;

/**
 * Orders voice actions for disambiguation: kind 1 puts the higher score first
 * (AbstractVoiceAction.isSameScore); any other kind keeps the order.
 */
public final class PriorityComparator implements Comparator<AbstractVoiceAction> {
    public final int kind;

    public PriorityComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AbstractVoiceAction a, AbstractVoiceAction b) {
        return kind == 1 ? a.isSameScore(b) : 0;
    }
}
