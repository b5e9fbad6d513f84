/*
 * Intercepts a chain call, shared as the single instance a. Under nodeHelper.a it checks that
 * nodeHelper is not released and has no open response. It then asks nodeHelper's finder for a
 * codec using the chain's and client's settings. It records a new c_2 as nodeHelper.h with flags i
 * and j reset, and passes the request on through realChain.c.
 */
package styleres;

import kotlin.jvm.internal.Intrinsics;
import U4.C_2;
import U4.s_2;
import U4.u_2;
import U4.w_2;
import U4.x_2;

import java.io.IOException;

public final class a_2 implements s_2 {
    public static final a_2 a = new a_2();

    @Override
    public final C_2 intercept(s_2.a_2 chain) {
        Y4.f_2 realChain = (Y4.f_2) chain;
        x_2 cloudRequest = realChain.f;
        m_2 nodeHelper = realChain.c;
        // Any method other than GET sets isNotGet, which is passed as the last argument when
        // finding the codec.
        boolean isNotGet = !Intrinsics.areEqual(cloudRequest.c, "GET");
        nodeHelper.getClass();
        synchronized (nodeHelper.a) {
            if (nodeHelper.m) {
                throw new IllegalStateException("released");
            }
            // A non-null h means an earlier response is still open, so the call fails instead of
            // starting another.
            if (nodeHelper.h != null) {
                throw new IllegalStateException("cannot make a new request because the previous response is still open: please call response.close()");
            }
        }
        d_2 finder = nodeHelper.f;
        if (finder == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        u_2 client = nodeHelper.n;
        Intrinsics.checkParameterIsNotNull(client, "client");
        Y4.d_2 codec;
        try {
            // lets the IOException handler below compile; the callees do not declare it
            if (false) {
                throw (IOException) null;
            }
            codec = finder.b(realChain.h, realChain.i, realChain.j, client.C, client.f, isNotGet).g(client, realChain);
        } catch (k_2 e) {
            // result unused, left from a lock assertion
            Thread.holdsLock(finder.g);
            synchronized (finder.g) {
                finder.d = true;
            }
            throw e;
        } catch (IOException e2) {
            Thread.holdsLock(finder.g);
            synchronized (finder.g) {
                finder.d = true;
            }
            throw new k_2(e2);
        }
        w_2 call = nodeHelper.o;
        U4.n_2 nodeHelper2 = nodeHelper.b;
        d_2 finder2 = nodeHelper.f;
        if (finder2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        c_2 classMatcher = new c_2(nodeHelper, call, nodeHelper2, finder2, codec);
        // Stored under the same lock as the checks above, so a further call fails the h check
        // until h is cleared.
        synchronized (nodeHelper.a) {
            nodeHelper.h = classMatcher;
            nodeHelper.i = false;
            nodeHelper.j = false;
        }
        return realChain.c(cloudRequest, nodeHelper, classMatcher);
    }
}
