package com.ixrevan.sns.internal.features.data.model.common

import kotlinx.serialization.Serializable

/** A data source of the e-KYC config, for the verification step (id doc set) [idDocSetType]. */
@Serializable
data class IdDocSetSource(val idDocSetType: String)
