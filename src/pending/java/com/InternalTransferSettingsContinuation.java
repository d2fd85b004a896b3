/*
 * Suspension frame for fetching internal transfer settings. Its fields keep the currency, cache
 * entry, mutex, timestamp and result across suspensions, and label records where to resume.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "com.pellaza.transfersData.repo.TransfersRepo", f = "TransfersRepo.kt", l = {138, 171, 138, 171, 138}, m = "getInternalTransferSettings")
public final class InternalTransferSettingsContinuation extends SuspendFrame {
    public String currency;
    public final InternalTransferRepository repo;
    public BaseRepository.CacheEntry request;
    public Object result;
    public TransferMutex repository;
    public int label;
    public long timestamp;

    public InternalTransferSettingsContinuation(InternalTransferRepository internalTransferRepository, SuspendFrame suspendFrame) {
        super(suspendFrame);
        this.repo = internalTransferRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as a resumption when it is handed back to
        // fetchInternalTransferSettings.
        this.label |= Integer.MIN_VALUE;
        return InternalTransferRepository.fetchInternalTransferSettings(this.repo, null, 0L, this);
    }
}
