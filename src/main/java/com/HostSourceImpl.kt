package com

/**
 * The stage the app talks to, picked once (first-commit DispatchedThunk kind 1, the stage
 * selector's lazy value): the predefined stage whose code is stored under
 * KEY_STAGE_OVERRIDE_PREDEFINED (else the first stage), or the stage stored under
 * KEY_STAGE_OVERRIDE as long as its endpoints serve what the default stage's serve, else the
 * default stage.
 */
class HostSourceImpl(
    @JvmField val keyValueStore: KeyValueStore,
    @JvmField val hostOverrides: HostOverrides,
) : HostSource {
    private val stage: StageDescription by lazy { select() }

    override fun getSession(): StageDescription = stage

    private fun select(): StageDescription {
        val predefinedCode = keyValueStore.getString("KEY_STAGE_OVERRIDE_PREDEFINED", null)
        val stages = hostOverrides.getStages()
        val defaultStage = stages.firstOrNull { it.isDefault }
        var stage: StageDescription?
        if (!predefinedCode.isNullOrEmpty()) {
            stage = stages.firstOrNull { it.code == predefinedCode } ?: stages.firstOrNull()
        } else {
            stage = keyValueStore.getObject(StageDescription::class, "KEY_STAGE_OVERRIDE") as StageDescription?
            if (stage != null && defaultStage != null) {
                // the stored override no longer matches the default stage's services
                if (stage.endpoints.map(::servicesOf) != defaultStage.endpoints.map(::servicesOf)) {
                    keyValueStore.setBoolean("KEY_STAGE_OVERRIDE", true)
                    stage = defaultStage
                }
            }
        }
        return stage ?: defaultStage ?: throw IllegalArgumentException("isDefault Stage is not set")
    }

    private fun servicesOf(endpoint: Endpoint): List<*> = when (endpoint) {
        is RestEndpoint -> endpoint.services.classes
        is GrpcEndpoint -> endpoint.services.classes
        else -> throw NoWhenBranchMatchedException()
    }
}
