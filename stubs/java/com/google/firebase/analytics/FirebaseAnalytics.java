// Stand-in for Firebase Analytics (not served here; an analytics service): records the events
// it is given, in order, in this process.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    public final List<Pair<String, Bundle>> loggedEvents = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Keeps each event in loggedEvents in this process, unlike Firebase, which sends it to its
     * analytics service.
     */
    public void logEvent(String name, Bundle params) {
        loggedEvents.add(new Pair<>(name, params));
    }

    public static final class Event {
        public static final String PURCHASE = "purchase";
    }

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_NAME = "item_name";
    }
}
