/*
 * Voice command that swipes the screen downward from its center. getActionList splits a string
 * resource on semicolons into phrases and scores the recognized first argument against each. It
 * returns one scored action per phrase reaching 0.8, but while the tutorial is unfinished every
 * score is forced to 0, so the list is empty. performAction shows the scroll animation, dispatches
 * the swipe, and sets the tutorial to step 2 if it is still unfinished.
 */
package com.miui.accessibility.ixsalix.action.general;

import accessibility.node.TutorialPrefs;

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

public class ScollDownAction extends BaseAction {
    private ScollDownAction() {
        // The first resource id is the same semicolon-separated phrase list that getActionList
        // reads and splits.
        super("SCOLL_DOWN", 2131821271, 2131821457);
    }

    public static List<AbstractVoiceAction> getActionList(ActionDepsBase actionDepsParams) {
        ArrayList<AbstractVoiceAction> arrayList = new ArrayList<AbstractVoiceAction>();
        String[] split = ((ActionDeps) actionDepsParams).context.getString(2131821271).split(";");
        for (int i = 0; i < split.length; i++) {
            String str = split[i];
            float matchScore = MatchUtils.matchScore(ActionNameMapper.getFirstArgument(((ActionDeps) actionDepsParams).resultListHolder), str);
            if (!TutorialPrefs.isTutorialFinished()) { // 引导页
                matchScore = 0.0f;
            }
            // The 0.8 bound is inclusive, so a phrase scoring exactly 0.8 still yields an action
            // carrying that score and phrase.
            if (matchScore >= 0.8f) {
                arrayList.add(new ScollDownAction().setScore(matchScore).setCommandString(str));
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
        if (!TutorialPrefs.isTutorialFinished()) { // 引导页
            service.tutorialController.setCurrentStep(2);
        }
        service.getString(mSuccessResId);
        return ActionResult.success();
    }

    private void creatGesture(IxsaLixAccessibilityService service) {
        DisplayMetrics dm = service.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // On a 1080 x 2400 display the swipe stays at x 540 and runs from y 1200 down to 1800, so
        // 600 is passed to showScroll.
        int x1 = width / 2;
        int y1 = height / 2;
        int x2 = width / 2;
        int y2 = height / 4 * 3;
        service.animationOverlay.showScroll(y2 - y1, this.getClass().getSimpleName());
        GestureDescription gesture = createSwipe(x1, y1, x2, y2, 200).build();
        service.dispatchGesture(gesture, null, null);
    }
}
