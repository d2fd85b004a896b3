/*
 * Marker interface that adds no members to BaseDestination.
 */
package com.pellaza.core.navigation2

interface DialogDestination : BaseDestination
