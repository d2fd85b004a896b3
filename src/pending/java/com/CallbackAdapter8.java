/*
 * Holds one untyped target and acts as a DOM node visitor, a completer attacher or a
 * task-completion listener. Each method casts the target to the type it needs, so only the method
 * that matches the target given at construction can run without a ClassCastException.
 */
package com;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CallbackAdapter8 implements FutureAdapter.Attachable, NodeWalker, OnCompleteListener {
   public final Object target;

   public CallbackAdapter8(Object target) {
      this.target = target;
   }

   @Override
   public void visit(DomNode node, int depth) {
      // Text nodes add their text, a br element adds one newline, and every other node adds
      // nothing.
      StringBuilder builder = (StringBuilder) this.target;
      if (node instanceof TextNode) {
         builder.append(((TextNode) node).text());
         return;
      }
      if (node.nodeName().equals("br")) {
         builder.append("\n");
      }
   }

   @Override
   public Object attachCompleter(FutureAdapter.Completer completer) {
      ReleaseCoordinator coordinator = (ReleaseCoordinator) this.target;
      coordinator.executor.execute(new DispatchingRunnable(0, coordinator, completer));
      return "Release[request=" + coordinator.releaseRequests.getAndIncrement() + "]";
   }

   @Override
   public void onComplete(Task task) {
      CompletionRelay.onTaskComplete((CompletionRelay) this.target);
   }
}
