/*
 * Resumes FeatureWebviewViewModel.reopenScreen after it suspends. invokeSuspend stores the result,
 * flags a resume and calls reopenScreen again with the view model captured at construction.
 */
package com;

import com.dorledor.webview.feature.FeatureWebviewDestination;
import com.dorledor.webview.feature.FeatureWebviewViewModel;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugMetadata(
   c = "com.dorledor.webview.feature.FeatureWebviewViewModel",
   f = "FeatureWebviewViewModel.kt",
   l = {285},
   m = "reopenScreen"
)
public final class ReopenScreenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   // viewModel is final, unlike destination, result and label, which stay writable so reopenScreen
   // can update them between suspensions.
   public final FeatureWebviewViewModel viewModel;
   public FeatureWebviewDestination destination;

   public ReopenScreenContinuation(FeatureWebviewViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // The high bit tells reopenScreen that it is being resumed rather than freshly called.
      this.label |= Integer.MIN_VALUE;
      return FeatureWebviewViewModel.reopenScreen(this.viewModel, this);
   }
}
