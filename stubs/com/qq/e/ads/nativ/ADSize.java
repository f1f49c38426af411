// Tencent GDT ad SDK stand-in (see README).
// The stand-in's ad view takes the size its container gives it.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
