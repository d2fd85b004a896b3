package com;

import com.pellaza.pa.markets.MainActivity;

/**
 * The activity component's injector of the main activity's fields.
 */
public interface PlayerControls {
    void injectActivity(MainActivity mainActivity);
}
