/*
 * Downloads an ad's creative image over HTTP, plus the icon for native ads, and stores each
 * decoded bitmap in the SDK image cache keyed by its URL. cache returns true only when every
 * needed image was fetched and decoded. The blocking fetch retries every ten seconds on network
 * errors and on error statuses that are not server issues. The calling thread can therefore wait
 * for as long as those failures last.
 */
package com.tapdaq.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class CacheIntegrationServiceImpl implements CacheIntegrationService {

    public CacheIntegrationServiceImpl() {
    }

    @Override
    public boolean cache(Ad ad) {
        // The && short-circuits, so the icon is fetched only after the creative image succeeds,
        // and a creative image already added to the cache stays there if the icon then fails.
        boolean success = cacheCreativeImage(ad.getCreative()) && cacheIconIfNecessary(ad);

        if(!success) {
            return false;
        }

        Log.i("TAPDAQ", "Ad image was cached successfully. creativeId=" + ad.getCreative().getCreativeId());
        return true;
    }

    private boolean cacheCreativeImage(Creative creative) {
        String url = creative.getImageUrl();
        Bitmap creativeImage = fetchBitmapFromUrl(url);
        if(creativeImage != null) {
            Tapdaq.tapdaq().addImageToCache(url, creativeImage);
        }
        else {
            Log.e("TAPDAQ", "Caching of creative image failed. creativeId=" + creative.getCreativeId());
            return false;
        }
        return true;
    }

    private boolean cacheIconIfNecessary(Ad ad) {
        if(ad instanceof NativeAd) {
            NativeAd nativeAd = (NativeAd) ad;
            String url = nativeAd.getIconUrl();
            Bitmap iconImage = fetchBitmapFromUrl(url);
            if(iconImage != null) {
                Tapdaq.tapdaq().addImageToCache(url, iconImage);
            }
            else {
                Log.e("TAPDAQ", "Caching of icon and hence the native ad failed. creativeId=" + nativeAd.getCreative().getCreativeId());
                return false;
            }
        }
        return true;
    }
    
    public Bitmap fetchBitmapFromUrl(String url) {
        HttpResponse response = fetch(url);
        InputStream stream;
        try {
            stream = response.getEntity().getContent();
        } catch (IOException e) {
            Log.w("TAPDAQ", "Failed when converting cache return.");
            return null;
        }
        // BitmapFactory.decodeStream returns null for data it cannot decode, which the caching
        // methods treat as a failed download.
        return BitmapFactory.decodeStream(stream);
    }

    private HttpResponse fetch(String url) {
        HttpResponse response;

        try {
            HttpClient client = getNewHttpClient();
            HttpGet httpGet = new HttpGet(url);
            response = client.execute(httpGet);
            // An OK response is returned, and so is a non-OK status that counts as a server issue;
            // any other status waits ten seconds and calls fetch again recursively.
            if (!TapdaqUtil.isHttpOk(response.getStatusLine())) {
                if (TapdaqUtil.isHavingServerIssues(response.getStatusLine()) == false) {
                    Log.w("TAPDAQ", "Failed when attempting to cache. Retrying (will repeat every 10 seconds)");
                    TapdaqUtil.wait(10000);
                    return fetch(url);
                }
            }
            return response;
        } catch (IOException e) {
            // The failure callback fires on every failed attempt, not once per URL.
            Tapdaq.tapdaq().callbacks().didFailToReachServer();
            Log.w("TAPDAQ", "Failed to reach server for caching. Retrying (will repeat every 10 seconds)");
            TapdaqUtil.wait(10000);
            return fetch(url);
        }
    }


    private HttpClient getNewHttpClient() {
        DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
        return defaultHttpClient;
    }
}
