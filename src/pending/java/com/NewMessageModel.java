/*
 * Message data whose fields are filled from the serialized keys named in @SerializedName; the
 * field messageId reads the key "id".
 */
package com;

import androidx.annotation.NonNull;

public class NewMessageModel {

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("text")
    private String text;
    @SerializedName("author")
    private Author author;
    @SerializedName("id")
    private String messageId;
    @SerializedName("timestamp")
    private String timestamp;

    @NonNull
    @Override
    public final String toString() {
        // String fields are quoted, while author is printed through its own toString without
        // quotes; a missing field prints as null.
        return "NewMessageModel{" +
                "messageType='" + messageType + '\'' +
                ", text='" + text + '\'' +
                ", id='" + messageId + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", author=" + author +
                '}';
    }
}
