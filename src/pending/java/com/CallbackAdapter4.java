/*
 * One adapter class implementing many callback interfaces: each callback method casts target to
 * the type that callback needs and forwards to it. Only onScope and invoke read kind, to choose
 * between two behaviors; the other methods ignore it. The second constructor fixes kind to 3, so
 * invoke writes the given payload to the holder it receives.
 */
package com;

import android.os.Bundle;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.presentation.videoident.presentation.SNSVideoIdentFragment;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackAdapter4 implements ResultCallback, FutureBuilder.Attachable, ConfigurationLoader.Listener, JsonFieldAdapter.Callback, ImageAnalysis.Analyzer, CallbackMarker, CallbackMarker2, CallbackMarker3 {
   public final int kind;
   public final Object target;

   public CallbackAdapter4(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onResult(Object result) {
      SNSVideoIdentFragment.i((SNSVideoIdentFragment) this.target, (Map) result);
   }

   @Override
   public void analyze(ImageProxy proxy) {
      ImageAnalysis.c((ImageAnalysis.Analyzer) this.target, proxy);
   }

   @Override
   public Object attachCompleter(FutureBuilder.FutureCompleter completer) {
      CaptureControl control = (CaptureControl) this.target;
      control.executor.execute(new CaptureTask(1, control, completer));
      // A fixed string is returned to the builder; the actual work runs on the control's executor
      // and is handed the completer.
      return "clearCaptureRequestOptions";
   }

   @Override
   public void onError(ConfigurationError error) {
      ConfigurationReporter reporter = (ConfigurationReporter) this.target;
      ErrorResponse response = error.response;
      int code;
      if (response != null) {
         code = response.code;
      } else {
         // -1 stands in for a failure that has no error response, so the report still carries a
         // code.
         code = -1;
      }

      reporter.report(ConfigurationStage.InitialConfiguration, code, error.getMessage());
   }

   @Override
   public void onScope(io.sentry.e scope) {
      switch (this.kind) {
         case 8: {
            scope.B((String) this.target);
            return;
         }
         default: {
            AtomicBoolean flag = (AtomicBoolean) this.target;
            io.sentry.G session = scope.x();
            if (session == null) {
               return;
            }

            Date started = session.a;
            // The flag is set to true only when the scope has a session whose start date is
            // non-null; otherwise it is left unchanged.
            if ((started == null ? null : (Date) started.clone()) == null) {
               return;
            }

            flag.set(true);
         }
      }
   }

   // piecewise transfer function: power segment above d * e, linear segment below
   @Override
   public double transform(double value) {
      TransferParameters params = (TransferParameters) this.target;
      double b = params.b;
      double c = params.c;
      double d = params.d;
      double e = params.e;
      double f = params.f;
      double g = params.g;
      double a = params.a;
      // Example with a=2, b=1, c=0, d=1, e=0.5, f=0, g=0: value 0.81 is at least 0.5, so the
      // result is sqrt(0.81) = 0.9; value 0.2 is below, giving (0.2 - 0) / 1 = 0.2.
      return value >= d * e ? (Math.pow(value - f, 1.0D / a) - c) / b : (value - g) / d;
   }

   @Override
   public void onSaveState(Bundle bundle) {
      ((SavedStateDelegate) this.target).delegate.onSaveState(bundle);
   }

   @Override
   public void invoke(Object event) {
      switch (this.kind) {
         case 3: {
            JsonPayload payload = (JsonPayload) this.target;
            JsonWriterHolder holder = (JsonWriterHolder) event;
            holder.write(payload);
            return;
         }
         default: {
            EditorState state = (EditorState) this.target;
            EditorEvents.Observer observer = (EditorEvents.Observer) event;
            // Here the incoming event is itself the observer, which is notified with the editor
            // state's current value.
            observer.onStateChanged(state.current.value);
         }
      }
   }

   /**
    * The tag is not stored; only the payload is kept, and kind is fixed at 3.
    */
   public CallbackAdapter4(JsonWriterHolder.Tag tag, JsonPayload payload) {
      this.kind = 3;
      this.target = payload;
   }
}
