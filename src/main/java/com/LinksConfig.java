package com;

/**
 * The app's links as the remote config gives them (one per caller).
 */
public final class LinksConfig {
    public final RemoteConfig remoteConfig;

    public LinksConfig(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /*
     * The legal documents' links for a region (AuthToken.Region code), as the remote config names
     * them: "legal_<document>_url_<region>"; null when it names none.
     */
    public String privacyPolicyUrl(String region) {
        return legalLink("privacy_policy", region);
    }

    public String customerAgreementUrl(String region) {
        return legalLink("customer_agreement", region);
    }

    public String riskWarningUrl(String region) {
        return legalLink("risk_warning", region);
    }

    public String amlPolicyUrl(String region) {
        return legalLink("aml_policy", region);
    }

    public String complaintsPolicyUrl(String region) {
        return legalLink("complaints_policy", region);
    }

    public String tradingConditionsUrl(String region) {
        return legalLink("trading_conditions", region);
    }

    private String legalLink(String document, String region) {
        return remoteConfig.context.keyValueStore.getString("legal_" + document + "_url_" + region, null);
    }
}
