/*
 * Groups static utility helpers with popup layout callbacks that share one PopupLayoutState. The
 * static helpers check a runtime permission together with its app op, RSA-encrypt bytes with a
 * public key taken from an X.509 certificate, and XOR an okio buffer in place with a repeating
 * key. consume measures the content and sets the popup width and height, each padded by 70. count
 * then picks the horizontal x and may shrink the width, and last picks the y and may shrink the
 * height, both reading the sizes that consume wrote. As an ActionProvider it also builds a zoom
 * voice action for a node.
 */
package popup;

import app.crypto.KeyEncryptException;
import app.ui.insets2.NodeEntry;
import app.voice.command.AbstractVoiceAction;
import app.voice.command.ActionDepsBase;
import app.voice.command.ActionProvider;
import app.voice.command.PinchZoomAction;

import okio.Buffer;

import kotlin.jvm.internal.Intrinsics;

import range.visit.PopupLayoutState;
import range.visit.RangeVisitor;

import permission.AppOpsUtils;
import permission.PermissionUtils2;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Process;
import android.view.Gravity;

import java.io.ByteArrayInputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Has no instance fields, so every method works only on its arguments and the passed layout state.
 */
public class PopupPositioner implements ActionProvider, RangeVisitor {
    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
    public static int checkAppOpPermission(Context context, String permission) {
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        // This is a process-level check against the app's own pid and uid; a denial skips the app
        // op step and is returned unchanged at the end.
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        if (checkPermission != PackageManager.PERMISSION_DENIED) {
            String op = PermissionUtils2.permissionToOp(permission);
            // A permission with no mapped app op needs no second check and yields 0.
            if (op != null) {
                int mode;
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                    // With no package name from the context, the uid's first package is used, and
                    // a uid with no packages counts as denied.
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return -1;
                    }
                    packageName = packagesForUid[0];
                }
                // myUid was just read from the same Process call, so this branch depends only on
                // the package match; a null context package name leads to the proxy path.
                if (Process.myUid() == myUid && Objects.equals(context.getPackageName(), packageName)) {
                    AppOpsManager appOpsManager = AppOpsUtils.getAppOpsManager(context);
                    // The op is checked for the Binder calling uid first, and only if that is
                    // allowed for the app's own uid under its op package name, so either denial
                    // ends in -2.
                    int callerMode = AppOpsUtils.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), packageName);
                    if (callerMode != AppOpsManager.MODE_ALLOWED) {
                        mode = callerMode;
                    } else {
                        mode = AppOpsUtils.checkOpNoThrow(appOpsManager, op, myUid, AppOpsUtils.getOpPackageName(context));
                    }
                } else {
                    mode = PermissionUtils2.noteProxyOpNoThrow(PermissionUtils2.getSystemService(context, AppOpsManager.class), op, packageName);
                }
                if (mode != AppOpsManager.MODE_ALLOWED) {
                    return -2;
                }
            }
            return 0;
        }
        return checkPermission;
    }

    /**
     * Uses RSA with PKCS#1 v1.5 padding in a single doFinal, so data must fit one block: at most
     * the key size in bytes minus 11, for example 245 bytes for a 2048-bit key.
     */
    public static byte[] encryptWithPublicKey(byte[] data, PublicKey publicKey) throws KeyEncryptException {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (IllegalBlockSizeException e1) {
            // Each checked failure is rethrown as KeyEncryptException built from the caught
            // exception's cause rather than from the exception itself.
            throw new KeyEncryptException(e1.getCause());
        } catch (BadPaddingException e2) {
            throw new KeyEncryptException(e2.getCause());
        } catch (NoSuchAlgorithmException e3) {
            throw new KeyEncryptException(e3.getCause());
        } catch (NoSuchPaddingException e4) {
            throw new KeyEncryptException(e4.getCause());
        } catch (InvalidKeyException e5) {
            throw new KeyEncryptException(e5.getCause());
        }
    }

    public static PublicKey parsePublicKey(byte[] certificateBytes) throws KeyEncryptException {
        if (certificateBytes != null) {
            try {
                // The bytes must hold one encoded X.509 certificate; only its public key is
                // returned.
                return ((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(certificateBytes))).getPublicKey();
            } catch (CertificateException e1) {
                throw new KeyEncryptException("getPublicKey", e1.getCause());
            }
        }
        // Null input ends here with IllegalStateException rather than KeyEncryptException.
        throw new IllegalStateException("public key bytes should not be empty");
    }

    /**
     * XORs every byte from the cursor's current segment to the end of its buffer, in place, with
     * the key repeated; the cursor must give writable segment data.
     */
    public static void xorCrypt(Buffer.UnsafeCursor bufferCursor, byte[] key) {
        Intrinsics.checkParameterIsNotNull(bufferCursor, "cursor");
        Intrinsics.checkParameterIsNotNull(key, "key");
        // The key must be non-empty, since the index is taken modulo its length.
        int length = key.length;
        int keyIndex = 0;
        while (true) {
            byte[] data = bufferCursor.data;
            int pos = bufferCursor.start;
            int end = bufferCursor.end;
            if (data != null) {
                while (pos < end) {
                    // keyIndex carries over between segments: with a 3-byte key and a 4-byte first
                    // segment, bytes use key[0], key[1], key[2], key[0], and the next segment
                    // starts at key[1].
                    int wrapped = keyIndex % length;
                    data[pos] = (byte) (data[pos] ^ key[wrapped]);
                    pos++;
                    keyIndex = wrapped + 1;
                }
            }
            // An offset of -1 means the cursor is not yet on a segment, so the next seek goes to
            // offset 0.
            long offset = bufferCursor.offset;
            Buffer segmentBuffer = bufferCursor.buffer;
            if (segmentBuffer == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // A cursor already positioned at the buffer's end is refused.
            if (offset == segmentBuffer.size()) {
                throw new IllegalStateException("no more bytes");
            }
            long nextOffset = offset == -1 ? 0L : offset + (bufferCursor.end - bufferCursor.start);
            // seek returns -1 once it moves past the last byte, which ends the loop.
            if (bufferCursor.seek(nextOffset) == -1) {
                return;
            }
        }
    }

    /**
     * Computes content and popup sizes from item sizes; count and last later read the width and
     * height set here.
     */
    @Override // range.visit.RangeVisitor
    public void consume(PopupLayoutState popupLayoutState) {
        int[][] itemSizes = popupLayoutState.itemSizes;
        // Without item sizes, the content bounds give the sizes directly, with no 70 added and
        // contentWidth left unchanged.
        if (itemSizes == null) {
            Rect rect = popupLayoutState.contentBounds;
            popupLayoutState.contentHeight = rect.height();
            popupLayoutState.width = rect.width();
            popupLayoutState.height = rect.height();
            return;
        }
        int maxWidth = popupLayoutState.maxWidth;
        int maxHeight = popupLayoutState.maxHeight;
        int totalHeight = 0;
        int widest = 0;
        // Each item width is capped at maxWidth before taking the widest, while heights are summed
        // uncapped, so contentHeight can exceed maxHeight.
        for (int[] size : itemSizes) {
            int itemWidth = size[0];
            int itemHeight = size[1];
            if (itemWidth > maxWidth) {
                itemWidth = maxWidth;
            }
            widest = Math.max(itemWidth, widest);
            totalHeight += itemHeight;
        }
        popupLayoutState.contentHeight = totalHeight;
        int visibleHeight = totalHeight;
        if (visibleHeight > maxHeight) {
            visibleHeight = maxHeight;
        }
        // the popup size is the content size plus 70
        popupLayoutState.height = visibleHeight + 70;
        // With items 200x50 and 400x60, maxWidth 300, maxHeight 100 and minWidth 250: widest 300,
        // total 110, height 170, contentWidth 300, width 370.
        int contentWidth = Math.max(widest, popupLayoutState.minWidth);
        popupLayoutState.contentWidth = contentWidth;
        popupLayoutState.width = contentWidth + 70;
    }

    /**
     * Returns the popup's left x for its absolute horizontal gravity, resolving start and end by
     * layout direction; the allowed range runs from 35 beyond the inset-reduced display edges on
     * each side.
     */
    @Override // range.visit.RangeVisitor
    public int count(PopupLayoutState popupLayoutState) {
        int horizontalGravity = Gravity.getAbsoluteGravity(popupLayoutState.gravity, popupLayoutState.layoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontalGravity == Gravity.CENTER_HORIZONTAL) {
            Rect anchor = popupLayoutState.anchorRect;
            Rect display = popupLayoutState.displayRect;
            Rect insets = popupLayoutState.insetsRect;
            int width = popupLayoutState.width;
            // With a display from 0 to 1080, no insets, width 400 and anchor centre 1000: x is
            // 800, the right limit is 1115, so x moves to 715.
            int x = anchor.centerX() - (width / 2);
            int rightLimit = display.right - insets.right + 35;
            if (x + width > rightLimit) {
                x = rightLimit - width;
            }
            int leftLimit = display.left + insets.left - 35;
            if (x < leftLimit) {
                x = leftLimit;
            }
            // After the left clamp a popup wider than the allowed range is cut so its right edge
            // sits on the right limit.
            popupLayoutState.width = x + width > rightLimit ? rightLimit - x : width;
            return x;
        }
        if (horizontalGravity == Gravity.RIGHT) {
            Rect anchor = popupLayoutState.anchorRect;
            Rect display = popupLayoutState.displayRect;
            Rect insets = popupLayoutState.insetsRect;
            int width = popupLayoutState.width;
            int anchorRight = anchor.right + 35;
            int rightEdge = display.right - insets.right;
            int rightLimit = rightEdge + 35;
            // The right edge sits 35 past the anchor's right, but no further than the right limit.
            int x = (anchorRight > rightLimit ? rightLimit : anchorRight) - width;
            int leftLimit = display.left + insets.left - 35;
            if (x < leftLimit) {
                x = leftLimit;
            }
            // When clamping pushes the popup past the limit, the width is cut to end at the inset
            // display edge, without the extra 35.
            popupLayoutState.width = x + width > rightLimit ? rightEdge - x : width;
            return x;
        }
        // Any horizontal gravity other than centre or right is handled as left alignment.
        Rect anchor = popupLayoutState.anchorRect;
        Rect display = popupLayoutState.displayRect;
        Rect insets = popupLayoutState.insetsRect;
        int width = popupLayoutState.width;
        int anchorLeft = anchor.left - 35;
        int leftLimit = display.left + insets.left - 35;
        // The left edge starts 35 before the anchor's left, but no further left than the left
        // limit.
        int right = (anchorLeft < leftLimit ? leftLimit : anchorLeft) + width;
        int rightLimit = display.right - insets.right + 35;
        if (right > rightLimit) {
            right = rightLimit;
        }
        int x = right - width;
        // A popup too wide for the range is pinned to the left limit and its width is reduced to
        // fit.
        if (x < leftLimit) {
            popupLayoutState.width = right - leftLimit;
            x = leftLimit;
        }
        return x;
    }

    /**
     * True when the measured content is taller than the given limit or than maxHeight.
     */
    @Override // range.visit.RangeVisitor
    public boolean contains(int limit, PopupLayoutState popupLayoutState) {
        int contentHeight = popupLayoutState.contentHeight;
        return contentHeight > limit || contentHeight > popupLayoutState.maxHeight;
    }

    /**
     * Builds a pinch zoom action on the entry's node, labelled with the entry's label.
     */
    @Override // app.voice.command.ActionProvider
    public AbstractVoiceAction createAction(ActionDepsBase actionDepsBase, NodeEntry nodeEntry) {
        String label = nodeEntry.label;
        nodeEntry.node.info.getContentDescription();
        return new PinchZoomAction("ZoomViewAction", 2131821493, 2131821457, label, nodeEntry.node);
    }

    /**
     * Returns the popup's top y; when the content does not fit, the height is reduced and the
     * popup may flip above the anchor.
     */
    @Override // range.visit.RangeVisitor
    public int last(PopupLayoutState popupLayoutState) {
        // Any vertical gravity other than top places the popup below the anchor.
        if ((popupLayoutState.gravity & Gravity.VERTICAL_GRAVITY_MASK) != Gravity.TOP) {
            Rect anchor = popupLayoutState.anchorRect;
            Rect display = popupLayoutState.displayRect;
            Rect insets = popupLayoutState.insetsRect;
            // Removing the 70 that consume added gives back the content height.
            int contentHeight = popupLayoutState.height - 70;
            int y = anchor.bottom;
            int displayTop = display.top;
            int insetTop = insets.top;
            int topLimit = displayTop + insetTop;
            if (y < topLimit) {
                y = topLimit;
            }
            int displayBottom = display.bottom;
            int bottomLimit = displayBottom - insets.bottom;
            // On overflow, the popup stays below when the room from the anchor's top to the
            // display bottom is at least the room above it.
            if (y + contentHeight >= bottomLimit) {
                int anchorTop = anchor.top;
                int spaceAbove = anchorTop - displayTop;
                if (displayBottom - anchorTop >= spaceAbove) {
                    int available = bottomLimit - y;
                    // If the room below is under minHeight, the content takes up to the full inset
                    // display height and is pinned to the bottom limit.
                    if (available < popupLayoutState.minHeight) {
                        available = Math.min(contentHeight, display.height() - insets.top - insets.bottom);
                        y = display.bottom - insets.bottom - available;
                    }
                    popupLayoutState.height = available + 70;
                } else {
                    // Above the anchor, the space is the distance from the top inset to the
                    // anchor's top, capped at the content height.
                    int available = Math.min(contentHeight, spaceAbove - insetTop);
                    if (available < popupLayoutState.minHeight) {
                        available = Math.min(contentHeight, display.height() - insets.top - insets.bottom);
                    }
                    popupLayoutState.height = available + 70;
                    y = anchor.top - available;
                }
            }
            // With a display from 0 to 2000, insets of 100 top and bottom, an anchor from 1500 to
            // 1600 and height 870: content 800 overflows below, so it goes above at y 700 and 665
            // is returned.
            return y - 35;
        }
        // Top gravity aligns the popup with the anchor's top, kept below the top inset.
        Rect anchor = popupLayoutState.anchorRect;
        Rect display = popupLayoutState.displayRect;
        Rect insets = popupLayoutState.insetsRect;
        int contentHeight = popupLayoutState.height - 70;
        int anchorTop = anchor.top;
        int displayTop = display.top;
        int insetTop = insets.top;
        int y = displayTop + insetTop;
        if (anchorTop >= y) {
            y = anchorTop;
        }
        int displayBottom = display.bottom;
        int bottomLimit = displayBottom - insets.bottom;
        // When the content fits, only the 35 offset is applied; otherwise the same choice between
        // below and above as in the other branch is made.
        if (y + contentHeight < bottomLimit) {
            y -= 35;
        } else {
            int spaceAbove = anchorTop - displayTop;
            if (displayBottom - anchorTop >= spaceAbove) {
                int available = bottomLimit - y;
                if (available < popupLayoutState.minHeight) {
                    available = Math.min(contentHeight, display.height() - insets.top - insets.bottom);
                    y = display.bottom - insets.bottom - available;
                }
                popupLayoutState.height = available + 70;
            } else {
                int available = Math.min(contentHeight, spaceAbove - insetTop);
                if (available < popupLayoutState.minHeight) {
                    available = Math.min(contentHeight, display.height() - insets.top - insets.bottom);
                }
                y = anchor.top - available;
                popupLayoutState.height = available + 70;
            }
        }
        return y;
    }
}
