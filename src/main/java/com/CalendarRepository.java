package com;

import android.content.Context;

/**
 * The economic calendar's data, over the app's REST services.
 */
public final class CalendarRepository {
    public final ApiFactory apiFactory;
    public final Context context;

    public CalendarRepository(ApiFactory apiFactory, Context context) {
        this.apiFactory = apiFactory;
        this.context = context;
    }
}
