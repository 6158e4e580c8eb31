/*
 * Maps each creative type to the width and height terms of its aspect ratio. Both methods group
 * the types in the same way, so their results together form a width:height pair. The small, medium
 * and large variants of a shape share one ratio. Only interstitials depend on runtime state,
 * through properties().isSlim().
 */
package com.tapdaq.sdk;

/**
 * Hard coded aspect ratio width and height for each creative type.
 * Unknown creative types give 0.
 */
class CreativeAspectRatioService {

    static int getAspectRatioHeight(CreativeType creativeType) {
        int height = 0;
        // A null type makes the switch throw NullPointerException before the default of 0 can
        // apply.
        switch (creativeType){
            case INTERSTITIAL_PORTRAIT:
            case INTERSTITIAL_LANDSCAPE: {
                // Interstitials are 3 high when slim and 4 otherwise; with the widths of 2 and 3
                // below, slim gives 2:3 and the default gives 3:4.
                height = Tapdaq.tapdaq().properties().isSlim() ? 3 : 4;
                break;
            }
            case SQUARE_SMALL:
            case SQUARE_MEDIUM:
            case SQUARE_LARGE: {
                height = 1;
                break;
            }
            case FULLSCREEN_TALL_SMALL:
            case FULLSCREEN_TALL_MEDIUM:
            case FULLSCREEN_TALL_LARGE:{
                // Tall fullscreen gives 2:3 and wide fullscreen gives 3:2, each one the other
                // turned sideways.
                height = 3;
                break;
            }
            case FULLSCREEN_WIDE_SMALL:
            case FULLSCREEN_WIDE_MEDIUM:
            case FULLSCREEN_WIDE_LARGE: {
                height = 2;
                break;
            }
            case STRIP_TALL_SMALL:
            case STRIP_TALL_MEDIUM:
            case STRIP_TALL_LARGE: {
                // Tall strips are 1 wide by 5 high, the reverse of the 5:1 wide strips.
                height = 5;
                break;
            }
            case STRIP_WIDE_SMALL:
            case STRIP_WIDE_MEDIUM:
            case STRIP_WIDE_LARGE: {
                height = 1;
                break;
            }
            case NEWSFEED_TALL_SMALL:
            case NEWSFEED_TALL_MEDIUM:
            case NEWSFEED_TALL_LARGE:{
                // Tall newsfeed gives 1:2 and wide newsfeed gives 2:1.
                height = 2;
                break;
            }
            case NEWSFEED_WIDE_SMALL:
            case NEWSFEED_WIDE_MEDIUM:
            case NEWSFEED_WIDE_LARGE: {
                height = 1;
                break;
            }
        }
        return height;
    }

    static int getAspectRatioWidth(CreativeType creativeType) {
        int width = 0;
        switch (creativeType){
            case INTERSTITIAL_PORTRAIT:
            case INTERSTITIAL_LANDSCAPE: {
                width = Tapdaq.tapdaq().properties().isSlim() ? 2 : 3;
                break;
            }
            case SQUARE_SMALL:
            case SQUARE_MEDIUM:
            case SQUARE_LARGE: {
                width = 1;
                break;
            }
            case FULLSCREEN_TALL_SMALL:
            case FULLSCREEN_TALL_MEDIUM:
            case FULLSCREEN_TALL_LARGE:{
                width = 2;
                break;
            }
            case FULLSCREEN_WIDE_SMALL:
            case FULLSCREEN_WIDE_MEDIUM:
            case FULLSCREEN_WIDE_LARGE: {
                width = 3;
                break;
            }
            case STRIP_TALL_SMALL:
            case STRIP_TALL_MEDIUM:
            case STRIP_TALL_LARGE: {
                width = 1;
                break;
            }
            case STRIP_WIDE_SMALL:
            case STRIP_WIDE_MEDIUM:
            case STRIP_WIDE_LARGE: {
                width = 5;
                break;
            }
            case NEWSFEED_TALL_SMALL:
            case NEWSFEED_TALL_MEDIUM:
            case NEWSFEED_TALL_LARGE:{
                width = 1;
                break;
            }
            case NEWSFEED_WIDE_SMALL:
            case NEWSFEED_WIDE_MEDIUM:
            case NEWSFEED_WIDE_LARGE: {
                width = 2;
                break;
            }
        }
        return width;
    }

}
