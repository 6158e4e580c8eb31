package com.tapdaq.sdk;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class is a wrapper around ad management. It provides a single place
 * for management of caching, tracking of cached items, fetching cached items
 * for display etc, and callback methods based on these, to the various interested
 * parties.
 */
class AdQueue {

    //Wrappers and helpers
    private final TapdaqHelper helper = new TapdaqHelper();
    private final AdFilter adFilter = new AdFilter();

    //Services to wrap around external dependencies
    private final QueueService queueService = new QueueServiceImpl();
    private final CacheIntegrationService cacheIntegrationService = new CacheIntegrationServiceImpl();

    private String queueId;
    /**
     * If a CacheRunnable starts while a round is running, it only sets repeatCache. The running
     * round then does one more pass, and again for each request during that pass. Both flags are
     * read and written under the AdQueue's lock.
     */
    private boolean cacheIsCurrentlyOngoing, repeatCache;
    final CreativeType creativeType;

    /**
     * Index into adsWithoutCachedImage for round-robin caching. Ads whose cached images were
     * purged are reinserted at this index, or at the end when the list has shrunk below it.
     */
    private int cacheCursor;

    //queues containing ads split by state; adsWithoutCachedImage is used under the AdQueue's lock
    private final List<Ad> adsWithoutCachedImage = new ArrayList<>();
    /**
     * CacheSingleAdRunnable adds to these queues and to failedToCache once each download has
     * finished.
     */
    private final Queue<Ad> adsWithFreshlyCachedImage = new ConcurrentLinkedQueue<>();
    private final Queue<Ad> adsWithAlreadyDisplayedCachedImage = new ConcurrentLinkedQueue<>();
    private final Queue<Ad> adsWithoutCachedImageBackup = new ConcurrentLinkedQueue<>();

    //task queue for blocked ads (all of em)
    private final Queue<Ad> frequencyCapBlockedAds = new ConcurrentLinkedQueue<>();

    //task queue for failed cache attempts (all of em)
    private final Queue<Ad> failedToCache = new ConcurrentLinkedQueue<>();

    //task queue for ads whose cached images were trashed
    private final Queue<Ad> cacheWasPurged = new ConcurrentLinkedQueue<>();

    AdQueue(CreativeType creativeType) {
        this.creativeType = creativeType;
        cacheCursor = 0;
    }

    void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    /**
     *
     * @return single ad item for display, or null if none is available
     */
    Ad fetchAdForDisplay() {
        Ad ad = null;

        // Freshly cached ads come first, then already displayed ones. An ad the filter rejects is
        // removed from its queue and not put back, and the next one is tried. Every call,
        // including each recursive one, starts a cache refresh, even when nothing is found.
        if(!adsWithFreshlyCachedImage.isEmpty()){
            ad = adsWithFreshlyCachedImage.remove();
            if(!adFilter.accepts(ad)) {
                return fetchAdForDisplay();
            }
        }
        else if(!adsWithAlreadyDisplayedCachedImage.isEmpty()) {
            ad = adsWithAlreadyDisplayedCachedImage.remove();
            if(!adFilter.accepts(ad)) {
                return fetchAdForDisplay();
            }
        }

        //refresh cache
        helper.threadStarter(new CacheRunnable(), Thread.MIN_PRIORITY);

        if(ad != null) {
            if(!couldAttachImagesFromCache(ad)) {
                // The ad is already back in adsWithoutCachedImage at the cursor. Recording it
                // here makes getAdForCaching prefer it.
                cacheWasPurged.add(ad);
                return fetchAdForDisplay();
            }

            // Returned ads go to the back of the displayed queue, so displayed ads rotate.
            adsWithAlreadyDisplayedCachedImage.add(ad);
        }

        return ad;
    }

