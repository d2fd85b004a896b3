/*
 * Declares controls for a stream, with callbacks for failures and integer status codes.
 */
package com;

public interface StreamController {

    void request();

    void close();

    void onFailure(StreamSource streamSource);

    void onStatus(int status);

    void setListener(StreamListener streamListener);

    void start();
}
