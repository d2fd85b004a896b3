/*
 * Represents one named batch of work requests, recording their ids in order and submitting the
 * batch through the scheduler. enqueue runs an EnqueueTask on the scheduler's task executor and
 * returns the emitter that reports the operation. When the enqueued flag is already set, it only
 * logs a warning with the ids and returns the stored operation.
 */
package com;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkChainImpl extends ContinuationBase {
    public static final String TAG = Logger2.tagWithPrefix("WorkContinuationImpl");
    /**
     * Filled with the same ids as ids, in the same order, in the constructor.
     */
    public final ArrayList allIds;
    public final String name;
    /**
     * Set by the first enqueue that runs the task. It is null before that.
     */
    public ActionEmitter operation;
    public final EnqueuePolicy policy;
    public final List<? extends WorkSpecRequest> work;
    public final WorkScheduler workManagerImpl;
    public boolean enqueued;
    public final ArrayList ids;

    public WorkChainImpl(@NonNull WorkScheduler workManagerImpl, String str, @NonNull EnqueuePolicy policy, @NonNull List list) {
        this.workManagerImpl = workManagerImpl;
        this.name = str;
        this.policy = policy;
        this.work = list;
        // Sized to the work list. Each request's id is stored as a string in list order.
        this.ids = new ArrayList(list.size());
        this.allIds = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String replaceFirst = ((WorkSpecRequest) list.get(i)).id.toString();
            this.ids.add(replaceFirst);
            this.allIds.add(replaceFirst);
        }
    }

    @NonNull
    public static HashSet createIdSet(@NonNull WorkChainImpl workChainImpl) {
        HashSet hashSet = new HashSet();
        workChainImpl.getClass();
        return hashSet;
    }

    @NonNull
    public final WorkOperation enqueue() {
        if (!this.enqueued) {
            ActionEmitter emitter = new ActionEmitter();
            // The task receives this chain and the emitter, so it can report progress through the
            // emitter that enqueue returns.
            EnqueueTask enqueueTask = new EnqueueTask(this, emitter);
            this.workManagerImpl.taskExecutor.execute(enqueueTask);
            this.operation = emitter;
        } else {
            Logger2.get().warning(TAG, "Already enqueued work ids (" + TextUtils.join(", ", this.ids) + ")");
        }
        // Returns the new emitter after a submission, or the stored operation after the warning.
        // That stored operation is null if no submission ever ran.
        return this.operation;
    }

}
