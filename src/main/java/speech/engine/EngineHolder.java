/*
 * Holds one speech engine reference; EngineBuilder.build hands it to the synthesizer capability.
 */
package speech.engine;

public final class EngineHolder
{
    public final XiaoaiSpeechEngine speechEngine;

    public EngineHolder(XiaoaiSpeechEngine engine)
    {
        speechEngine = engine;
    }

}
