/*
 * Shows the user's saved phrases in a list and lets them add, edit and delete phrases through
 * dialogs built by the inner PhraseEditor. onCreate wires the RecyclerView to a PhraseAdapter,
 * onStart makes a new editor and loads the phrases, and onStop and onDestroy dismiss the dialogs
 * held in fields. The options menu opens the editor for a new phrase, while a context menu item
 * takes the adapter's selected position and opens the edit or delete dialog for it. Each confirmed
 * dialog action writes to the adapter's PhraseData and then calls back into the adapter.
 */
package com.miui.accessibility.asr.component.phrase;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miui.accessibility.asr.app.R;
import com.miui.accessibility.asr.app.phrase.PhraseAdapter;
import com.miui.accessibility.common.utils.ViewUtils;


import java.lang.ref.WeakReference;

import miuix.appcompat.app.ActionBar;
import miuix.appcompat.app.AlertController;
import miuix.appcompat.app.AlertDialog;
import miuix.appcompat.app.AppCompatActivity;
import miuix.appcompat.app.floatingactivity.FloatingActivitySwitcher;
import miuix.appcompat.internal.app.widget.ActionBarImpl;

public class PhraseActivity extends AppCompatActivity {

    public EmptyRecyclerView mRecyclerView;

    public PhraseAdapter mAdapter;
    public PhraseEditor mEditor;
    public ActionBar mActionBar;
    public LinearLayoutManager mLinearLayoutManager;
    /**
     * Tracks whether a context menu is showing; it is set from outside through setContextMenuOpen
     * and cleared here when the menu closes.
     */
    public boolean mContextMenuOpen;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FloatingActivitySwitcher.install(this);
        setContentView(R.layout.phrase_list_screen);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new PhraseAdapter(this, R.layout.phrase_list_item);
        mRecyclerView = findViewById(R.id.expandable_list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        TextView textView = findViewById(R.id.empty);
        // The empty text view is optional in the layout; the list gets an empty view only when the
        // view is found.
        if (textView != null) {
            textView.setText(getResources().getString(R.string.phrase_empty));
            mRecyclerView.setEmptyView(textView);
        }
        this.mActionBar = getAppCompatActionBar();
        // The cast requires the miuix ActionBarImpl, and the title string is read through the
        // action bar's themed context.
        ActionBarImpl actionBarImpl = (ActionBarImpl) this.mActionBar;
        String title = actionBarImpl.getThemedContext().getString(R.string.common_expressions);
        actionBarImpl.setTitle(title);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.phrase_action_options, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Up navigation leaves with RESULT_OK, the new-phrase item opens the editor, and any other
        // id is left unhandled by returning false.
        if (id != android.R.id.home) {
            if (id != R.id.menu_phrase_new) {
                return false;
            }
            PhraseAdapter.PhraseData phraseData = this.mAdapter.phraseData;
            // Adding stays allowed while the list holds 50 or fewer: at 50 the check 50 > 50 is
            // false and a 51st can be added, while at 51 the item returns false. A null PhraseData
            // does not block the editor.
            boolean isPhraseFull = phraseData != null && phraseData.phrases.size() > 50;
            if (!isPhraseFull) {
                // Position -1 with a null phrase marks the edit as new, so confirming inserts at
                // the top rather than updating.
                this.mEditor.setEditTarget(-1, null);
                this.mEditor.showEditDialog();
                return true;
            }
            return false;
        }
        // RESULT_OK is also what back returns.
        setResult(RESULT_OK, null);
        finish();
        return true;
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // Every context item is reported as handled, even ids other than edit and delete.
        handleContextAction(menuItem.getItemId());
        return true;
    }

    @Override
    public void onContextMenuClosed(Menu menu) {
        super.onContextMenuClosed(menu);
        this.mContextMenuOpen = false;
    }

    public void handleContextAction(int itemId) {
        PhraseAdapter adapter = this.mAdapter;
        // The target comes from the adapter's selectedPosition, so that value must be set before a
        // context item is chosen.
        int position = adapter.selectedPosition;
        // A null phrase from getPhrase makes the editor treat the action as a new phrase.
        this.mEditor.setEditTarget(position, adapter.getPhrase(position));
        // Item id 0 edits and 1 deletes; any other id only changes the edit target.
        if (itemId == 0) {
            this.mEditor.showEditDialog();
        } else if (itemId == 1) {
            this.mEditor.showDeleteDialog();
        }
    }

    public boolean isContextMenuOpen() {
        return mContextMenuOpen;
    }

