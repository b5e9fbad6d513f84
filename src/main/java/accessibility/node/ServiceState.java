/*
 * Groups static view helpers with a RangeVisitor that sizes and places a popup described by a
 * PopupLayoutState. The helpers fade a view's alpha in or out, escape protobuf bytes into
 * printable text and cache whether a screen reader is on. The visitor methods work on the shared
 * state object. consume writes totalHeight, clampedHeight and width from the content, and count
 * and last read those sizes. count returns a left edge and may narrow width; last returns a top
 * edge and may shrink clampedHeight.
 */
package accessibility.node;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.voice.command.AbstractVoiceAction;

import display.DisplayUtils2;

import range.visit.PopupLayoutState;
import range.visit.RangeVisitor;

import device.DeviceFeatures;

public class ServiceState implements RangeVisitor {
   public static AbstractVoiceAction layoutConfig;
   /**
    * Null until the first isScreenReaderActive call; after that it holds the cached result.
    */
   public static Boolean screenReaderEnabled;

   /**
    * Animates alpha from the resting level (0.6 in dark mode, 0.3 otherwise) down to 0 over 350
    * ms; fadeIn runs the reverse over 300 ms.
    */
   public static void fadeOut(View view) {
      ObjectAnimator animator = ObjectAnimator.ofFloat(
         view, "alpha", new float[]{DisplayUtils2.isDarkMode(view.getContext()) ? 0.6F : 0.3F, 0.0F}
      );
      DecelerateInterpolator interpolator = new DecelerateInterpolator(1.5F);
      animator.setInterpolator(interpolator);
      animator.setDuration(350L);
      animator.start();
   }

   /**
    * Quotes and backslash get a leading backslash, the named control bytes get C-style escapes,
    * printable ASCII is copied and every other byte becomes a three-digit octal escape.
    */
   public static String escapeBytes(com.google.protobuf.ByteString input) {
      StringBuilder builder = new StringBuilder(input.size());

      for(int i = 0; i < input.size(); ++i) {
         byte b = input.byteAt(i);
         if (b == 34) {
            builder.append("\\\"");
         } else if (b == 39) {
            builder.append("\\'");
         } else if (b == 92) {
            builder.append("\\\\");
         } else {
            switch(b) {
               case 7:
                  builder.append("\\a");
                  break;
               case 8:
                  builder.append("\\b");
                  break;
               case 9:
                  builder.append("\\t");
                  break;
               case 10:
                  builder.append("\\n");
                  break;
               case 11:
                  builder.append("\\v");
                  break;
               case 12:
                  builder.append("\\f");
                  break;
               case 13:
                  builder.append("\\r");
                  break;
               default:
                  // Bytes are signed, so values 128 to 255 arrive negative, fail this range test
                  // and fall to the octal branch.
                  if (b >= 32 && b <= 126) {
                     char ch = (char)b;
                     builder.append(ch);
                  } else {
                     // Octal escape of the byte
                     builder.append('\\');
                     // The top digit takes two bits and the others three; masking after the shift
                     // keeps a negative byte within 0 to 7. For example, 27 gives \033 and -1
                     // gives \377.
                     char ch = (char)((b >>> 6 & 3) + 48);
                     builder.append(ch);
                     ch = (char)((b >>> 3 & 7) + 48);
                     builder.append(ch);
                     ch = (char)((b & 7) + 48);
                     builder.append(ch);
                  }
            }
         }
      }

      return builder.toString();
   }

   public static boolean isScreenReaderActive() {
      // Later changes in the three device checks are not picked up once the value is cached.
      if (screenReaderEnabled == null) {
         screenReaderEnabled = DeviceFeatures.isScreenReaderOn() || DeviceFeatures.isSpokenFeedbackOn() || DeviceFeatures.isTouchExplorationOn();
      }

      return screenReaderEnabled;
   }

   public static void fadeIn(View view) {
      ObjectAnimator intentFilter = ObjectAnimator.ofFloat(
         view, "alpha", new float[]{0.0F, DisplayUtils2.isDarkMode(view.getContext()) ? 0.6F : 0.3F}
      );
      DecelerateInterpolator interpolator = new DecelerateInterpolator(1.5F);
      intentFilter.setInterpolator(interpolator);
      intentFilter.setDuration(300L);
      intentFilter.start();
   }

