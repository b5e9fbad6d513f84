// Stand-in for the vendor UI library's miuix.appcompat.app.AlertController (not served): the state
// behind one AlertDialog, and AlertParams, what an AlertDialog.Builder collects before create().
package miuix.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * AlertParams.apply() sets the custom title (which wins over the title text), the message and the
 * buttons. It then stacks the item list, the given or inflated view and an optional check box in
 * one vertical LinearLayout, which becomes the dialog's view only when it has children. The check
 * box and the cancelable flag are also kept on the dialog's controller. A tap on a list without a
 * checked item dismisses the dialog, while a single-choice list stays open.
 */
public class AlertController {

    public final AlertDialog dialog;

    public boolean cancelable = true;

    public boolean canceledOnTouchOutside;

    /** A dismiss asked for while the dialog was still being shown; the dialog goes once it can. */
    public boolean mDismissPending;

    CheckBox checkBox;

    AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** Hides the soft keyboard that a field of the dialog may have opened, before a cancel. */
    public void prepareCancel() {
        View focus = dialog.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = dialog.getContext().getSystemService(InputMethodManager.class);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Dismisses the dialog, then tells the callback. */
    public void dismiss(DialogInterface.OnDismissListener callback) {
        mDismissPending = false;
        dialog.dismiss();
        if (callback != null) {
            callback.onDismiss(dialog);
        }
    }

    public static class AlertParams {

        public final Context mContext;

        public CharSequence mTitle;

        public View mCustomTitleView;

        public CharSequence mMessage;

        public CharSequence[] mItems;

        public int mCheckedItem = -1;

        public DialogInterface.OnClickListener mOnClickListener;

        public CharSequence mPositiveButtonText;

        public DialogInterface.OnClickListener mPositiveButtonListener;

        public CharSequence mNegativeButtonText;

        public DialogInterface.OnClickListener mNegativeButtonListener;

        public View mView;

        public int mViewLayoutResId;

        public CharSequence mCheckBoxMessage;

        public boolean mIsChecked;

        public boolean mCancelable = true;

        public DialogInterface.OnShowListener mOnShowListener;

        public AlertParams(Context context) {
            mContext = context;
        }

        void apply(AlertDialog dialog) {
            AlertController alert = dialog.mAlert;
            if (mCustomTitleView != null) {
                dialog.setCustomTitle(mCustomTitleView);
            } else if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            if (mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            }
            if (mNegativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener);
            }
            LinearLayout content = new LinearLayout(mContext);
            content.setOrientation(LinearLayout.VERTICAL);
            if (mItems != null) {
                content.addView(itemList(dialog));
            }
            View view = mView;
            if (view == null && mViewLayoutResId != 0) {
                view = LayoutInflater.from(mContext).inflate(mViewLayoutResId, content, false);
            }
            if (view != null) {
                content.addView(view);
            }
            if (mCheckBoxMessage != null) {
                alert.checkBox = new CheckBox(mContext);
                alert.checkBox.setText(mCheckBoxMessage);
                alert.checkBox.setChecked(mIsChecked);
                content.addView(alert.checkBox);
            }
            if (content.getChildCount() > 0) {
                dialog.setView(content);
            }
            dialog.setCancelable(mCancelable);
            alert.cancelable = mCancelable;
            if (mOnShowListener != null) {
                dialog.setOnShowListener(mOnShowListener);
            }
        }

        private ListView itemList(AlertDialog dialog) {
            ListView list = new ListView(mContext);
            boolean singleChoice = mCheckedItem >= 0;
            list.setAdapter(new ArrayAdapter<>(mContext, singleChoice
                    ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, mItems));
            if (singleChoice) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                list.setItemChecked(mCheckedItem, true);
            }
            DialogInterface.OnClickListener listener = mOnClickListener;
            list.setOnItemClickListener((parent, itemView, position, id) -> {
                if (listener != null) {
                    listener.onClick(dialog, position);
                }
                if (!singleChoice) {
                    dialog.dismiss();
                }
            });
            return list;
        }
    }
}
