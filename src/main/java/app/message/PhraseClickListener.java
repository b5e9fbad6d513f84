/*
 * Click handler that gives the empty-state text a Folme touch effect when the SDK supports it,
 * then starts PhraseActivity with the pick action through w() and waits for a result.
 */
package app.message;

import android.content.Intent;
import android.view.View;

import com.miui.accessibility.asr.component.phrase.PhraseActivity;
import com.miui.accessibility.common.utils.ViewUtils;

import miuix.animation.Folme;

public final class PhraseClickListener implements View.OnClickListener {

    public final MessageFragment fragment;

    public PhraseClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (ViewUtils.isMiuiSdkSupportFolme())
            Folme.useAt(fragment.emptyText).touch().handleTouchOf(fragment.emptyText);
        Intent intent = new Intent(fragment.w(), PhraseActivity.class);
        intent.setAction("android.intent.action.PICK_ACTIVITY");
        // The result comes back under request code 113, so the result handler has to check for
        // this same number.
        fragment.w().startActivityForResult(intent, 113);
    }
}
