/*
 * Stand-in for the ADSize of Tencent's ad SDK (com.qq.e), which no registry serves: the size asked
 * of a native express ad.
 */
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
