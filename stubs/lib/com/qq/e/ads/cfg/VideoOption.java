/*
 * Stand-in for the VideoOption of Tencent's ad SDK (com.qq.e), which no registry serves: video
 * settings for native ads, which the stand-in ads never play, so nothing reads them.
 */
package com.qq.e.ads.cfg;

public class VideoOption {
    public interface AutoPlayPolicy {
        int WIFI = 0;
    }

    public interface VideoPlayPolicy {
        int AUTO = 1;
        int MANUAL = 2;
    }

    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
