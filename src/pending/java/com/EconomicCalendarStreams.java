package com;

import org.jetbrains.annotations.NotNull;

/**
 * Holds two named stream qualifiers and a lazily created service.
 */
public final class EconomicCalendarStreams extends BaseStreamManager {
  @NotNull
  public final SU2 lazyService;
  @NotNull
  public final BaseStreamManager.MethodQualifier eventsStream;
  @NotNull
  public final BaseStreamManager.MethodQualifier eventInfoStream;

  public EconomicCalendarStreams(
      @NotNull ServiceFactory serviceFactory,
      @NotNull ApplicationContext applicationContext) {
    super(applicationContext);
    // The service is built from the factory on first use, not in the constructor.
    this.lazyService = Cx1.b(new o8(3, serviceFactory));
    // Both stream qualifiers carry an empty argument list.
    this.eventsStream =
        new BaseStreamManager.MethodQualifier(
            "economic_calendar_events_stream",
            Mo.x(new Object[0]));
    this.eventInfoStream =
        new BaseStreamManager.MethodQualifier(
            "economic_calendar_event_info_stream",
            Mo.x(new Object[0]));
  }
}
