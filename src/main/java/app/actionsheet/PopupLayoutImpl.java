/*
 * Geometry provider handed to the sheet's root view. It reads its padding values and the hasCutout
 * flag from the owning ActionSheetDialog. Side padding, width and vertical padding all start from
 * a standard padding. On API 30+ with non-null insets, they combine that padding with system-bar
 * and display-cutout insets; otherwise they use the plain padding. The sheet has no anchor and no
 * arrow, and it is centred horizontally within side margins and pinned above a bottom margin.
 */
package app.actionsheet;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import device.AppFlags;
import device.DeviceUtils2;
import floatwindow.helpers.DensityUtils;
import floatwindow.helpers.ScreenUtils;

import miuix.internal.widget.ActionSheetRootView;

// 提供ActionSheet标准布局的定位及边距逻辑
public final class PopupLayoutImpl implements PopupLayout {

    public final ActionSheetDialog dialog;

    public PopupLayoutImpl(ActionSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final View getAnchorView() {
        // No anchor, so the sheet is not placed relative to any view.
        return null;
    }

    @Override
    public final EngineSession getArrowMode() {
        return EngineSession.ARROW_MODE_NONE;
    }

    @Override
    public final int[] getAlignedPadding(Context context, WindowInsets windowInsets) {
        int standardPadding;
        // Compact screens use sideInset and others use sideInsetAlt; getVerticalPadding picks the
        // same way.
        if (AppFlags.compactEnabled && DeviceUtils2.isCompactScreen(context)) {
            standardPadding = dialog.sideInset;
        } else {
            standardPadding = dialog.sideInsetAlt;
        }
        int left = standardPadding;
        int right = standardPadding;

        // 处理系统窗口边距
        if (windowInsets != null && Build.VERSION.SDK_INT >= 30) {
            Insets systemBars = windowInsets.getInsets(WindowInsets.Type.systemBars());
            left = Math.max(left, systemBars.left);
            right = Math.max(right, systemBars.right);

            Insets cutout = windowInsets.getInsets(WindowInsets.Type.displayCutout());
            left = Math.max(left, cutout.left);
            right = Math.max(right, cutout.right);

            // Equality also holds when the cutout inset equals the padding (for example both 16
            // with no bar), so such a side counts as a cutout side.
            boolean isLeftConflict = (left == cutout.left);
            boolean isRightConflict = (right == cutout.right);

            if (isLeftConflict && dialog.hasCutout) {
                left += standardPadding;
            }
            if (isRightConflict && dialog.hasCutout) {
                right += standardPadding;
            }
            if (!isLeftConflict) {
                left = (left == systemBars.left) ? left + standardPadding : standardPadding;
            }
            if (!isRightConflict) {
                right = (right == systemBars.right) ? right + standardPadding : standardPadding;
            }
        }
        return new int[]{left, right};
    }

    @Override
    public final int getPopupWidth(Context context, int width, WindowInsets windowInsets) {
        int totalInset = 0;
        int leftInset = 0;
        int rightInset = 0;
        boolean leftIsCutout = false;
        boolean rightIsCutout = false;

        // totalInset adds the bar and cutout insets of both sides before the width is converted to
        // dp.
        if (windowInsets != null && Build.VERSION.SDK_INT >= 30) {
            Insets systemBars = windowInsets.getInsets(WindowInsets.Type.systemBars());
            Insets cutout = windowInsets.getInsets(WindowInsets.Type.displayCutout());

            totalInset = systemBars.left + systemBars.right + cutout.left + cutout.right;
            leftInset = Math.max(systemBars.left, cutout.left);
            // With both insets 0 the side counts as a cutout side; without hasCutout, max(0,
            // padding) still gives the plain padding.
            leftIsCutout = (leftInset == cutout.left);

            rightInset = Math.max(systemBars.right, cutout.right);
            rightIsCutout = (rightInset == cutout.right);
        }

        int dpWidth = DensityUtils.pxToDp(context, width - totalInset);

        int resLeft;
        int resRight;

        // Worked example: a width whose inset-free part converts to 360 dp, with no insets, loses
        // sideInset on each side. At 370 dp it loses sideInsetAlt on each side instead.
        if (dpWidth > 0 && dpWidth <= 360) {
            resLeft = (!leftIsCutout || dialog.hasCutout) ? (dialog.sideInset + leftInset) : Math.max(leftInset, dialog.sideInset);
            resRight = (!rightIsCutout || dialog.hasCutout) ? (dialog.sideInset + rightInset) : Math.max(rightInset, dialog.sideInset);
        } else if (360 < dpWidth && dpWidth <= 394) {
            resLeft = (!leftIsCutout || dialog.hasCutout) ? (dialog.sideInsetAlt + leftInset) : Math.max(leftInset, dialog.sideInsetAlt);
            resRight = (!rightIsCutout || dialog.hasCutout) ? (dialog.sideInsetAlt + rightInset) : Math.max(rightInset, dialog.sideInsetAlt);
        } else {
            // Non-positive dp widths, where the insets exceed the width, also land here.
            return dialog.fallbackOffset; // 屏幕尺寸超过预设范围，回落至规定宽度
        }
        // For example, width 1080 with side margins of 48 and 48 returns 984.
        return width - resLeft - resRight;
    }

    @Override
    public final int[] getVerticalPadding(Context context, WindowInsets windowInsets) {
        int standardPadding;
        if (AppFlags.compactEnabled && DeviceUtils2.isCompactScreen(context)) {
            standardPadding = dialog.sideInset;
        } else {
            standardPadding = dialog.sideInsetAlt;
        }
        int top = standardPadding;
        int bottom = standardPadding;

        if (windowInsets != null && Build.VERSION.SDK_INT >= 30) {
            // N is set when onCreate hid the navigation bar; then only visible bars count.
            // Otherwise insets are read ignoring visibility, so hidden bars still take space.
            Insets systemBars = (dialog.sheetController != null && dialog.sheetController.N)
                    ? windowInsets.getInsets(WindowInsets.Type.systemBars())
                    : windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            Insets cutout = windowInsets.getInsets(WindowInsets.Type.displayCutout());

            boolean isLandscape = ScreenUtils.isLandscape(context);

            // Top is the largest of bar, cutout and padding; the padding is not added on top.
            top = Math.max(Math.max(systemBars.top, cutout.top), standardPadding);

            int baseBottomOffset = AppFlags.largeLayout ? dialog.bottomOffsetAlt : dialog.bottomOffset;

            int bInset = systemBars.bottom;
            // In landscape with no bottom bar inset, bottomOffsetAlt (largeLayout) or bottomOffset
            // stands in.
            if (bInset == 0 && isLandscape) {
                bInset = baseBottomOffset;
            }
            // The padding is always added at the bottom. For example, landscape, bar 0, offset 40,
            // padding 16 and no cutout give 56.
            bottom = Math.max(bInset, cutout.bottom) + standardPadding;
        }
        return new int[]{top, bottom};
    }

    @Override
    public final Point getPopupPosition(Rect rect, Point containerSize, Point contentSize, ActionSheetRootView actionSheetRootView) {
        int centeredX = (containerSize.x - contentSize.x) / 2;

        Point position = new Point();
        int max = Math.max(rect.left, centeredX);
        int containerWidth = containerSize.x;
        int contentWidth = contentSize.x;
        int rightMargin = rect.right;

        // Start from the larger of centred x and the left margin, then shift left if the right gap
        // would fall below rect.right. Container 1000, content 600, margins 350 and 100: x is 350,
        // the right gap is 50, so x becomes 300.
        int calculatedX = (containerWidth - max) - contentWidth < rightMargin ? (containerWidth - rightMargin) - contentWidth : max;

        position.x = calculatedX;
        // The content's bottom edge sits rect.bottom above the container's bottom. For example,
        // 2000 - (800 + 120) = 1080.
        position.y = containerSize.y - (contentSize.y + rect.bottom);

        return position;
    }
}
