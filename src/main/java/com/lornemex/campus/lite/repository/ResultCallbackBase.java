/*
 * The members of ResultCallback: data on success, a Throwable on failure, or a status report with
 * the server's message, which may be null.
 */
package com.lornemex.campus.lite.repository;

public interface ResultCallbackBase<T> {
    void onSuccess(T data);

    void onError(Throwable error);

    void onStatus(int code, String message, boolean hasMore);
}
