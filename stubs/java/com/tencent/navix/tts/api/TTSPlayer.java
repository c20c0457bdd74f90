// Stand-in for the Tencent navigation TTS module (not served here): a voice that can be stopped.
package com.tencent.navix.tts.api;

import com.tencent.navix.api.tts.NavigatorTTSPlayer;

public interface TTSPlayer extends NavigatorTTSPlayer {
    void stop();
}
