package com

/**
 * The lite chart's data source in the activity-retained component (ProviderRegistry), over its
 * ChartController; nothing in the build reads a member of it yet.
 */
interface ChartDataSource

class ChartDataSourceImpl(val controller: ChartController) : ChartDataSource
