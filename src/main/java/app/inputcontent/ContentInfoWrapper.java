/*
 * Holds an InputContentInfo behind two levels, an outer ContentInfoWrapper around a nested
 * ContentInfoHolder, read as wrapper.info.contentInfo.
 */
package app.inputcontent;

import android.view.inputmethod.InputContentInfo;

public final class ContentInfoWrapper {
    public final ContentInfoHolder info;

    public ContentInfoWrapper(ContentInfoHolder contentInfoHolder) {
        this.info = contentInfoHolder;
    }

    public static final class ContentInfoHolder {
        public final InputContentInfo contentInfo;

        public ContentInfoHolder(InputContentInfo inputContentInfo) {
            this.contentInfo = inputContentInfo;
        }
    }
}
