/*
 * Wraps an InputConnection so that content an input method commits, such as an image, becomes a
 * ContentInfoCompat and is offered to the app through ViewCompat.performReceiveContent.
 * commitContent first wraps the incoming InputContentInfo in a ContentInfoWrapper. If the input
 * method asks for it, commitContent then requests URI read permission. It builds a ClipData from
 * the content description and URI, and hands it on with the input-method source, the link URI and
 * the extras. The wrapped connection handles the commit only when content is left unconsumed or
 * the permission request fails.
 */
package app.inputcontent;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.n_2;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final n_2 inputHandler;

    public ContentCommitConnection(InputConnection inputConnection, n_2 inputHandler) {
        // Passing false makes the wrapper immutable, so setTarget cannot swap the wrapped
        // connection later.
        super(inputConnection, false);
        this.inputHandler = inputHandler;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        ContentInfoWrapper contentInfoHolder;
        if (inputContentInfo == null) {
            contentInfoHolder = null;
        } else {
            contentInfoHolder = new ContentInfoWrapper(new ContentInfoWrapper.ContentInfoHolder(inputContentInfo));
        }
        n_2 handler = this.inputHandler;
        Bundle bundle2;
        // Bit 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION. Permission is
        // requested before dispatch, and the InputContentInfo is put into a copy of the extras
        // under the androidx key so a receiver can reach it without changing the caller's Bundle.
        if ((flags & 1) != 0) {
            try {
                contentInfoHolder.info.contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("ReceiveContent", "Can't insert content from IME; requestPermission() failed", e);
                // When the permission request fails, the content is not received here; the wrapped
                // connection decides the result from the original arguments.
                return super.commitContent(inputContentInfo, flags, bundle);
            }
            InputContentInfo contentInfo = contentInfoHolder.info.contentInfo;
            bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        } else {
            bundle2 = bundle;
        }
        ContentInfoWrapper.ContentInfoHolder contentInfoHolder2 = contentInfoHolder.info;
        ClipData clipData = new ClipData(contentInfoHolder.info.contentInfo.getDescription(), new ClipData.Item(contentInfoHolder2.contentInfo.getContentUri()));
        ContentInfoCompat.BuilderCompat contentInfoBuilder;
        if (Build.VERSION.SDK_INT >= 31) {
            // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD. API 31 and later build through
            // the platform-backed builder, while older releases set the compat builder's fields
            // directly.
            contentInfoBuilder = new ContentInfoCompat.BuilderCompat31Impl(clipData, 2);
        } else {
            ContentInfoCompat.BuilderCompatImpl contentInfoBuilderCompat = new ContentInfoCompat.BuilderCompatImpl();
            contentInfoBuilder = contentInfoBuilderCompat;
            contentInfoBuilderCompat.mClip = clipData;
            contentInfoBuilderCompat.mSource = 2;
        }
        contentInfoBuilder.setLinkUri(contentInfoHolder2.contentInfo.getLinkUri());
        contentInfoBuilder.setExtras(bundle2);
        // performReceiveContent returns the part that no receiver consumed. Null means everything
        // was taken, so the commit reports success without calling the wrapped connection.
        if (ViewCompat.performReceiveContent(handler.a, contentInfoBuilder.build()) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
