/*
 * Backs a RecyclerView with phrases kept in the asr_phrases preferences, where the key phrases
 * holds a JSON array of strings. PhraseData reads that array when it is built and rewrites it
 * whole after each update or removal; the adapter builds a new PhraseData on reload and binds each
 * string into a PhraseListItem. A tapped row inserts its text into the chat input when
 * adapterListener is a MessageFragment. A long press stores the row's position in selectedPosition
 * for whoever handles the menu.
 */
package com.miui.accessibility.asr.app.phrase;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.message.MessageFragment;

import com.miui.accessibility.asr.app.R;
import com.miui.accessibility.asr.component.phrase.PhraseListItem;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import miuix.appcompat.app.AlertDialog;

/**
 * The common phrases, newest first, kept in the app's preferences; a long press on a row offers
 * edit (menu id 0) and delete (menu id 1) for it, a tap in the chat's panel types it.
 */
public class PhraseAdapter extends RecyclerView.Adapter<PhraseAdapter.PhraseHolder> {
    public final Context context;
    public final int layoutId;
    public PhraseData phraseData;
    /**
     * -1 until a row's context menu opens, then that row's adapter position.
     */
    public int selectedPosition = -1;
    public AlertDialog dialog;
    /* The screen that shows this list, set by the chat's phrase panel. */
    public Object adapterListener;
    /* Tells the list that the phrases changed. */
    public final Notifier a = new Notifier();

    public PhraseAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        loadPhrases();
    }

    public final class Notifier {
        /**
         * Redraws every row, since the change isn't narrowed to a position.
         */
        public void b() {
            notifyDataSetChanged();
        }
    }

    /** The stored phrases; changes are written back at once. */
    public static final class PhraseData {
        public final SharedPreferences preferences;
        public final List<String> phrases = new ArrayList<>();

        public PhraseData(Context context) {
            preferences = context.getSharedPreferences("asr_phrases", Context.MODE_PRIVATE);
            try {
                // A missing key reads as the empty array, giving no phrases.
                JSONArray array = new JSONArray(preferences.getString("phrases", "[]"));
                for (int i = 0; i < array.length(); i++) {
                    phrases.add(array.getString(i));
                }
            } catch (JSONException e) {
                // Malformed JSON drops anything already read, so the list starts empty rather than
                // partial.
                phrases.clear();
            }
        }

        public void save() {
            // apply writes in the background; the in-memory list is already current.
            preferences.edit().putString("phrases", new JSONArray(phrases).toString()).apply();
        }

        public void update(int position, String phrase) {
            // Out-of-range positions, e.g. -1 from selectedPosition, change nothing and write
            // nothing.
            if (position >= 0 && position < phrases.size()) {
                phrases.set(position, phrase);
                save();
            }
        }

        public void remove(int position) {
            if (position >= 0 && position < phrases.size()) {
                phrases.remove(position);
                save();
            }
        }
    }

    public static final class PhraseHolder extends RecyclerView.ViewHolder {
        public final PhraseListItem item;

        public PhraseHolder(PhraseListItem item) {
            super(item);
            this.item = item;
        }
    }

    public void loadPhrases() {
        // Replaces the list with a fresh read but tells no views; callers must notify, as reload
        // does.
        phraseData = new PhraseData(context);
    }

    /** Reads the stored phrases again, e.g. after the phrase screen changed them. */
    public void reload() {
        loadPhrases();
        notifyDataSetChanged();
    }

    public String getPhrase(int position) {
        // Null outside the list; bound rows then show empty text.
        if (phraseData == null || position < 0 || position >= phraseData.phrases.size()) {
            return null;
        }
        return phraseData.phrases.get(position);
    }

    public void onPhraseAdded(String phrase) {
        // Only notifies row 0; the caller must already have put the phrase at the head of
        // phraseData's list, or rows and data disagree.
        notifyItemInserted(0);
    }

    public void onPhraseRemoved(int position) {
        // As with insertion, the caller must already have removed the entry from phraseData.
        notifyItemRemoved(position);
    }

    @Override
    public PhraseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a PhraseListItem, or the cast throws.
        PhraseListItem item = (PhraseListItem) LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new PhraseHolder(item);
    }

    @Override
    public void onBindViewHolder(final PhraseHolder holder, int position) {
        String phrase = getPhrase(position);
        // Kept on the item, so the click handler inserts the bound text rather than looking it up
        // by a possibly stale position.
        holder.item.messageItem = phrase;
        holder.item.messageView.setText(phrase);
        // In the chat's panel a tapped phrase goes into the input at the cursor.
        holder.item.setOnClickListener(view -> {
            if (adapterListener instanceof MessageFragment) {
                EditText input = ((MessageFragment) adapterListener).inputEditText;
                // getSelectionStart is -1 without a cursor, so Math.max inserts at the start
                // instead.
                input.getText().insert(Math.max(0, input.getSelectionStart()), holder.item.messageItem);
            }
        });
        holder.item.setOnCreateContextMenuListener((menu, view, info) -> {
            // Read when the menu opens, since the row may have moved since binding; -1 means it is
            // no longer bound.
            selectedPosition = holder.getBindingAdapterPosition();
            menu.add(0, 0, 0, R.string.edit_phrase);
            menu.add(0, 1, 0, R.string.delete_phrase);
        });
    }

    @Override
    public int getItemCount() {
        // Zero while no phrases are loaded.
        return phraseData == null ? 0 : phraseData.phrases.size();
    }
}
