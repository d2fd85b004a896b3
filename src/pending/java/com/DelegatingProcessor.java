/*
 * A processor that wraps one delegate source. It forwards snapshot, entry and entry-update calls
 * to the delegate, and passes positions and window indexes through unchanged. prepareInternal
 * stores the observer, creates a handler and calls startPreparing. By default startPreparing
 * registers the delegate as the single child with a null id, and subclasses may override it to
 * change when that happens. A child snapshot refresh goes to the abstract onSnapshotRefreshed.
 * Child key mapping goes through getDelegateKey, which returns the key unchanged unless
 * overridden.
 */
package com;

public abstract class DelegatingProcessor extends ProcessorBase {
    public final DelegateSource delegate;

    public DelegatingProcessor(DelegateSource delegateSource) {
        this.delegate = delegateSource;
    }

    public abstract void onSnapshotRefreshed(TimelineSnapshot snapshot);

    /**
     * Identity by default; subclasses override it to change the key used for the delegate.
     */
    public DelegateSource.Key getDelegateKey(DelegateSource.Key key) {
        return key;
    }

    @Override
    public final long adjustPosition(long position, Object childId) {
        return position;
    }

    @Override
    public final int adjustWindowIndex(int index, Object childId) {
        return index;
    }

    @Override
    public final TimelineSnapshot getInitialSnapshot() {
        return this.delegate.getInitialSnapshot();
    }

    @Override
    public final MediaEntry getEntry() {
        return this.delegate.getEntry();
    }

    @Override
    public final boolean canUpdateEntry() {
        return this.delegate.canUpdateEntry();
    }

    @Override
    public void updateEntry(MediaEntry entry) {
        this.delegate.updateEntry(entry);
    }

    @Override
    public final void prepareInternal(DataTransferObserver observer) {
        // The observer and handler are set before startPreparing, so they already exist when the
        // delegate is prepared as a child.
        this.transferObserver = observer;
        this.handler = ByteConstants.createHandler(null);
        startPreparing();
    }

    public void startPreparing() {
        prepareDelegate();
    }

    public final void prepareDelegate() {
        // The child id is null; the adjust methods and onChildSnapshotRefreshed ignore the id, so
        // this single child needs none.
        prepareChild(null, this.delegate);
    }

    @Override
    public final void onChildSnapshotRefreshed(Object childId, ChildSource source, TimelineSnapshot snapshot) {
        onSnapshotRefreshed(snapshot);
    }

    @Override
    public final DelegateSource.Key getChildKey(Object childId, DelegateSource.Key key) {
        return getDelegateKey(key);
    }
}
