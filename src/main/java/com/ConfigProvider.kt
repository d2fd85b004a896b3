package com

/**
 * The chart's configuration source ChartController is built with (the app graph's configProvider());
 * nothing in the build calls a member of it yet.
 */
interface ConfigProvider
