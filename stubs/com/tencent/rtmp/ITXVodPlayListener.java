// Stand-in for Tencent's LiteAV player SDK (not served): player events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);
}
