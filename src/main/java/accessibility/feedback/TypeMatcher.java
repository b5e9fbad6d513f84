package accessibility.feedback;

import android.text.TextUtils;

/**
 * Class-name tests for the nodes that NodeTypeResolver sorts: a node only names its view's class.
 */
public final class TypeMatcher {
    public static boolean matchesName(String name, CharSequence className) {
        return TextUtils.equals(name, className);
    }

    /**
     * True when the named class is the given type or a subclass of it. A class that cannot be
     * loaded here (another app's own view) only matches by its exact name.
     */
    public static boolean isInstanceOf(CharSequence className, Class<?> type) {
        if (className == null) {
            return false;
        }
        if (TextUtils.equals(type.getName(), className)) {
            return true;
        }
        try {
            return type.isAssignableFrom(Class.forName(className.toString(), false, TypeMatcher.class.getClassLoader()));
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
