/*
 * A request for a fixed chat-URL JSON document. Its response handler reads the chat_url field,
 * resolves it, and loads it into the chat window view. The listener is read under a lock before
 * delivery, and the optional request string is sent as a UTF-8 JSON body.
 */
package com;

import android.util.Log;

import com.livechatinc.inappchat.ChatWindowViewImpl;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChatUrlRequest<T> extends NetworkRequest<T> {
   /**
    * Guards the read of listener in deliverResponse.
    */
   public final Object lock = new Object();
   public final DelegatingListener listener;
   public final String requestBody;

   public ChatUrlRequest(String requestBody, DelegatingListener listener, CallbackAdapter4 errorListener) {
      super(0, "https://cdn.livechatinc.com/app/mobile/urls.json", errorListener);
      this.listener = listener;
      this.requestBody = requestBody;
   }

   @Override
   public final void deliverResponse(T response) {
      DelegatingListener currentListener;
      synchronized (lock) {
         currentListener = this.listener;
      }
      // With no listener, the response is dropped.
      if (currentListener != null) {
         ChatUrlLoader loader = (ChatUrlLoader) currentListener.delegate;
         JSONObject object = (JSONObject) response;
         Objects.toString(object);
         String chatUrl = null;
         try {
            // A missing or non-string chat_url throws JSONException, which is logged and leaves
            // chatUrl null, so nothing is loaded.
            chatUrl = object.getString("chat_url");
            chatUrl = loader.urlResolver.resolve(chatUrl);
         } catch (JSONException e) {
            Log.e(loader.logTag, "Error parsing chat url from response: " + e.getMessage(), e);
         }
         if (chatUrl != null) {
            ChatWindowViewImpl view = loader.chatWindowView;
            // The URL is loaded only while the view still has a context.
            if (view.getContext() != null) {
               view.a.loadUrl(chatUrl);
            }
         }
      }
   }

   @Override
   public final byte[] getBody() {
      String requestBody = this.requestBody;
      // A null request string yields a null body rather than an empty array.
      if (requestBody == null) {
         return null;
      }
      try {
         return requestBody.getBytes("utf-8");
      } catch (UnsupportedEncodingException e) {
         Log.wtf("Volley", LogMessages.format("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8"));
         return null;
      }
   }

   @Override
   public final String getBodyContentType() {
      return "application/json; charset=utf-8";
   }

   @Override
   @Deprecated
   public final byte[] getPostBody() {
      // Delegates so that the deprecated accessor returns the same bytes as getBody.
      return getBody();
   }
}
