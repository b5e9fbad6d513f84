package accessibility.ixsalix;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import com.miui.accessibility.ixsalix.tutorial.TutorialController;

public final class ShowTutorialRunnable implements Runnable {

  @Override
  public final void run() {

    // Throws NullPointerException if the service instance or its tutorial controller is null.
    IxsaLixAccessibilityService.instance.tutorialController.getClass();
    TutorialController.setCurrentStep(0);
  }
}
