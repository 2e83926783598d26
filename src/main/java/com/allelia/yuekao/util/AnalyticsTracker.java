package com.allelia.yuekao.util;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * 统计埋点: events are counted (per id) once the tracker is started with init(); reset() stops it
 * and forgets the counts. getParams() is the one shared map callers fill for an event.
 */
public class AnalyticsTracker {

    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private final Map<String, Object> params = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private boolean started;

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void init() {
        started = true;
    }

    public void reset() {
        started = false;
        counts.clear();
        params.clear();
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void onEvent(Object detail, String eventId) {
        if (!started) {
            return;
        }
        counts.merge(eventId, 1, Integer::sum);
        Timber.d("event %s %s", eventId, detail);
    }
}
