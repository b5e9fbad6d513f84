/*
 * Pairs a reentrant lock with a name used in log messages and an arbitrary target object. Lock and
 * unlock failures become logged errors instead of exceptions.
 */
package app.common;

import java.util.concurrent.locks.ReentrantLock;

public final class IdLock<T> {

    public final ReentrantLock lock;
    public final String name;
    public final T target;

    public IdLock(Object obj, String str) {
        this.name = str;
        this.target = (T) obj;
        this.lock = new ReentrantLock();
    }

    public final void lock() {
        try {
            this.lock.lock();
        } catch (Exception e) {
            SdkLog.logError("IDLock", "lock " + this.name + " err. " + e.getMessage());
        }
    }

    public final void unlock() {
        try {
            // Unlocking from a thread that doesn't hold the lock throws
            // IllegalMonitorStateException, which is logged here and swallowed.
            this.lock.unlock();
        } catch (Exception e) {
            SdkLog.logError("IDLock", "unlock " + this.name + " err. " + e.getMessage());
        }
    }
}
