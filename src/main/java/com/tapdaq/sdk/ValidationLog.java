package com.tapdaq.sdk;

import android.util.Log;

/**
 * Checks that log their message as an error when they fail.
 */
class ValidationLog {

    static boolean notNull(Object object, String message) {
        return isTrue(object != null, message);
    }

    static boolean isTrue(boolean condition, String message) {
        if (!condition) {
            Log.e("TAPDAQ", message);
        }
        return condition;
    }
}
