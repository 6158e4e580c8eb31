/*
 * Provides static helpers that sort an Apache HTTP StatusLine by its status-code range, logging a
 * warning for server errors or non-2xx codes, and that pause the current thread.
 */
package com.tapdaq.sdk;

import android.util.Log;

import org.apache.http.StatusLine;

class TapdaqUtil {
    /**
     * The range 500 to 599 is inclusive: 503 gives true and 404 gives false.
     */
    static boolean isHavingServerIssues(StatusLine statusLine) {
        int statusCode = statusLine.getStatusCode();
        boolean isHavingServerIssues = 500 <= statusCode && 599 >= statusCode;
        if (isHavingServerIssues) {
            Log.w("TAPDAQ", "Something went wrong on the server side while trying to fetch queue/queue id/blocked targeting id.");
        }
        return isHavingServerIssues;
    }

    /**
     * Any code from 200 to 299 counts, so 204 is OK. A 3xx code is logged and returns false.
     */
    static boolean isHttpOk(StatusLine statusLine) {
        int statusCode = statusLine.getStatusCode();
        boolean isAnswerOk = 200 <= statusCode && 299 >= statusCode;
        if (!isAnswerOk) {
            Log.w("TAPDAQ", "Queue/queue id/blocked targeting id fetching http response code: " + statusCode + " " + statusLine.getReasonPhrase());
        }
        return isAnswerOk;
    }

    /**
     * The duration is in milliseconds. An interrupt ends the sleep early and is only logged. The
     * thread's interrupt flag stays cleared and the caller carries on.
     */
    static void wait(int duration) {
        try {
            Thread.sleep(duration);
        } catch (InterruptedException e) {
            Log.e("TAPDAQ", "Tapdaq thread was interrupted!)");
        }
    }
}
