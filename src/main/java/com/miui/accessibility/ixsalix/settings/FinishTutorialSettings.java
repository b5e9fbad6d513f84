/*
 * Shows the closing screen of the tutorial, whose three actions all route through one onClick by
 * view id. Two of the three actions mark the tutorial finished, and both of those remove the task;
 * the third opens the instruction list instead.
 */
package com.miui.accessibility.ixsalix.settings;

import accessibility.node.TutorialPrefs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.UiUtils;

import miuix.animation.Folme;
import miuix.appcompat.app.AppCompatActivity;

/**
 * The interface displayed after tutorial finished.
 * Contains a Finish button and a link to {@link ValidInstructionSettings}.
 */
public class FinishTutorialSettings extends AppCompatActivity implements View.OnClickListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_tutorial_layout);

        // Applies navigation-bar insets to the root view of the layout.
        CommonUtils.setupNavigationInsets(findViewById(R.id.settings_root));

        setTitle("");
        TextView tvValidInstruction = findViewById(R.id.valid_instruction);
        tvValidInstruction.setOnClickListener(this);
        Button buttonFinish = findViewById(R.id.finish_button);
        // Adds Folme touch feedback to the finish button at scale 1, on top of its click listener.
        Folme.useAt(buttonFinish).touch().setScale(1).handleTouchOf(buttonFinish);
        buttonFinish.setOnClickListener(this);
        Button readLater = findViewById(R.id.read_later);
        readLater.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.valid_instruction) {
            startActivity(new Intent(this, ValidInstructionSettings.class));
            // Finishing after starting the next screen keeps this screen out of the back stack.
            finish();
        } else if (id == R.id.finish_button) {
            // Marks the tutorial finished and removes the task.
            TutorialPrefs.setTutorialFinished(true);
            // Removing the task also takes this screen out of the recent-tasks list.
            finishAndRemoveTask();
        } else if (id == R.id.read_later) {
            // Complete tutorial
            TutorialPrefs.setTutorialFinished(true);
            // Goes to the home screen before the task is removed.
            UiUtils.jumpToHomeScreen(this);
            finishAndRemoveTask();
        }
    }
}
