/*
 * Task run against the upload service that asks the service's uploader to retrieve and upload
 * batches, with results reported through a callback built around the given batch.
 */
package com;

import android.os.RemoteException;

public final class BatchUploadTask extends ActivityBase {
  public final Batch batch;
  public final UploadService service;

  public BatchUploadTask(UploadService uploadService, Batch batch) {
    super(uploadService, true);
    this.batch = batch;
    this.service = uploadService;
  }

  @Override
  public final void execute() throws RemoteException {
    BatchRetriever uploader = this.service.uploader;
    NullChecks.checkNotNull(uploader);
    uploader.retrieveAndUploadBatches(new BatchCallback(this.batch));
  }
}
