/*
 * Every member found is made accessible and not cached, so each call walks the hierarchy again.
 * Instance calls start from the target's runtime class, so a subclass's declaration is found
 * first; static calls start from the given class. Exceptions thrown by the reflected method arrive
 * wrapped in InvocationTargetException.
 */
package com.miui.accessibility.common.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches hidden framework members by reflection. Methods and fields are looked up on the class
 * and its superclasses, private ones included; failures are thrown to the caller. A null
 * parameter-type array means no parameters.
 */
public final class ReflectUtil {
    private ReflectUtil() {
    }

    public static Object callObjectMethod(Object target, String name, Class<?>[] types, Object... args) throws Exception {
        return findMethod(target.getClass(), name, types).invoke(target, args);
    }

    public static <T> T callObjectMethod(Object target, Class<T> returnType, String name, Class<?>[] types, Object... args) throws Exception {
        // The cast throws ClassCastException when the result is not a returnType; a null result
        // passes through as null.
        return returnType.cast(callObjectMethod(target, name, types, args));
    }

    public static Object callStaticObjectMethod(Class<?> cls, String name, Class<?>[] types, Object... args) throws Exception {
        // Invoking with a null receiver works only for static methods; an instance method found
        // here throws NullPointerException.
        return findMethod(cls, name, types).invoke(null, args);
    }

    public static <T> T callStaticObjectMethod(Class<?> cls, Class<T> returnType, String name, Class<?>[] types, Object... args) throws Exception {
        return returnType.cast(callStaticObjectMethod(cls, name, types, args));
    }

    public static Object newObject(Class<?> cls, Class<?>[] types, Object... args) throws Exception {
        // Constructors are looked up on cls alone, since they are not inherited.
        Constructor<?> constructor = cls.getDeclaredConstructor(types == null ? new Class<?>[0] : types);
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }

    public static Object getObjectField(Object target, String name) throws Exception {
        return findField(target.getClass(), name).get(target);
    }

    /**
     * Reads a field declared above the object's own class, e.g. a private field of the class it
     * extends.
     */
    public static Object getObjectFiledFromParent(Object target, String name) throws Exception {
        // The lookup starts one level up, so a field of the same name on the object's own class is
        // skipped.
        return findField(target.getClass().getSuperclass(), name).get(target);
    }

    public static void setObjectField(Object target, String name, Object value) throws Exception {
        findField(target.getClass(), name).set(target, value);
    }

    private static Method findMethod(Class<?> cls, String name, Class<?>[] types) throws NoSuchMethodException {
        Class<?>[] parameterTypes = types == null ? new Class<?>[0] : types;
        // The first class with a match wins, so a subclass's declaration hides its parent's.
        // Parameter types must match exactly; supertypes don't count.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look further up
            }
        }
        // The message names the starting class, not the last class tried.
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    private static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        // Walks the hierarchy the same way as findMethod: the nearest declaration of the name
        // wins, whatever its type.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new NoSuchFieldException(cls.getName() + "." + name);
    }
}
