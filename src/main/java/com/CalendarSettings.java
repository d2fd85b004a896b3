package com;

/**
 * The economic calendar's settings: the feature switches, the user and the calendar's data (one per
 * caller).
 */
public final class CalendarSettings {
    public final FeatureConfig featureConfig;
    public final UserLoader userRepository;
    public final CalendarRepository calendarRepository;

    public CalendarSettings(FeatureConfig featureConfig, UserLoader userRepository,
            CalendarRepository calendarRepository) {
        this.featureConfig = featureConfig;
        this.userRepository = userRepository;
        this.calendarRepository = calendarRepository;
    }
}
