package com;

/**
 * Reports to Slack through its REST service.
 */
public final class SlackReporter {
    public final SlackApi slackApi;

    public SlackReporter(SlackApi slackApi) {
        this.slackApi = slackApi;
    }
}
