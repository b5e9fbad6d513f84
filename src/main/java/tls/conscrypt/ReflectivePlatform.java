package tls.conscrypt;

/**
 * Adds nothing to BasePlatform. A NoSuchMethodException from the superclass constructor reaches
 * the caller.
 */
public final class ReflectivePlatform extends BasePlatform {

    public ReflectivePlatform(Class clazz) throws NoSuchMethodException {
        super(clazz);
    }
}
