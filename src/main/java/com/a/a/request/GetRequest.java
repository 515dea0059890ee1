/*
 * Sends GET requests and turns each response into a single outcome: a 2xx status with a body goes
 * to the subclass's onSuccess, and anything else produces one message for onError. The message
 * starts as a generic request-failed string. A 404 replaces it with a not-found string; any other
 * failure takes it from an ErrorInfo read from the JSON body when one is there.
 */
package com.a.a.request;

import com.sdk.client.json.JsonParser;
import com.sdk.client.json.Value;
import com.sdk.client.model.ErrorInfo;
import com.sdk.client.res.strings.StringIds;
import com.app.core.util.ObjectReader;
import com.app.core.util.Strings;

import java.io.IOException;

import org.apache.http.HttpStatus;

/**
 * A request for fetching resources
 */
public abstract class GetRequest extends BaseRequest {

    public GetRequest() {
        //do nothing
    }

    private GetRequest(final RequestParams requestParams) {
        super(requestParams);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public final void onResponse(final int statusCode, final byte[] data) {
        String error = Strings.getString(StringIds.requestFailed);

        // Both bounds are needed because only 200 to 299 counts as success, so 300 and up fall
        // through. A 2xx reply with a null body is also treated as a failure.
        if (statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_MULTIPLE_CHOICES && data != null) {
            onSuccess(data);
        } else {
            // Handle the error here
            if (HttpStatus.SC_NOT_FOUND == statusCode) {
                error = Strings.getString(StringIds.notFound);
            } else {
                try {
                    final JsonParser parser = new JsonParser((byte) 0);
                    final Value value = parser.parse(data);
                    final ObjectReader reader = new ObjectReader(value);
                    final Object serverError = reader.read();

                    // If the body reads as anything other than an ErrorInfo, or as nothing, the
                    // generic request-failed message is kept.
                    if (serverError != null && serverError instanceof ErrorInfo) {
                        final ErrorInfo errorInfo = (ErrorInfo) serverError;
                        error = errorInfo.name + ": " + errorInfo.message;
                    }
                } catch (IOException e) {
                    // A body that cannot be parsed or read gives the invalid-response message
                    // instead of the server's own text.
                    error = Strings.getString(StringIds.invalidResponse);
                }
            }
            onError(error);
        }
    }

    public void onError(String error) {
        //do nothing
    }

    protected abstract void onSuccess(byte[] data);
}
