package accessibility.ixsalix;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;
import android.view.WindowInsets;

import com.miui.accessibility.ixsalix.settings.UseIntroduceSettings;

import app.ui.circle.CircleHost;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One runnable for several jobs: type picks the job, and target must be of the class that case
 * casts to, or a ClassCastException is thrown.
 */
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
      case 1:
        X4.i_2 call = (X4.i_2) target;
        // This loop removes at most one connection per pass and waits between passes. It ends only
        // through the return below, so control never reaches case 2.
        while (true) {
          long waitNanos;
          long now = System.nanoTime();
          X4.h_2 longestIdleConnection = null;
          boolean evicted = false;
          synchronized (call) {
            // Scan through the connections and find the one that has been idle the longest.
            int allocatedConnectionCount = 0;
            int idleConnectionCount = 0;
            // Starting at Long.MIN_VALUE makes the first idle connection the longest idle one.
            long longestIdleDurationNs = Long.MIN_VALUE;
            for (X4.h_2 connection : call.c) {
              Intrinsics.checkExpressionValueIsNotNull(connection, "connection");
              // If the connection is in use, keep searching.
              if (call.b(connection, now) > 0) {
                allocatedConnectionCount++;
                continue;
              }

              idleConnectionCount++;

              long idleDurationNs = now - connection.o;
              if (idleDurationNs > longestIdleDurationNs) {
                longestIdleDurationNs = idleDurationNs;
                longestIdleConnection = connection;
              }
            }
            // The wait starts at call.a. If an idle connection is short of that, the wait is the
            // remainder: 300 s minus 120 s idle gives 180 s.
            waitNanos = call.a;
            if (longestIdleDurationNs >= waitNanos
                    || // Too many idle connections.
                    idleConnectionCount > 5) {
              call.c.remove(longestIdleConnection);
              evicted = true;
            } else if (idleConnectionCount > 0) {
              // A connection will be ready to evict soon.
              waitNanos -= longestIdleDurationNs;
            } else if (allocatedConnectionCount > 0) {
              // All connections are in use. Check again after the keep-alive duration.
            } else {
              // No connections, idle or in use.
              call.e = false;
              // -1 ends the loop below, once the lock has been released.
              waitNanos = -1L;
            }
          }
          if (evicted) {
            if (longestIdleConnection == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            Socket socket = longestIdleConnection.c;
            if (socket == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            // Runs outside the lock, after the connection has already left the list.
            V4.c_2.d(socket);
            // An evicted connection means the pool is scanned again right away.
            waitNanos = 0L;
          }
          // Nothing left to clean up.
          if (waitNanos == -1L) {
            return;
          } else {
            try {
              Intrinsics.checkParameterIsNotNull(call, "$this$lockAndWaitNanos");
              // wait(long, int) takes millis plus the remaining nanos. For example, 1,500,000 ns
              // gives 1 ms and 500,000 ns.
              long millis = (long) (waitNanos / 1000000L);
              // wait() needs the monitor of call; without it, wait throws
              // IllegalMonitorStateException.
              synchronized (call) {
                int nanos = (int) (waitNanos - 1000000L * millis);
                // A zero wait skips wait() entirely, because wait(0, 0) would block until
                // notified.
                if (millis > 0L || nanos > 0) {
                  call.wait(millis, nanos);
                }
              }
            } catch (InterruptedException e) {
              // On interrupt, connections whose n collection is empty are flagged and removed
              // under the lock. Their sockets are handled after the lock is released, and then the
              // loop continues.
              ArrayList<X4.h_2> evictedConnections = new ArrayList<>();
              synchronized (call) {
                Iterator<X4.h_2> iterator = call.c.iterator();
                Intrinsics.checkExpressionValueIsNotNull(iterator, "connections.iterator()");

                // Remove the idle connections; connections still carrying calls are kept.
                while (iterator.hasNext()) {
                  X4.h_2 connection = iterator.next();
                  if (connection.n.isEmpty()) {
                    connection.i = true;
                    evictedConnections.add(connection);
                    iterator.remove();
                  }
                }
              }

              for (X4.h_2 through : evictedConnections) {
                Socket socket = through.c;
                if (socket == null) {
                  Intrinsics.throwNpe();
                  throw null;
                }
                V4.c_2.d(socket);
              }
            }
          }
        }
      case 2:
        CircleHost host = (CircleHost) target;
        // Each animator starts only if it is idle, so running this again does not restart a
        // running animation.
        if (!host.outerAnimator.isRunning()) host.outerAnimator.start();
        if (!host.innerAnimator.isRunning()) host.innerAnimator.start();
        break;
      case 3:
        miuix.internal.widget.a_2 widget = (miuix.internal.widget.a_2) target;
        WindowInsets insets = widget.c.getDecorView().getRootWindowInsets();
        // Root insets are null while the view is detached; in that case nothing is applied.
        if (insets != null) {
          widget.f(insets);
        }
        break;
      default:
        // Every other type value expects a View target.
        View view = (View) target;
        miuix.appcompat.app.floatingactivity.c_2.b(view);
        break;
    }
  }
}
