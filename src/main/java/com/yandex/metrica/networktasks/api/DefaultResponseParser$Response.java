/*
 * Holds a response status string, set once in the constructor and shown by toString.
 */
package com.yandex.metrica.networktasks.api;

public class DefaultResponseParser$Response {
    public final String mStatus;

    public DefaultResponseParser$Response(String status) {
        this.mStatus = status;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Response{mStatus='");
        // A null status prints as the text null inside the quotes, giving
        // Response{mStatus='null'}.
        return builder.append(this.mStatus).append("'}").toString();
    }
}
