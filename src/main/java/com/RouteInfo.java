package com;

/**
 * How the app graph's route table names one destination class: its screen name and, for the screens
 * of the first experience (sign-in, PIN, password, maintenance), the group "firstExperience"; null
 * for every other screen.
 */
public final class RouteInfo {
    public final String name;
    public final String group;

    public RouteInfo(String name, String group) {
        this.name = name;
        this.group = group;
    }

    @Override
    public String toString() {
        return "RouteInfo(name=" + name + ", group=" + group + ")";
    }
}
