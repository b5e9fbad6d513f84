package accessibility.node;

/**
 * Tells a node's class name apart (AccessibilityNodeClassifier, SpeakableNodes): a name matches a
 * class when it names that class or one of its subclasses that this process can load.
 */
public final class ClassNameMatcher {
    /** The class name is exactly the given name. */
    public static boolean matchesClassName(String name, CharSequence className) {
        return className != null && name.contentEquals(className);
    }

    public static boolean matchesClass(CharSequence className, Class<?> cls) {
        if (className == null) {
            return false;
        }
        String name = className.toString();
        if (name.equals(cls.getName())) {
            return true;
        }
        try {
            return cls.isAssignableFrom(Class.forName(name, false, ClassNameMatcher.class.getClassLoader()));
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    public static boolean matches(CharSequence className, Class<?> cls) {
        return matchesClass(className, cls);
    }
}
