/*
 * Stand-in for the NativeExpressADView of Tencent's ad SDK (com.qq.e), which no registry serves:
 * the view of one native express ad. The stand-in NativeExpressAD never makes one.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    /** Nothing to draw: no ad is served. */
    public void render() {
    }
}