   /**
    * Each segment is a width and height pair: widths are capped at maxWidth and the widest wins,
    * while heights are summed. For example, segments {300,40} and {500,60} with maxWidth 400 and
    * maxHeight 80 give totalHeight 100, clampedHeight 80 and width max(400, minSize).
    */
   @Override
   public void consume(PopupLayoutState state) {
      int[][] segments = state.segments;
      if (segments != null) {
         int maxWidth = state.maxWidth;
         int maxHeight = state.maxHeight;
         int scrolledHeight = 0;
         int newWidth = 0;

         for(int[] segment : segments) {
            int segmentWidth = segment[0];
            int segmentHeight = segment[1];
            if (segmentWidth > maxWidth) {
               segmentWidth = maxWidth;
            }

            newWidth = Math.max(segmentWidth, newWidth);
            scrolledHeight += segmentHeight;
         }

         state.totalHeight = scrolledHeight;
         state.clampedHeight = scrolledHeight <= maxHeight ? scrolledHeight : maxHeight;
         state.width = state.fitSize = Math.max(newWidth, state.minSize);
      } else {
         // Without segments, the content rect supplies all three sizes unclamped.
         Rect contentRect = state.contentRect;
         state.totalHeight = contentRect.height();
         state.width = contentRect.width();
         state.clampedHeight = contentRect.height();
      }
   }

   /**
    * Returns the popup's left edge for the horizontal gravity resolved against layoutDirection. It
    * may narrow state.width so the popup stays inside the window minus padding.
    */
   @Override
   public int count(PopupLayoutState state) {
      int gravity = state.gravity;
      // Mask 7 keeps the horizontal bits of the absolute gravity. In android.view.Gravity, 1 is
      // centre-horizontal and 5 is right; any other value is handled as left-aligned.
      int gravityHorizontal = Gravity.getAbsoluteGravity(gravity, state.layoutDirection) & 7;
      if (gravityHorizontal == 1) {
         Rect anchorRect = state.anchorRect;
         Rect windowRect = state.windowRect;
         Rect paddingRect = state.paddingRect;
         int width = state.width;
         // Centred placement starts half the width left of the anchor centre, moves left on a
         // right overflow, then moves right on a left underflow. For example, with window 0 to
         // 1000, no padding, anchor centre 950 and width 200: left 850 gives a right edge of 1050,
         // so left becomes 800.
         int left = anchorRect.centerX() - width / 2;
         int right = windowRect.right - paddingRect.right;
         if (left + width > right) {
            left = right - width;
         }

         int fitLeft = windowRect.left + paddingRect.left;
         if (left < fitLeft) {
            left = fitLeft;
         }

         // When the popup is wider than the padded window, the left clamp wins and the width is
         // cut to the remaining room.
         if (left + width > right) {
            state.width = right - left;
         } else {
            state.width = width;
         }
         return left;
      } else if (gravityHorizontal == 5) {
         Rect anchorRect = state.anchorRect;
         Rect windowRect = state.windowRect;
         Rect paddingRect = state.paddingRect;
         int width = state.width;
         // Right-aligned placement makes the popup's right edge follow the anchor's right edge,
         // capped at the padded window edge.
         int right = anchorRect.right;
         int maxRight = windowRect.right - paddingRect.right;
         int clampedRight = right > maxRight ? maxRight : right;
         int left = clampedRight - width;
         int minLeft = windowRect.left + paddingRect.left;
         if (left < minLeft) {
            left = minLeft;
         }

         if (left + width > maxRight) {
            width = maxRight - left;
         }

         state.width = width;
         return left;
      } else {
         Rect anchorRect = state.anchorRect;
         Rect windowRect = state.windowRect;
         Rect paddingRect = state.paddingRect;
         int width = state.width;
         // Left-aligned placement starts at the anchor's left edge clamped into the padded window,
         // then shifts back left if the end overflows.
         int start = anchorRect.left;
         int minLeft = windowRect.left + paddingRect.left;
         if (start < minLeft) {
            start = minLeft;
         }

         int end = start + width;
         int maxRight = windowRect.right - paddingRect.right;
         if (end > maxRight) {
            end = maxRight;
         }

         // If the shift passes the left padding, the left edge stays at minLeft and the width
         // shrinks to fit. For example, window 0 to 500 with width 600: end 500, left -100, so the
         // result is width 500 at left 0.
         int left = end - width;
         if (left < minLeft) {
            state.width = end - minLeft;
         } else {
            minLeft = left;
         }

         return minLeft;
      }
   }

