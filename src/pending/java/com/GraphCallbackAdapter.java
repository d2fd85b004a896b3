/*
 * Graph request callback that notifies success for the holder's value only when the response has
 * no error and its JSON has success set to true.
 */
package com;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphCallbackAdapter implements GraphRequest.Callback {
   public final CallbackHolder callback;

   public GraphCallbackAdapter(CallbackHolder callback) {
      this.callback = callback;
   }

   @Override
   public final void onCompleted(GraphResponse graphResponse) {
      CallbackHolder holder = this.callback;
      try {
         // getBoolean throws JSONException when success is missing or not a boolean; the exception
         // is caught and nothing is notified.
         if (graphResponse.c_4 == null) {
            JSONObject json = graphResponse.d;
            if (json != null && json.getBoolean("success")) {
               SuccessNotifier.notifySuccess(holder.value);
            }
         }
      } catch (JSONException e) {
      }
   }
}
