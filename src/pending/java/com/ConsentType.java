/*
 * Groups consent flags: STORAGE covers ad and analytics storage, and DMA covers ad user data.
 */
package com;

public enum ConsentType {
    STORAGE(ConsentFlag.AD_STORAGE, ConsentFlag.ANALYTICS_STORAGE),
    DMA(ConsentFlag.AD_USER_DATA);

    public final ConsentFlag[] consentTypes;

    private ConsentType(ConsentFlag... consentFlagArr) {
        this.consentTypes = consentFlagArr;
    }
}