    /**
     * Attaches cached bitmaps to the ad. A native ad needs both the creative and the icon. On any
     * miss the ad is reinserted for caching and false is returned.
     */
    private synchronized boolean couldAttachImagesFromCache(Ad ad) {
        Bitmap creativeImage = Tapdaq.tapdaq().fetchCachedImage(ad.getCreative().getImageUrl());
        if(creativeImage != null) {
            ad.getCreative().setImage(creativeImage);
            if(ad instanceof NativeAd){
                NativeAd nativeAd = (NativeAd) ad;
                Bitmap iconImage = Tapdaq.tapdaq().fetchCachedImage(nativeAd.getIconUrl());
                if(iconImage == null) {
                    //we'll have to cache it again along with creative image
                    Log.w("TAPDAQ", "Android has trashed cached icon image.");
                    adsWithoutCachedImage.add(Math.min(this.cacheCursor, adsWithoutCachedImage.size()), ad);
                    return false;
                }
                nativeAd.setIconImage(iconImage);
            }
            return true;
        }
        else {
            //we'll have to cache it again
            Log.w("TAPDAQ", "Android has trashed cached creative image.");
            adsWithoutCachedImage.add(Math.min(this.cacheCursor, adsWithoutCachedImage.size()), ad);
            return false;
        }
    }

    String getQueueId() {
        return queueId;
    }

    /**
     * Replaces the ad list. frequencyCapBlockedAds is cleared too, so a capped ad of the previous
     * list is not put back. cacheWasPurged is not cleared: getAdForCaching drops its ads that are
     * no longer in the list. A null or empty result fires the no-ads callbacks and starts no
     * caching.
     */
    void update() {
        //download a new list of ads from service
        List<Ad> ads = queueService.fetchAds(queueId);

        adsWithFreshlyCachedImage.clear();
        adsWithAlreadyDisplayedCachedImage.clear();
        adsWithoutCachedImageBackup.clear();

        failedToCache.clear();
        frequencyCapBlockedAds.clear();
        synchronized (this) {
            adsWithoutCachedImage.clear();

            //find ones we need to go cache
            if(ads != null && !ads.isEmpty()) {
                adsWithoutCachedImage.addAll(ads);

                //cache any freshly downloaded images
                helper.threadStarter(new CacheRunnable(), Thread.MIN_PRIORITY);
            }
            else {
                callCallbackForMissingAds();
            }
        }
    }

    /**
     * One caching round: retry earlier failures, start new downloads up to the configured maximum,
     * then block until all of them finish.
     */
    private void cacheToTheMax(){
        //how many can we most cache without throwing off the count? Counted before the retries
        //below take the failed ads out of failedToCache.
        int maxToCache = Tapdaq.tapdaq().config().getMaxNumberOfCachedAdverts() - adsWithFreshlyCachedImage.size() - failedToCache.size();

        //always attempt to cache previously failed ads
        if(!failedToCache.isEmpty()) {
            cachePreviouslyFailed();
        }

        //start caching each ad (write to queue for additional callback)
        List<Ad> adsToBeCached = new ArrayList<>();

        for(int i = 0; i < maxToCache; i ++){
            Ad adForCaching = getAdForCaching();
            
            if(adForCaching == null) {
                Log.i("TAPDAQ", "No more valid ads available to cache.");
                break;
            }

            adsToBeCached.add(adForCaching);
            cache(adForCaching);
        }

        //now hang around while waiting for cached runnables to finish
        waitUntilCachingIsDone();

        //move the ads cached in this round to the back of the fresh queue
        adsToBeCached.retainAll(adsWithFreshlyCachedImage);
        // retainAll kept only the ads that cached successfully. Moving them to the back means
        // older fresh ads are displayed first.
        adsWithFreshlyCachedImage.removeAll(adsToBeCached);
        adsWithFreshlyCachedImage.addAll(adsToBeCached);
    }

    /**
     * The int compound assignment truncates, so the waits are 5, 7, 10, 15, 22, 33 ms and so on.
     * There is no upper bound; the loop runs until the counter reaches 0.
     */
    private void waitUntilCachingIsDone() {
        //rather than blocking with a semaphore, quickly loop with increasing waiting times
        int waitFor = 5; //start with 5ms wait
        while(currentNumberOfCachesOngoing.get() > 0) {
            waitForMilliseconds(waitFor);
            waitFor += waitFor*0.5;
        }
    }

