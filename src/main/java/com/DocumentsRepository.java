package com;

/**
 * The user's documents, over the app's REST services.
 */
public final class DocumentsRepository {
    public final ApiFactory apiFactory;

    public DocumentsRepository(ApiFactory apiFactory) {
        this.apiFactory = apiFactory;
    }
}
