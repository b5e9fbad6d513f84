package activity.session;

import android.app.Activity;

import result.SessionResult;

import java.lang.ref.WeakReference;

/**
 * Produces a {@link SessionResult} for the given activity and parameters.
 */
public interface ActivitySessionResolver {

    /**
     * The activity is held weakly and may already be cleared when this runs.
     */
    SessionResult resolve(WeakReference<Activity> ref, SessionParams params) throws Exception;

}
