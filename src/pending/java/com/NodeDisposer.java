/*
 * Disposable node that, when disposed, passes itself to its owner's release method.
 */
package com;

public final class NodeDisposer extends DisposableNode {
    public final NodeOwner owner;


    public NodeDisposer(NodeOwner nodeOwner) {
        super();
        this.owner = nodeOwner;
    }

    @Override
    public final void onDispose() {
        owner.release(this);
    }

}
