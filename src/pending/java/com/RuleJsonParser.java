/*
 * Turns a campaign JSON object into a Campaign. The rule comes from options.rule and the id is
 * required; a missing options, rule or id throws JSONException. last_modified_at is optional and
 * becomes null when absent, and the fourth Campaign argument is always null.
 */
package com;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class RuleJsonParser implements FormParser {

    @NotNull
    public static final RuleJsonParser INSTANCE = new RuleJsonParser();

    @Override
    public final Object parseRule(JSONObject json) throws JSONException {
        Rule rule;
        String lastModifiedAt;
        JSONObject ruleObject = json.getJSONObject("options").getJSONObject("rule");
        rule = RuleParser.parse(ruleObject);
        String campaignId = json.getString("id");
        String str = null;
        if (json.has("last_modified_at")) {
            lastModifiedAt = json.getString("last_modified_at");
        } else {
            lastModifiedAt = null;
        }
        return new Campaign(rule, campaignId, lastModifiedAt, str);
    }
}
