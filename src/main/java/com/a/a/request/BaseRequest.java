/*
 * Sends an HTTP request on a new thread. createRequest adds the params to the address, and GET or
 * POST is chosen from getMethod. The worker records the status, the body and the content type,
 * then passes status and body to onResponse through Strings.runOnUiThread. Strings must be
 * initialised before launch runs, because the worker uses Strings.getInstance. Subclasses supply
 * url and getMethod, and may override createRequest to attach a body.
 */
package com.a.a.request;

import com.app.core.util.Strings;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * An HTTP request (GET, else POST) with its params in the query string. launch() runs it off the
 * UI thread and hands the answer back on it.
 */
public abstract class BaseRequest {
    private RequestParams params;
    /**
     * Volatile because the worker thread writes it and code on the UI thread reads it.
     */
    private volatile String contentType;

    public BaseRequest() {
    }

    public BaseRequest(final RequestParams params) {
        this.params = params;
    }

    public abstract String getMethod();

    public abstract String url();

    protected HttpUriRequest createRequest() {
        final String query = params != null ? params.toQueryString() : null;
        // Without params, or with a null query, the address is just url(). Otherwise the query
        // follows a '?', or a '&' when url() already holds a '?': "/a?x=1" with query "y=2"
        // becomes "/a?x=1&y=2".
        final String address = query == null ? url() : url() + (url().indexOf('?') < 0 ? '?' : '&') + query;
        // Any method other than exactly "GET" produces a POST.
        return "GET".equals(getMethod()) ? new HttpGet(address) : new HttpPost(address);
    }

    /**
     * @return the content type of the last response, or null
     */
    protected String getContentType() {
        return contentType;
    }

    /**
     * Called on the UI thread with the status (0 when no answer came) and the body (or null).
     */
    public abstract void onResponse(int statusCode, byte[] data);

    public void launch() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int statusCode = 0;
                byte[] data = null;
                try {
                    // Uses a new client for every request.
                    final HttpResponse response = new DefaultHttpClient().execute(createRequest());
                    statusCode = response.getStatusLine().getStatusCode();
                    final HttpEntity entity = response.getEntity();
                    if (entity != null) {
                        final Header type = entity.getContentType();
                        // Keeps the previous value when the response has no entity.
                        contentType = type != null ? type.getValue() : null;
                        data = EntityUtils.toByteArray(entity);
                    }
                } catch (IOException e) {
                    // no answer: status 0 and no body
                }
                // Copied into final locals so the UI Runnable can capture them.
                final int status = statusCode;
                final byte[] body = data;
                Strings.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onResponse(status, body);
                    }
                });
            }
        }).start();
    }
}
