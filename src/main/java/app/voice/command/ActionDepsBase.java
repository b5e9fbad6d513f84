/*
 * Empty base types that ActionDeps and its Builder extend, so both can be passed around under
 * these types.
 */
package app.voice.command;

public abstract class ActionDepsBase {
    public static abstract class Builder {
    }
}
