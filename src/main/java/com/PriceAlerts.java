package com;

/**
 * A binding type of the app graph: the price alerts; AppComponent provides it through
 * PriceAlertsImpl.
 */
public interface PriceAlerts {
}
