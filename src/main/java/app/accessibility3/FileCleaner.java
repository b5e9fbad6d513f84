/*
 * Deletes a file tree recursively but never removes a path ending with the app's package name, so
 * the app's own data directory stays while its contents go.
 */
package app.accessibility3;

import android.content.Context;

import app.speech.AsrCrashHandler;

import java.io.File;

public final class FileCleaner {
    public static volatile FileCleaner instance;
    public Context context;

    public static void deleteUnlessAppDir(File file) {
        Context remote = AsrCrashHandler.getInstance().context;
        // A path ending in the package name, such as the data directory itself, is kept. Any other
        // path is deleted, and the boolean result of delete is ignored.
        if (!file.getAbsolutePath().endsWith(remote.getPackageName())) {
            file.delete();
        }
    }

    /** 递归删除某个文件夹下所有文件及其目录 */
    public static void deleteRecursively(File dir) {
        if (!dir.exists()) {
            return;
        }
        if (dir.isFile()) {
            deleteUnlessAppDir(dir);
        } else {
            File[] files = dir.listFiles();
            // Children are handled depth first, so each directory is emptied before
            // deleteUnlessAppDir tries to remove it; File.delete fails on directories that are not
            // empty.
            for (File f : files) {
                if (f == null) continue;
                if (f.isDirectory()) {
                    deleteRecursively(f);
                } else {
                    deleteUnlessAppDir(f);
                }
            }
            deleteUnlessAppDir(dir);
        }
    }
}
