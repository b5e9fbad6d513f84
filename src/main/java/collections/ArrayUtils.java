/*
 * Tests whether an object array holds an element: a null element matches a null slot, and any
 * other element matches by its own equals. An empty array gives false.
 */
package collections;

public class ArrayUtils {
    protected ArrayUtils() {
    }

    public static <T> boolean contains(T[] array, T element) {
        boolean found = false;
        int length;
        int index;
        if (element == null) {
            length = array.length;

            for (index = 0; index < length; ++index) {
                if (array[index] == null) {
                    return index >= 0 ? true : found;
                }
            }
        } else {
            length = array.length;

            for (index = 0; index < length; ++index) {
                // element.equals is called on the argument, so the argument's equals decides a
                // match, not each slot's.
                if (element.equals(array[index])) {
                    return index >= 0 ? true : found;
                }
            }
        }

        index = -1;
        if (index >= 0) {
            found = true;
        }

        return found;
    }
    
}
