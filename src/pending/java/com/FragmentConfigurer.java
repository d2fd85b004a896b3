/*
 * Single-method callback that receives a host object to configure.
 */
package com;

public interface FragmentConfigurer {
    void configure(androidx.fragment.app.e host);
}
