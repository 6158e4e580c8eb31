package com.tapdaq.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.LruCache;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's hub. A host initializes it with its credentials and a config, sets its callbacks,
 * then shows interstitials and takes native ads once the callbacks report ads available.
 */
public class Tapdaq {

    private static final Tapdaq TAPDAQ = new Tapdaq();

    /**
     * Keyed by image url. Android may evict images under memory pressure; AdQueue then caches
     * them again.
     */
    private final LruCache<String, Bitmap> imageCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String url, Bitmap image) {
            return image.getByteCount();
        }
    };
    // QueueServiceImpl removes queues while it iterates over the keys.
    private final Map<CreativeType, AdQueue> queues = new ConcurrentHashMap<>();
    private TapdaqHelper helper = new TapdaqHelper();
    private TapdaqCallbacks callbacks = new TapdaqCallbacks();
    private Map<String, Integer> impressionCounter = new ConcurrentHashMap<>();
    private TapdaqStatData tapdaqStatData = new TapdaqStatData();
    private Context context;
    private String applicationId;
    private String clientKey;
    private volatile TapdaqConfig config;
    private volatile TapdaqProperties properties;
    private volatile AdSettings adSettings;
    private volatile boolean hasBeenInitialized;
    private boolean initializationIsOngoing;
    private boolean statSendingIsOngoing;

    private Tapdaq() {
    }

    public static Tapdaq tapdaq() {
        return TAPDAQ;
    }

    /**
     * Starts initialization in the background, unless one is already running. A null config
     * reuses the one persisted by an earlier initialization.
     */
    public synchronized void initialize(Context context, String applicationId, String clientKey, TapdaqConfig config) {
        if (!helper.isReadyToInitialize(applicationId, clientKey, context) || initializationIsOngoing) {
            return;
        }
        this.context = context.getApplicationContext();
        this.applicationId = applicationId;
        this.clientKey = clientKey;
        this.config = config;
        // The helper's repository is bound to the first context it is given.
        helper = new TapdaqHelper();
        hasBeenInitialized = false;
        queues.clear();
        if (helper.hasPreviouslyBeenInitialized(this.context)) {
            properties = helper.getPropertiesLoadedFromSharedPreferences(this.context);
            if (config == null) {
                this.config = helper.loadConfigFromSharedPreferences(this.context);
            }
            Map<CreativeType, AdQueue> storedQueues = helper.loadQueueIdsFromSharedPreferences(this.context);
            if (storedQueues != null) {
                queues.putAll(storedQueues);
            }
        }
        adSettings = helper.loadAdSettings(this.context);
        impressionCounter = helper.loadImpressionCounterMapFromSharedPreferences(this.context);
        tapdaqStatData = new TapdaqStatData();
        initializationIsOngoing = true;
        helper.threadStarter(new TapdaqInitializerRunnable(applicationId, clientKey, this.context), Thread.NORM_PRIORITY);
    }

    public void setCallbacks(TapdaqCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Shows an interstitial of the current orientation, when one is cached.
     */
    public void showInterstitial(Context context) {
        if (!helper.isReadyToDisplayInterstitial(applicationId, clientKey, hasBeenInitialized)) {
            return;
        }
        CreativeType creativeType = helper.currentOrientationIsLandscape(context)
                ? CreativeType.INTERSTITIAL_LANDSCAPE : CreativeType.INTERSTITIAL_PORTRAIT;
        InterstitialAd interstitial = (InterstitialAd) fetchAdForDisplay(creativeType);
        if (interstitial == null) {
            return;
        }
        updateImpressionCounter(interstitial, context);
        helper.displayDialogOnUIThread(context, interstitial);
    }

    /**
     * Returns a cached native ad of the creative type, or null. The host reports its display and
     * click through the ad's triggerDisplay and triggerClick.
     */
    public NativeAd getNativeAdvert(CreativeType creativeType) {
        if (!helper.isReadyToDisplayInterstitial(applicationId, clientKey, hasBeenInitialized)) {
            return null;
        }
        NativeAd nativeAd = (NativeAd) fetchAdForDisplay(creativeType);
        if (nativeAd != null) {
            nativeAd.setCreativeType(creativeType);
        }
        return nativeAd;
    }

    private Ad fetchAdForDisplay(CreativeType creativeType) {
        AdQueue queue = queues.get(creativeType);
        Ad ad = queue == null ? null : queue.fetchAdForDisplay();
        if (ad == null) {
            Log.w("TAPDAQ", "No ad available for display. creativeType=" + creativeType);
        }
        return ad;
    }

    TapdaqCallbacks callbacks() {
        return callbacks;
    }

    TapdaqConfig config() {
        return config;
    }

    TapdaqProperties properties() {
        return properties;
    }

    AdSettings adSettings() {
        return adSettings;
    }

    Map<CreativeType, AdQueue> getQueues() {
        return queues;
    }

    TapdaqStatData getTapdaqStatData() {
        return tapdaqStatData;
    }

    void updateProperties(TapdaqProperties properties) {
        this.properties = properties;
    }

    void writePropertiesToSharedPreferences() {
        helper.writePropertiesToSharedPreferences(properties, context);
    }

    void writeConfigToSharedPreferences() {
        helper.writeConfigToSharedPreferences(config, context);
    }

    void setHasBeenInitialized() {
        hasBeenInitialized = true;
    }

    synchronized void stopOngoingInitialization() {
        initializationIsOngoing = false;
    }

    /**
     * Fetches the blocked targeting ids when IDFA blocking is on, fills the queues read back from
     * preferences, then brings the queues in step with the server's queue ids.
     */
    void initiateQueues(Context context) {
        QueueService queueService = new QueueServiceImpl();
        if (config.isBlockingIDFAs()) {
            queueService.updateBlockedTargetingIds(context);
        }
        for (AdQueue queue : queues.values()) {
            queue.update();
        }
        queueService.updateQueueIdsAndCorrespondingQueues(context);
    }

    void addImageToCache(String url, Bitmap image) {
        imageCache.put(url, image);
    }

    Bitmap fetchCachedImage(String url) {
        return imageCache.get(url);
    }

    void removeFromCache(Ad ad) {
        imageCache.remove(ad.getCreative().getImageUrl());
        if (ad instanceof NativeAd) {
            imageCache.remove(((NativeAd) ad).getIconUrl());
        }
    }

    /**
     * Counts since the last expiry of the config's frequency cap. Past the expiry the counters
     * start again from 0 and a new expiry is set.
     */
    int getNumberOfImpressionsSinceLastExpiry(String creativeId) {
        if (properties.getFrequencyCapExpiration().before(new Date())) {
            impressionCounter.clear();
            helper.clearImpressionCounterSharedPreferences(context);
            helper.updateFrequencyCapExpiration(context);
        }
        Integer impressions = impressionCounter.get(creativeId);
        return impressions == null ? 0 : impressions;
    }

    void updateImpressionCounter(Ad ad, Context context) {
        String creativeId = ad.getCreative().getCreativeId();
        int impressions = getNumberOfImpressionsSinceLastExpiry(creativeId) + 1;
        impressionCounter.put(creativeId, impressions);
        helper.updateImpressionCounterSharedPreferences(creativeId, impressions, context);
        adSettings.trackNewDisplay(ad);
        helper.saveUpdatedAdSettings(adSettings, context);
    }

    /**
     * One sender runs at a time. A stat that comes while it runs is kept with the unsent stats,
     * which the next sender sends.
     */
    synchronized void sendStats(AnalyticsData data, Context context) {
        if (statSendingIsOngoing) {
            tapdaqStatData.addUnsentStat(data, context);
            return;
        }
        statSendingIsOngoing = true;
        helper.threadStarter(new TapdaqStatisticSenderRunnable(data, context), Thread.MIN_PRIORITY);
    }

    synchronized void stopOngoingStatSending() {
        statSendingIsOngoing = false;
    }
}
