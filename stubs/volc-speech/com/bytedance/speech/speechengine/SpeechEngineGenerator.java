// Stand-in for the Volcano Engine speech SDK: makes engines.
package com.bytedance.speech.speechengine;

public class SpeechEngineGenerator {
    private SpeechEngineGenerator() {
    }

    public static SpeechEngine getInstance() {
        return new SpeechEngine();
    }
}
