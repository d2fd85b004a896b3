/*
 * Repository that starts with a new ConcurrentCache and resolves its ServiceComponent once, at
 * construction, from the given service locator.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class CreateAccountRepository extends BaseRepository {
    @NotNull
    public final ServiceComponent service;

    public CreateAccountRepository(@NotNull ApiFactory serviceLocator) {
        super(new ConcurrentCache());
        this.service = (ServiceComponent) serviceLocator.getService(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ServiceComponent.class));
    }
}
