// Stand-in for the Tencent navigation SDK (not served here): the voice that speaks navigation prompts.
package com.tencent.navix.api.tts;

public interface NavigatorTTSPlayer {
}
