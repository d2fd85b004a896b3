package com;

/**
 * A binding type of the app graph: the AI analytics quota; AppComponent provides it through
 * AiQuotaImpl.
 */
public interface AiQuota {
}
