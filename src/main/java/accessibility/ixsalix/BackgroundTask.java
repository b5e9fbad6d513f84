/*
 * Runs one of two deferred UI actions picked by type: 0 opens the settings screen from the
 * tutorial page and 2 starts a circle's two animators; any other type, including 1, does nothing.
 */
package accessibility.ixsalix;

import android.content.Intent;

import com.miui.accessibility.ixsalix.settings.UseIntroduceSettings;

import app.ui.circle.CircleHost;

public final class BackgroundTask implements Runnable {
  public final int type;

  public final Object target;

  public BackgroundTask(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void run() {
    int type = this.type;
    switch (type) {
      case 0:
        UseIntroduceSettings settings = (UseIntroduceSettings) target;
        Intent intent = new Intent("com.miui.accessibility.tutorial.OPENSETTINGSACTIVITY");
        settings.startActivity(intent);
        break;
      case 2:
        CircleHost host = (CircleHost) target;
        // Each animator starts only if idle, so running the task again does not restart an
        // animation already in progress.
        if (!host.outerAnimator.isRunning()) host.outerAnimator.start();
        if (!host.innerAnimator.isRunning()) host.innerAnimator.start();
        break;
    }
  }
}
