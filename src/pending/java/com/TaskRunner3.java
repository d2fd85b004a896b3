/*
 * Runs one work request on the owner's executor after WorkScope.prepare and WorkScope.enter. A
 * request held by the owner takes precedence over the constructor's and is paired with a new
 * default TaskRequest. The owner's outer state is marked started before execution, and onFinished
 * plus one success or failure count follow it.
 */
package com;

public final class TaskRunner3 extends BaseTask {
    public final WorkRequest request;
    public final TaskRunner2 owner;
    public final TaskRequest options;

    public TaskRunner3(TaskRunner2 ownerScope, WorkRequest request, TaskRequest options) {
        super(ownerScope.outer.taskConfig);
        this.owner = ownerScope;
        this.request = request;
        this.options = options;
    }

    @Override
    public final void run() {
        WorkScope.prepare();
        WorkScope.enter();
        this.dispatch();
    }

    public final void dispatch() {
        WorkRequest request = this.request;
        TaskRequest options = this.options;
        WorkRequest parentRequest = this.owner.request;
        if (parentRequest != null) {
            request = parentRequest;
            options = new TaskRequest();
        }

        this.owner.outer.started = true;

        try {
            this.owner.executor.execute(request, options);
        } finally {
            this.owner.outer.onFinished();
            ResultHolder holder = this.owner.outer.resultHolder;
            if (request.isSuccess()) {
                ((Counter) holder.successCounter).increment();
            } else {
                ((Counter) holder.failureCounter).increment();
            }
        }
    }
}
