// Stand-in for the vendor UI library's miuix.appcompat.app.AlertDialog (not served), on AndroidX's
// AlertDialog: the library's builder (title, message, list, buttons, a custom view and an optional
// check box under the message) and the dialog's check box state.
package miuix.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * Builder setters fill an AlertController.AlertParams, and create() builds the dialog with the
 * builder's theme, then has params.apply copy those settings onto it. The dialog copies its
 * cancelable and touch-outside flags into mAlert, and isChecked reads mAlert's check box.
 * getMessageView looks the message view up by android.R.id.message, so it finds nothing before the
 * dialog has its content.
 */
public class AlertDialog extends androidx.appcompat.app.AlertDialog {

    public final AlertController mAlert = new AlertController(this);

    /** Told when the dialog has been dismissed through its controller. */
    public DialogInterface.OnDismissListener mDismissCallback;

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        mAlert.canceledOnTouchOutside = cancel;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        mAlert.cancelable = flag;
    }

    /** The message's text view; there is one once the dialog has been shown. */
    public TextView getMessageView() {
        return findViewById(android.R.id.message);
    }

    /** Whether the check box under the message is ticked; false when there is none. */
    public boolean isChecked() {
        return mAlert.checkBox != null && mAlert.checkBox.isChecked();
    }

    public static class Builder {

        private final AlertController.AlertParams params;

        private final int themeResId;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            params = new AlertController.AlertParams(context);
            this.themeResId = themeResId;
        }

        public AlertController.AlertParams getAlertParams() {
            return params;
        }

        public Context getContext() {
            return params.mContext;
        }

        public Builder setTitle(CharSequence title) {
            params.mTitle = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(getContext().getText(titleId));
        }

        public Builder setCustomTitle(View view) {
            params.mCustomTitleView = view;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.mMessage = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(getContext().getText(messageId));
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            params.mItems = items;
            params.mOnClickListener = listener;
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            params.mItems = items;
            params.mCheckedItem = checkedItem;
            params.mOnClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.mPositiveButtonText = text;
            params.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(getContext().getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.mNegativeButtonText = text;
            params.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(getContext().getText(textId), listener);
        }

        public Builder setView(int layoutResId) {
            params.mView = null;
            params.mViewLayoutResId = layoutResId;
            return this;
        }

        /** A check box with this text under the message, unticked at first. */
        public Builder setCheckBox(CharSequence text) {
            params.mCheckBoxMessage = text;
            params.mIsChecked = false;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.mCancelable = cancelable;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(getContext(), themeResId);
            params.apply(dialog);
            return dialog;
        }
    }
}
