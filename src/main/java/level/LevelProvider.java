/*
 * Declares one method through which an implementer reports an integer level.
 */
package level;

public interface LevelProvider {

    int getLevel();
}
