package com.tapdaq.sdk;

import android.graphics.Bitmap;

/**
 * An ad's image: its url, and the bitmap once it has been taken from the cache.
 */
class Creative {

    private final String creativeId;
    private final String imageUrl;
    private Bitmap image;

    Creative(String creativeId, String imageUrl) {
        this.creativeId = creativeId;
        this.imageUrl = imageUrl;
    }

    String getCreativeId() {
        return creativeId;
    }

    String getImageUrl() {
        return imageUrl;
    }

    Bitmap getImage() {
        return image;
    }

    void setImage(Bitmap image) {
        this.image = image;
    }
}
