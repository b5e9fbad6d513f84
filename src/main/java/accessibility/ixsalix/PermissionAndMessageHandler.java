/*
 * Holds one owner object that each callback casts to a different type: a settings fragment for
 * preference clicks, a byte array for invoke, a message container view for item clicks and an OCR
 * ability for get. An instance thus serves only the callback that matches its owner; any other
 * throws ClassCastException.
 */
package accessibility.ixsalix;

import kotlin.jvm.internal.Intrinsics;
import app.message.MessageFragment;
import app.message.MessageAdapter;
import app.message.MessageImageViewHolder;
import app.message.SelectItemChangeListener;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.miui.accessibility.R;
import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.message.MessageActivity;
import com.miui.accessibility.asr.component.ui.MessageContainerView;
import com.miui.accessibility.common.utils.PermissionUtils;

import app.ai.ocr.AbilityContext;
import app.ai.ocr.OcrAbility;
import app.common.LazySingleton;
import kotlin.jvm.functions.Function1;
import app.util.function.Supplier;
import message.list.ItemClickListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class PermissionAndMessageHandler implements Preference.OnPreferenceClickListener, Function1, Supplier, ItemClickListener {
  public final Object owner;

  public PermissionAndMessageHandler(Object owner) {
    this.owner = owner;
  }

  @Override
  public boolean onPreferenceClick(Preference param1Preference) {
    Fragment target = (IxsaLixSettingsFragment2) owner;
    // Statuses -1 through 2 open the app permission manager; other statuses do nothing, and the
    // click is never marked handled.
    int permissionStatus =
        PermissionUtils.getPermissionStatus(
            target.getContext(), "android.permission.RECORD_AUDIO");
    if ((permissionStatus == -1 || permissionStatus == 0 || permissionStatus == 1 || permissionStatus == 2))
      PermissionUtils.startNewAppPermsManager(target.getActivity());
    return false;
  }

  @Override
  public Object invoke(Object target) {
    // Copies the whole array at the buffer's position and returns the same buffer; throws
    // BufferOverflowException if too few bytes remain.
    return ((ByteBuffer) target).put((byte[]) owner);
  }

  @Override
  public void onItemClick(int type, Object target) {
    MessageData data = (MessageData) target;
    MessageContainerView container = (MessageContainerView) owner;
    MessageAdapter adapter = container.adapter;
    if (adapter.selectionEnabled) {
      // remove returns false for an unselected message, which is then added; a selected one is
      // only removed, so the list never holds duplicates.
      if (!adapter.selectedMessages.remove(data)) {
        container.adapter.selectedMessages.add(data);
      }
      int selectedNumber = container.adapter.selectedMessages.size();
      SelectItemChangeListener listener = container.selectItemChangeListener;
      if (listener != null) {
        MessageFragment fragment = (MessageFragment) listener;
        MessageActivity activity = (MessageActivity) fragment.getActivity();
        MessageAdapter messageAdapter = fragment.messageContainer.adapter;
        ArrayList<MessageData> selectedMessages = messageAdapter.selectedMessages;
        boolean selectedAll =
            selectedMessages != null
                && messageAdapter.messages != null
                && selectedMessages.size()
                == messageAdapter.messages.size();
        // The title below uses quantity 2 for more than one selected message and 1 otherwise: 3
        // gives 2, while 0 or 1 gives 1.
        View selectAllView = activity.mSelectAllView;
        if (selectAllView != null) {
          selectAllView.setBackgroundResource(
              selectedAll ? R.drawable.mic_button_messgae_select_all
                  : R.drawable.mic_button_messgae_select_none);
        }
        ((MessageActivity) fragment.getActivity())
            .mActionBar
            .setTitle(
                fragment.getResources().getQuantityString(
                    R.plurals.messages_selected, selectedNumber > 1 ? 2 : 1, String.valueOf(selectedNumber)));
      }
      // type is the clicked row's position, so only that row is redrawn.
      container.adapter.notifyItemRangeChanged(type, 1, null);
    } else {
      // Outside selection mode the click is forwarded to the row's animated image, if both the
      // holder and the image exist.
      MessageImageViewHolder viewHolder = container.findOutMessageViewHolder(type);
      if (viewHolder != null) {
        View animImage = viewHolder.animImage;
        if (animImage != null) {
          animImage.performClick();
        }
      }
    }
  }

  @Override
  public Object get() {
    LazySingleton factory = AbilityContext.factory;
    Context appContext = ((OcrAbility) owner).appContext;
    // Throws NullPointerException when the ability has no app context.
    Intrinsics.checkNotNullExpressionValue(appContext, "app");
    return (AbilityContext) factory.getInstance(appContext);
  }
}
