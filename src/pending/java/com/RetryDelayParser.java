package com;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads a retry delay in milliseconds from a JSON object.
 */
public abstract class RetryDelayParser {

   @NonNull
   public static RetryInfo parseRetryInfo(@NonNull BufferedReader reader) throws IOException {
      JsonReader jsonReader = new JsonReader(reader);
      try {
         jsonReader.beginObject();

         // Scans top-level keys and returns at the first nextRequestWaitMillis, accepting a quoted
         // or plain number while skipping other values; {"a":1,"nextRequestWaitMillis":"3000"}
         // gives 3000.
         while (jsonReader.hasNext()) {
            if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
               if (jsonReader.peek() == JsonToken.STRING) {
                  long parsed = Long.parseLong(jsonReader.nextString());
                  return new RetryInfo(parsed);
               }

               long delay = jsonReader.nextLong();
               return new RetryInfo(delay);
            }

            jsonReader.skipValue();
         }

         throw new IOException("Response is missing nextRequestWaitMillis field.");
      } finally {
         // Closing the JsonReader also closes the given reader, on success and on failure alike.
         jsonReader.close();
      }
   }

   public abstract long getRetryDelayMillis();
}
