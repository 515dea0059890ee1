/*
 * Base class for requests that ask for JSON. It adds an Accept header to each request the
 * superclass builds, lets subclasses check the reply's content type, and builds a server-error
 * description from a status code.
 */
package com.a.a.request;

import com.sdk.client.model.ErrorInfo;
import com.sdk.client.res.strings.StringIds;
import com.app.core.util.Strings;

import org.apache.http.client.methods.HttpUriRequest;

public abstract class JsonRequest extends BaseRequest {
    private static String jsonContentType;

    private static final String JSON_CONTENT_TYPE = "application/json";

    static {
        // The type followed by parameters, e.g. "application/json;charset=utf-8". A bare
        // "application/json" matches too.
        JsonRequest.jsonContentType = JSON_CONTENT_TYPE + ";";
    }

    protected static ErrorInfo serverError(int statusCode) {
        // The status code is passed into the localized format string, so a 503 ends up in the
        // message of an ErrorInfo named ServerError.
        return new ErrorInfo("ServerError", String.format(Strings.getString(StringIds.serverError),
                statusCode));
    }

    public JsonRequest() {

    }

    public JsonRequest(final RequestParams requestParams) {
        super(requestParams);
    }

    @Override
    protected HttpUriRequest createRequest() {
        final HttpUriRequest request = super.createRequest();
        request.addHeader("Accept", JSON_CONTENT_TYPE);
        return request;
    }

    protected final boolean isJsonResponse() {
        final String contentType = getContentType();
        // Matching is exact and case-sensitive, so application/jsonp and Application/JSON both
        // fail, and a null content type counts as not JSON.
        return contentType != null && (contentType.equals(JSON_CONTENT_TYPE)
                || contentType.startsWith(JsonRequest.jsonContentType));
    }
}
