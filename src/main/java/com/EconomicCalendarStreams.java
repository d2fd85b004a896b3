/*
 * Holds the stream descriptors for economic calendar events and event details on top of the base
 * stream manager. It also holds a calendar service built lazily from the channel registry.
 */
package com;

import org.jetbrains.annotations.NotNull;

public class EconomicCalendarStreams extends BaseStreamManager {
  @NotNull
  public final kotlin.Lazy<CalendarService> lazyService;
  @NotNull
  public final BaseStreamManager.MethodQualifier eventsStream;
  @NotNull
  public final BaseStreamManager.MethodQualifier eventInfoStream;

  public EconomicCalendarStreams(
      @NotNull ChannelRegistry serviceFactory,
      @NotNull ConnectivityMonitor applicationContext) {
    super(applicationContext);
    // The service is created on the first lazyService.getValue(), not in the constructor.
    this.lazyService = kotlin.LazyKt.lazy(() -> new CalendarService(serviceFactory));
    // Each qualifier pairs a stream method name with an empty argument list.
    this.eventsStream =
        new BaseStreamManager.MethodQualifier(
            "economic_calendar_events_stream",
            kotlin.collections.ArraysKt.toList(new Object[0]));
    this.eventInfoStream =
        new BaseStreamManager.MethodQualifier(
            "economic_calendar_event_info_stream",
            kotlin.collections.ArraysKt.toList(new Object[0]));
  }
}
