/*
 * Voice command that swipes horizontally from the screen center toward the right. getActionList
 * splits a semicolon-separated string resource into phrases. It returns one action, with its score
 * and phrase, for each phrase whose match against the recognized first argument is at least 0.8,
 * and it has no tutorial check. performAction shows the scroll animation for the swipe length,
 * dispatches the swipe, and reports success.
 */
package com.miui.accessibility.ixsalix.action.general;

import android.accessibilityservice.GestureDescription;
import android.util.DisplayMetrics;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import java.util.ArrayList;
import java.util.List;

import app.ui.insets2.MatchUtils;

import app.voice.command.ActionDeps;
import app.voice.command.ActionDepsBase;
import app.voice.command.ActionNameMapper;
import app.voice.command.ActionResult;
import app.voice.command.ActionType;
import app.voice.command.AbstractVoiceAction;

import app.ixsalix.action.BaseAction;

public class ScollRightAction extends BaseAction {
    private ScollRightAction() {
        // The first resource id is the same phrase list that getActionList splits on semicolons.
        super("SCOLL_RIGHT", 2131821268, 2131821457);
    }

    public static List<AbstractVoiceAction> getActionList(ActionDepsBase actionDepsParams) {
        ArrayList<AbstractVoiceAction> arrayList = new ArrayList<AbstractVoiceAction>();
        String[] split = ((ActionDeps) actionDepsParams).context.getString(2131821268).split(";");
        for (int i = 0; i < split.length; i++) {
            String str = split[i];
            float matchScore = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(((ActionDeps) actionDepsParams).resultListHolder), str);
            if (matchScore >= 0.8f) {
                arrayList.add(new ScollRightAction().setScore(matchScore).setCommandString(str));
            }
        }
        return arrayList;
    }

    @Override
    public ActionType getActionType(IxsaLixAccessibilityService service) {
        return ActionType.CAN_EXECUTE;
    }

    @Override
    public ActionResult performAction(IxsaLixAccessibilityService service) {
        creatGesture(service);
        service.getString(mSuccessResId);
        return ActionResult.success();
    }

    private void creatGesture(IxsaLixAccessibilityService service) {
        DisplayMetrics dm = service.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int x1 = width / 2;
        int y1 = height / 2;
        // width / 5 * 4 divides first. On 1080 pixels the end is 216 * 4 = 864, so the swipe runs
        // at mid height from x 540 to 864 and 324 reaches showScroll.
        int x2 = width / 5 * 4;
        int y2 = height / 2;
        service.animationOverlay.showScroll(x2 - x1, this.getClass().getSimpleName());
        GestureDescription gesture = createSwipe(x1, y1, x2, y2, 200).build();
        service.dispatchGesture(gesture, null, null);
    }
}