   @Override
   public boolean contains(int minGap, PopupLayoutState state) {
      // Uses the unclamped totalHeight from consume, not clampedHeight.
      int height = state.totalHeight;
      return height > minGap || height > state.maxHeight;
   }

   /**
    * Returns the popup's top edge. With top gravity (mask 112 keeps the vertical bits, 48 is top)
    * the popup aligns with the anchor top; any other gravity puts it at the anchor bottom. If it
    * would reach the padded window bottom, it either shrinks to the room below or flips above the
    * anchor, whichever side of the anchor top has more window space, and clampedHeight is
    * rewritten.
    */
   @Override
   public int last(PopupLayoutState state) {
      int gravity = state.gravity;
      Rect anchorRect;
      Rect windowRect;
      Rect paddingRect;
      int height;
      int newTop;
      int bottom;
      int maxBottom;
      int spaceAbove;
      int spaceBelow;
      if ((gravity & 112) == 48) {
         anchorRect = state.anchorRect;
         windowRect = state.windowRect;
         paddingRect = state.paddingRect;
         height = state.clampedHeight;
         int top = anchorRect.top;
         newTop = windowRect.top + paddingRect.top;
         if (top >= newTop) {
            newTop = top;
         }

         bottom = newTop + height;
         maxBottom = windowRect.bottom - paddingRect.bottom;
         // Because the test uses >=, exactly touching the padded bottom already triggers the
         // fallback.
         if (bottom >= maxBottom) {
            spaceAbove = top - windowRect.top;
            spaceBelow = windowRect.bottom - top;
            if (spaceBelow >= spaceAbove) {
               spaceAbove = maxBottom - newTop;
               // If the room below is under minGap, the popup is instead sized to fit the padded
               // window and pinned to its bottom edge.
               if (spaceAbove < state.minGap) {
                  spaceAbove = Math.min(height, windowRect.height() - paddingRect.top - paddingRect.bottom);
                  newTop = windowRect.bottom - paddingRect.bottom - spaceAbove;
               }

               state.clampedHeight = spaceAbove;
            } else {
               // Flipping above uses the room above the anchor minus the top padding, capped at
               // the content height. For example, window 0 to 1000, no padding, anchor top 900,
               // height 300: 900 above beats 100 below, so clampedHeight is 300 and the top is
               // 600.
               spaceAbove = Math.min(height, spaceAbove - paddingRect.top);
               if (spaceAbove < state.minGap) {
                  spaceAbove = Math.min(height, windowRect.height() - paddingRect.top - paddingRect.bottom);
               }

               state.clampedHeight = spaceAbove;
               newTop = anchorRect.top - spaceAbove;
            }
         }
      } else {
         anchorRect = state.anchorRect;
         windowRect = state.windowRect;
         paddingRect = state.paddingRect;
         height = state.clampedHeight;
         bottom = anchorRect.bottom;
         newTop = windowRect.top + paddingRect.top;
         if (bottom < newTop) {
            bottom = newTop;
         }

         // Below-anchor placement starts at the anchor bottom, raised to the padded window top if
         // the anchor sits above it.
         newTop = bottom;
         maxBottom = windowRect.bottom - paddingRect.bottom;
         if (bottom + height >= maxBottom) {
            spaceAbove = anchorRect.top - windowRect.top;
            spaceBelow = windowRect.bottom - anchorRect.top;
            // Same choice as the top-gravity branch, but the room below is measured from the
            // anchor bottom.
            if (spaceBelow >= spaceAbove) {
               spaceAbove = maxBottom - bottom;
               if (spaceAbove < state.minGap) {
                  spaceAbove = Math.min(height, windowRect.height() - paddingRect.top - paddingRect.bottom);
                  newTop = windowRect.bottom - paddingRect.bottom - spaceAbove;
               }

               state.clampedHeight = spaceAbove;
            } else {
               spaceAbove = Math.min(height, spaceAbove - paddingRect.top);
               if (spaceAbove < state.minGap) {
                  spaceAbove = Math.min(height, windowRect.height() - paddingRect.top - paddingRect.bottom);
               }

               newTop = anchorRect.top - spaceAbove;
               state.clampedHeight = spaceAbove;
            }
         }
      }

      return newTop;
   }
}
