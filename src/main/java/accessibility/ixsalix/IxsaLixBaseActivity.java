/*
 * Base activity that, on large screens, collapses the action bar and stops it from resizing at
 * creation, and calls v_2.a with itself after creation, each configuration change and each resume.
 */
package accessibility.ixsalix;

import android.content.res.Configuration;
import android.os.Bundle;

import com.miui.accessibility.common.utils.CommonUtils;

import miuix.appcompat.app.v_2;

public class IxsaLixBaseActivity extends miuix.appcompat.app.AppCompatActivity {

  @Override
  public final void onConfigurationChanged(Configuration configuration) {

    super.onConfigurationChanged(configuration);

    v_2.a(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    miuix.appcompat.app.ActionBar actionBar = getAppCompatActionBar();

    // The action bar may be absent, hence the null check; on other screens it is left as is.
    if (CommonUtils.isLargeScreen(getApplicationContext()) && actionBar != null) {
      actionBar.collapse();

      actionBar.setResizable(false);
    }

    v_2.a(this);
  }

  @Override
  public final void onResume() {

    super.onResume();

    v_2.a(this);
  }
}
