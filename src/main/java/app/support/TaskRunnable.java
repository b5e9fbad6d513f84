/*
 * Performs one of several small tasks chosen by kind on the target object: restyling a caption bar
 * background, refreshing a message wave, releasing a floating activity helper, stopping
 * recognition, requesting CTA accreditation, and clearing messages. The default branch rebuilds an
 * accessibility node cache. It lists the service's windows, gathers node entries and screen bounds
 * for each window, and indexes the entries by node. It then stores the result on the collector and
 * assigns number labels. Finally it runs an ActionRunnable pairing a NorvoRioRunnable with an
 * OwnerCheck on the main thread.
 */
package app.support;

import accessibility.feedback.HapticEventHandler;
import accessibility.node.MainExecutor;
import accessibility.node.NumberLabelAssigner;
import app.norvorio.NorvoRioRunnable;
import app.asr.engine.CtaAccreditCallback;
import app.asr.engine.CtaCheckCallback;
import app.asr.engine.MultichannelRecognizer;
import app.interpretation.MessageController;
import app.message.MessageFragment;
import app.ui.insets2.NodeCollector;
import app.ui.insets2.NodeEntry;
import app.ui.insets2.NodeEntryList;
import app.ui.insets2.OwnerCheck;
import app.ui.insets2.ServiceHolder;
import ui.widget.CaptionBar;
import floating.base.FloatingActivityBase;
import theme.ThemeUtils;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityWindowInfo;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.UiUtils;
import com.miui.accessibility.simultaneous.interpretation.bean.MessageBean;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;
import com.miui.accessibility.ixsalix.PlaceholderHolder;
import com.xiaomi.ai.vision.sdk.AiCapability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import miuix.appcompat.app.AppCompatActivity;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 7 has no case of its own, so run() takes the default branch with the service holder as
     * target.
     */
    public TaskRunnable(ServiceHolder serviceHolder, PlaceholderHolder placeholderHolder, ArrayList arrayList) {
        this.kind = 7;
        this.target = serviceHolder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((ResourcesCompat.TypefaceCallback) target).getClass();
                break;
            }
            case 1: {
                CaptionBar captionBar = (CaptionBar) target;
                // Resolves the platform actionBarItemBackground attribute against the caption
                // bar's context, so the background follows that context's theme.
                captionBar.container.setBackground(ThemeUtils.getThemeAttrDrawable(captionBar.context, android.R.attr.actionBarItemBackground));
                return;
            }
            case 2: {
                ((MessageFragment) target).updateWave();
                break;
            }
            case 6: {
                // The helper may be null, in which case nothing is released.
                FloatingActivityBase floatingActivityBase = (FloatingActivityBase) ((AppCompatActivity) target).getFloatingActivityHelper();
                if (floatingActivityBase != null) {
                    floatingActivityBase.release();
                    return;
                }
                return;
            }
            case 3: {
                MultichannelRecognizer multichannelRecognizer = (MultichannelRecognizer) target;
                // Stops recognition for the downlink session's id, and only when an AiCapability
                // is present.
                AiCapability capability = multichannelRecognizer.aiCapability;
                if (capability != null) {
                    capability.stopRecognize(multichannelRecognizer.downlinkSession.sessionId);
                    return;
                }
                return;
            }
            case 4: {
                CtaCheckCallback checkCallback = (CtaCheckCallback) target;
                // The engine and its aiCapability must be non-null here, or this throws
                // NullPointerException.
                checkCallback.engine.aiCapability.requestCtaAccredit(new CtaAccreditCallback(checkCallback));
                return;
            }
            case 5: {
                // Clearing a CopyOnWriteArrayList leaves any iteration already under way on its
                // old snapshot.
                CopyOnWriteArrayList<MessageBean> messages = ((MessageController) target).messages;
                if (messages != null) {
                    messages.clear();
                    return;
                }
                return;
            }
            default: {
                ServiceHolder serviceHolder = (ServiceHolder) target;
                NodeCollector collector = serviceHolder.session;
                collector.getClass();
                // Entries and window bounds go into separate lists, and a bounds rect is added
                // only for windows that contributed entries.
                CopyOnWriteArrayList<NodeEntry> allInfoEntries = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<Rect> windowRects = new CopyOnWriteArrayList<>();
                try {
                    AccessibilityService a11yService = collector.voiceService;
                    List<AccessibilityWindowInfo> accessibilityWindowInfoList;
                    try {
                        // A SecurityException is logged and treated as an empty window list, so
                        // the cache-building block below is skipped.
                        accessibilityWindowInfoList = a11yService.getWindows();
                    } catch (SecurityException e) {
                        HapticEventHandler.logFormatted("A11yServiceCompatUtils", 6, "SecurityException occurred at AccessibilityService#getWindows(): %s", new Object[]{e});
                        accessibilityWindowInfoList = Collections.emptyList();
                    }
                    // Stored before the loop, which reads windows back from the collector by
                    // index.
                    collector.windows = accessibilityWindowInfoList;
                    if (accessibilityWindowInfoList != null && !accessibilityWindowInfoList.isEmpty()) {
                        for (int i = 0; i < collector.windows.size(); i++) {
                            ArrayList<NodeEntry> windowNodeMapping = collector.collectWindowEntries(i);
                            if (windowNodeMapping != null && !windowNodeMapping.isEmpty()) {
                                allInfoEntries.addAll(windowNodeMapping);
                                Rect rect = new Rect();
                                if (collector.windows.isEmpty()) {
                                    break;
                                }
                                // Screen bounds of the same window whose entries were just added.
                                collector.windows.get(i).getBoundsInScreen(rect);
                                windowRects.add(rect);
                            }
                        }
                        NodeEntryList allEntries = new NodeEntryList();
                        allEntries.entries = allInfoEntries;
                        allEntries.pendingEntries = windowRects;
                        // Keyed by node: if two entries share an equal node, the later one
                        // replaces the earlier in the map, while both stay in entries.
                        allEntries.entriesById = new HashMap<>();
                        for (int i = 0; i < allInfoEntries.size(); i++) {
                            NodeEntry allInfo = allInfoEntries.get(i);
                            allEntries.entriesById.put(allInfo.node, allInfo);
                        }
                        // Published only when at least one window was returned; otherwise the
                        // earlier entryList stays in place.
                        collector.entryList = allEntries;
                        IxsaLixAccessibilityService service = collector.service;
                        NumberLabelAssigner.assignNumberLabels(service, allEntries, UiUtils.isRtlMode(service));
                    }
                } catch (Exception e) {
                    MiuiA11yLogUtil.e("AllInfoEntryManager", "updateCache Error :", e);
                }
                OwnerCheck ownerCheck = new OwnerCheck(serviceHolder);
                NorvoRioRunnable guideRunnable = new NorvoRioRunnable(1, serviceHolder);
                android.os.Handler handler = MainExecutor.mainHandler;
                // Runs immediately when already on the main looper and otherwise posts to
                // MainExecutor's main handler, so the follow-up executes on the main thread either
                // way.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    new accessibility.node.ActionRunnable(0, guideRunnable, ownerCheck).run();
                    return;
                } else {
                    MainExecutor.mainHandler.post(new accessibility.node.ActionRunnable(0, guideRunnable, ownerCheck));
                    return;
                }
            }
        }
    }
}