    /**
     * Sleeps waitFor milliseconds. An interrupt only ends the sleep early and is logged; the
     * caller keeps looping.
     */
    private void waitForMilliseconds(int waitFor) {
        try {
            Thread.sleep(waitFor);
        } catch (InterruptedException e) {
            Log.e("TAPDAQ", "Timed out while waiting!", e);
        }
    }

    /**
     * Each failed ad leaves failedToCache as soon as its retry starts. CacheSingleAdRunnable adds
     * it back if the retry fails again.
     */
    private void cachePreviouslyFailed() {
        for(Iterator<Ad> iterator = failedToCache.iterator(); iterator.hasNext();) {
            Ad ad = iterator.next();
            cache(ad);
            iterator.remove();
        }
    }

    private class CacheRunnable implements Runnable {
        @Override
        public void run() {
            synchronized (AdQueue.this) {
                if(AdQueue.this.cacheIsCurrentlyOngoing){
                    AdQueue.this.repeatCache = true;
                    return;
                }

                AdQueue.this.cacheIsCurrentlyOngoing = true;
            }
            cacheToTheMax();
            // One extra round runs, however many requests arrived during the round before it.
            while(true) {
                synchronized (AdQueue.this) {
                    if(!AdQueue.this.repeatCache) {
                        AdQueue.this.cacheIsCurrentlyOngoing = false;
                        return;
                    }
                    AdQueue.this.repeatCache = false;
                }
                cacheToTheMax();
            }
        }
    }

    private void cache(Ad adForCaching) {
        CacheSingleAdRunnable cacheAdRunnable = new CacheSingleAdRunnable(adForCaching);
        // Incremented before the runnable starts, so waitUntilCachingIsDone cannot see 0 while
        // this download is pending. run() decrements it on success and on failure.
        currentNumberOfCachesOngoing.incrementAndGet();
        helper.threadStarter(cacheAdRunnable, Thread.MIN_PRIORITY);        
    }

    private class CacheSingleAdRunnable implements Runnable {
        private final Ad adForCaching;
        
        public CacheSingleAdRunnable(Ad adForCaching) {
            this.adForCaching = adForCaching;
        }

        @Override
        public void run() {
            if(!cacheIntegrationService.cache(this.adForCaching)) {
                failedToCache.add(this.adForCaching);
            }
            else {
                adsWithFreshlyCachedImage.add(this.adForCaching);
                callCallbackMethodsForFetchedAds();
                // Each successful download evicts the most recently added displayed ad and its
                // cached image, unless a fresh copy of it still needs the image. This keeps the
                // number of cached ads near the maximum.
                if(!adsWithAlreadyDisplayedCachedImage.isEmpty()) {
                    removeLastFromAlreadyDisplayed();
                }
            }
            currentNumberOfCachesOngoing.decrementAndGet();
        }
    }
    
    /**
     * Number of CacheSingleAdRunnables started but not yet finished.
     */
    private final AtomicInteger currentNumberOfCachesOngoing = new AtomicInteger();

    private void removeLastFromAlreadyDisplayed() {
        Object[] array = adsWithAlreadyDisplayedCachedImage.toArray();
        if(array.length > 0) {
            Ad ad = (Ad) array[array.length - 1];
            adsWithAlreadyDisplayedCachedImage.remove(ad);
            if (!adsWithFreshlyCachedImage.contains(ad)) {
                Tapdaq.tapdaq().removeFromCache(ad);
            }
        }
    }

