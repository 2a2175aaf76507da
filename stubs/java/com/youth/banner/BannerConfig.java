// Stand-in for the Banner library's BannerConfig (com.youth.banner): the style and gravity values the app passes.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
