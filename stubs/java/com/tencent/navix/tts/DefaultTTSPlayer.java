// Stand-in for the Tencent navigation TTS module (not served here): there is no speaker here and the navigation stand-in speaks no prompts, so there is never anything to stop.
package com.tencent.navix.tts;

import com.tencent.navix.tts.api.TTSPlayer;

public class DefaultTTSPlayer implements TTSPlayer {

    public DefaultTTSPlayer() {
    }

    @Override
    public void stop() {
    }
}
