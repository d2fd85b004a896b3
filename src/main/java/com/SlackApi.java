package com;

/**
 * The REST service of the Slack reporter (AppComponent case 117 builds it on its own client).
 */
public interface SlackApi {
}
