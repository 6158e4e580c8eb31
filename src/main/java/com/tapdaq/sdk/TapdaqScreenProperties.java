package com.tapdaq.sdk;

class TapdaqScreenProperties {

    /**
     * Screens whose height over width is above 3:2 are slim.
     */
    static final double FAT_VS_SLIM_RATIO_THRESHOLD = 1.5;
}