    /**
     * Returns the next ad to download, or null. A purged ad is preferred; otherwise the choice is
     * round robin. Excluded, capped and over-preference ads are moved out of the list. The
     * returned ad stays in adsWithoutCachedImage.
     */
    synchronized Ad getAdForCaching() {
        updateFrequencyCappedAds();
        Ad ad = null;
        while(!adsWithoutCachedImage.isEmpty()) {
            boolean removeFromQueue = false;

            // Removals shrink the list, so the cursor wraps here.
            if(cacheCursor >= adsWithoutCachedImage.size()) {
                cacheCursor = 0;
            }
            
            if (!cacheWasPurged.isEmpty()){
                //prefer re-caching an ad whose cached images were trashed
                ad = cacheWasPurged.poll();
                // A purged ad no longer in the list, for example after update(), is dropped and
                // the ad at the cursor is used instead. Taking a purged ad does not move the
                // cursor.
                if (adsWithoutCachedImage.contains(ad)){
                    removeFromQueue = true;
                }else {
                    ad = adsWithoutCachedImage.get(cacheCursor);
                }
            }else {
                ad = adsWithoutCachedImage.get(cacheCursor);
            }

            // Excluded ads leave the list for good. Only updateExcludedTargetingIds changing the
            // list can make them eligible again, and only after the next update().
            if(adFilter.idfaRestricted(ad)) {
                //idfa blocked ads will NEVER cache
                adsWithoutCachedImage.remove(ad);
                continue;
            }
            
            if(adFilter.hasReachedFrequencyCap(ad)) {
                Log.i("TAPDAQ", "Won't cache, creativeId=" + ad.getCreative().getCreativeId() + " has reached frequency cap.");
                // updateFrequencyCappedAds puts the ad back into the list once it is under its cap
                // again.
                frequencyCapBlockedAds.add(ad);
                adsWithoutCachedImage.remove(ad);
                continue;
            }
            else {
                if(adFilter.hasReachedDefaultFrequencyPreference(ad)) {
                    adsWithoutCachedImageBackup.add(ad);
                    adsWithoutCachedImage.remove(ad);
                    continue;
                }
            }
            
            if(!removeFromQueue) {
                cacheCursor++;
            }
            return ad;
        }
        
        // With no other candidate left, a backup ad is reinstated and returned, so over-preference
        // ads still get cached.
        if(!adsWithoutCachedImageBackup.isEmpty()) {
            ad = adsWithoutCachedImageBackup.remove();
            adsWithoutCachedImage.add(ad);
            return ad;
        }

        return null;
    }

    /**
     * Runs at the start of every getAdForCaching call, so capped ads are rechecked before each
     * pick.
     */
    private void updateFrequencyCappedAds() {
        for(Iterator<Ad> iterator = frequencyCapBlockedAds.iterator(); iterator.hasNext();) {
            Ad ad = iterator.next();
            if(!adFilter.hasReachedFrequencyCap(ad)) {
                adsWithoutCachedImage.add(ad);
                iterator.remove();
            }
        }
    }

    @Override
    public String toString() {
        return "AdQueue{" +
                "total number of ads=" + adsWithoutCachedImage.size() +
                ", number of cached ads=" + (adsWithFreshlyCachedImage.size() + adsWithAlreadyDisplayedCachedImage.size()) +
                '}';
    }

    private void callCallbackMethodsForFetchedAds() {
        // The generic callback always fires. After it comes either the interstitial-specific
        // callback or the aspect-ratio/size variant. This happens after every successful download,
        // not once per round.
        Tapdaq.tapdaq().callbacks().hasAdsAvailable(creativeType);
        if (creativeType == CreativeType.INTERSTITIAL_PORTRAIT) {
            Tapdaq.tapdaq().callbacks().hasPortraitInterstitialAvailable();
        } else if (creativeType == CreativeType.INTERSTITIAL_LANDSCAPE) {
            Tapdaq.tapdaq().callbacks().hasLandscapeInterstitialAvailable();
        } else {
            Tapdaq.tapdaq().callbacks().hasAdsAvailable(creativeType.getAspectRatio(), creativeType.getSize());
        }
    }

    private void callCallbackForMissingAds() {
        // Let the user know if no ads are available
        Tapdaq.tapdaq().callbacks().hasNoAdsAvailable(creativeType);

        if (creativeType == CreativeType.INTERSTITIAL_PORTRAIT) {
            Tapdaq.tapdaq().callbacks().hasNoPortraitInterstitialAvailable();
        } else if (creativeType == CreativeType.INTERSTITIAL_LANDSCAPE) {
            Tapdaq.tapdaq().callbacks().hasNoLandscapeInterstitialAvailable();
        } else {
            Tapdaq.tapdaq().callbacks().hasNoAdsAvailable(creativeType.getAspectRatio(), creativeType.getSize());
        }
    }
    
    
}
