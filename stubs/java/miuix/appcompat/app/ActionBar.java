// Stand-in for the vendor UI library's miuix.appcompat.app.ActionBar (not served): the action bar an
// AppCompatActivity of the library offers, with views at its start and end and a title area that can
// expand and collapse. ActionBarImpl puts it on AndroidX's support action bar.
package miuix.appcompat.app;

import android.content.Context;
import android.view.View;

public abstract class ActionBar {

    public abstract Context getThemedContext();

    public abstract void setTitle(CharSequence title);

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract void setStartView(View view);

    /** Collapses the expanded title area to a single line. */
    public abstract void collapse();

    /** Whether scrolling may expand and collapse the title area. */
    public abstract void setResizable(boolean resizable);
}
