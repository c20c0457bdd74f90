/*
 * Contract for a text-to-speech engine that speaks strings and reports completion through an
 * ICallBack.
 */
package com.solraro.mifengtech.mmyueche.driver.map.utils;

public interface TTS {
    void init();

    void playText(String text);

    boolean isPlaying();

    void destroy();

    void setCallback(ICallBack callback);

    void stopSpeak();
}