    public void setContextMenuOpen(boolean contextMenuOpen) {
        this.mContextMenuOpen = contextMenuOpen;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, null);
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh editor is made on each start and builds its first dialog right away; the
        // previous editor's edit dialog was dismissed in onStop.
        this.mEditor = new PhraseEditor(this);
        // Phrases are reloaded on every start, not only on create.
        this.mAdapter.loadPhrases();
    }

    @Override
    public void onStop() {
        super.onStop();
        PhraseEditor editor = this.mEditor;
        if (editor != null) {
            AlertDialog dialog = editor.editDialog;
            // Only the edit dialog is closed here; delete dialogs from showDeleteDialog are not
            // kept in a field and are not dismissed.
            if (dialog != null) {
                    dialog.dismiss();
                    editor.editDialog = null;
            }
        }
        this.mAdapter.a.b();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        PhraseAdapter adapter = this.mAdapter;
        if (adapter != null) {
            // The adapter's own dialog is dismissed and cleared once the activity is destroyed.
            AlertDialog dialog = adapter.dialog;
            if (dialog != null) {
                dialog.dismiss();
                adapter.dialog = null;
            }
        }
    }

    /**
     * Builds and shows the edit and delete dialogs and applies their results. setEditTarget must
     * run before either dialog is shown, since both confirm handlers read editPosition and the
     * edit handler also reads isNewPhrase.
     */
    public class PhraseEditor {
        /**
         * Held weakly; each dialog build returns early when get() yields null.
         */
        public WeakReference<Context> activityRef;
        public AlertDialog editDialog;
        public boolean isNewPhrase;
        /**
         * Holds the phrase in first (null for a new phrase) and the list position in second (-1
         * for a new phrase).
         */
        public Pair<String, Integer> editPosition;
        public View dialogView;
        public TextView phraseInput;
        public PhraseEditor(Context context) {
            this.activityRef = new WeakReference<>(context);
            createEditDialog();
        }

        public void setEditTarget(int position, String phrase) {
            // A null phrase, whether it comes from the menu or from a missing entry, marks the
            // edit as new.
            isNewPhrase = phrase == null;
            this.editPosition = new Pair<>(phrase, position);
        }

        public void showEditDialog() {
            // A new dialog is built on every show, so the input view and the title start fresh.
            createEditDialog();
            String phrase = null;
            int titleRes = 0;
            if (!isNewPhrase) {
                phrase = editPosition.first;
                titleRes = R.string.edit_phrase;
            } else {
                titleRes = R.string.new_phrase;
            }
            // Null text empties the input for a new phrase; an edit starts with the stored phrase.
            phraseInput.setText(phrase);
            editDialog.setTitle(PhraseActivity.this.getResources().getString(titleRes));
            editDialog.show();
        }

        public final void createEditDialog() {
            // Returns without building when the context has been collected, leaving editDialog as
            // it was.
            if (this.activityRef.get() == null) {
                return;
            }
            dialogView = LayoutInflater.from(this.activityRef.get()).inflate(R.layout.phrase_edit_text, null);
            phraseInput = dialogView.findViewById(R.id.new_phrase_content);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activityRef.get());
            AlertController.AlertParams params = builder.getAlertParams();
            params.mCancelable = true;
            params.mView = dialogView;
            // The custom view is supplied directly, so no layout resource is set.
            params.mViewLayoutResId = 0;
            builder.getAlertParams().mOnShowListener = new DialogInterface.OnShowListener() {
                @Override // android.content.DialogInterface.OnShowListener
                public void onShow(DialogInterface dialogInterface) {
                    // Waits 100 ms after the dialog shows before asking for the keyboard on the
                    // input, and skips the request if the context is gone by then.
                    PhraseEditor.this.phraseInput.postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            if (activityRef.get() != null) {
                                ViewUtils.requestInputMethod(activityRef.get(), PhraseEditor.this.phraseInput);
                            }
                        }
                    }, 100);
                }
            };
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialogInterface, int which) {
                    String phrase = PhraseEditor.this.phraseInput.getText().toString();
                    if (isNewPhrase) {
                        // The flag is cleared before the empty check, so an empty new phrase is
                        // dropped and the flag is still reset.
                        isNewPhrase = false;
                        if (TextUtils.isEmpty(phrase)) {
                            return;
                        }
                        PhraseAdapter adapter = outerActivity().mAdapter;
                        PhraseAdapter.PhraseData phraseData = adapter.phraseData;
                        if (phraseData != null) {
                            // New phrases go to index 0 and are saved before the adapter is told,
                            // so the newest phrase sits at the top of the list.
                            phraseData.phrases.add(0, phrase);
                            phraseData.save();
                            adapter.onPhraseAdded(phrase);
                            adapter.a.b();
                            return;
                        }
                        return;
                    }
                    // Clearing an existing phrase's text asks whether to delete it instead of
                    // saving an empty phrase.
                    if (TextUtils.isEmpty(phrase)) {
                        showDeleteDialog();
                        return;
                    }
                    PhraseEditor editor = PhraseEditor.this;
                    PhraseAdapter adapter = editor.outerActivity().mAdapter;
                    // Uses the position fixed by setEditTarget, not the adapter's current
                    // selection.
                    int position = editPosition.second.intValue();
                    PhraseAdapter.PhraseData phraseData = adapter.phraseData;
                    if (phraseData != null) {
                        phraseData.update(position, phrase);
                        adapter.a.b();
                    }
                }
            });
            // Cancel has no listener, so it only closes the dialog and leaves the list unchanged.
            builder.setNegativeButton(android.R.string.cancel, null);
            editDialog = builder.create();
        }

        public void showDeleteDialog() {
            if (this.activityRef.get() == null) {
                return;
            }
            // Builds a new confirmation dialog on each call; it is not stored, so onStop and
            // onDestroy do not dismiss it.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activityRef.get());
            builder.setTitle(R.string.delete_phrase);
            builder.setMessage(R.string.phrase_confirm_delete_message);
            builder.getAlertParams().mCancelable = true;
            builder.setPositiveButton(R.string.delete_message, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialogInterface, int i) {
                    PhraseEditor editor = PhraseEditor.this;
                    PhraseAdapter adapter = editor.outerActivity().mAdapter;
                    int position = editPosition.second.intValue();
                    PhraseAdapter.PhraseData phraseData = adapter.phraseData;
                    if (phraseData != null) {
                        // Removes the entry at the position from setEditTarget, then tells the
                        // adapter which index went away.
                        phraseData.remove(position);
                        adapter.onPhraseRemoved(position);
                        adapter.a.b();
                    }
                }
            });
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.create().show();
        }

        /**
         * Gives the dialog listeners access to the enclosing activity's adapter.
         */
        final PhraseActivity outerActivity() {
            return PhraseActivity.this;
        }
    }
}
