package com

/**
 * The app's route table (RouteResolver), as the main activity's components carry it; deep links
 * go through the session's router (BaseDeeplinkHandler), not through it.
 */
interface Navigator
