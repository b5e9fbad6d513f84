package engine;

/**
 * Told when the interpretation engine (app.asr.engine.MultichannelRecognizer) fails for good, with
 * the message to show (SiRecognitionService.CtaCallback2).
 */
public interface EngineErrorListener {
    void onServiceError(String msg);
}
