package com.a.a.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sdk.client.model.ErrorInfo;
import com.sdk.client.model.FileSource;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.client.methods.HttpUriRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    /** A GetRequest that keeps its outcome. */
    static class Fetch extends GetRequest {
        final String address;
        volatile String result;

        Fetch(String address) {
            this.address = address;
        }

        @Override
        public String url() {
            return address;
        }

        @Override
        protected void onSuccess(byte[] data) {
            result = "ok " + new String(data, StandardCharsets.UTF_8);
        }

        @Override
        public void onError(String error) {
            result = error;
        }
    }

    static class Json extends JsonRequest {
        final String address;
        volatile Boolean json;

        Json(String address, RequestParams params) {
            super(params);
            this.address = address;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public String url() {
            return address;
        }

        @Override
        public void onResponse(int statusCode, byte[] data) {
            json = isJsonResponse();
        }
    }

    @Test
    public void getRequestFetchesFromServer() throws Exception {
        LocalServer server = new LocalServer(200, "text/plain", "hello");
        Fetch fetch = new Fetch(server.url("/res"));
        fetch.launch();
        LocalServer.idleUntil(() -> fetch.result != null);
        assertEquals("ok hello", fetch.result);
        assertTrue(server.head.startsWith("GET /res HTTP/1.1"));
    }

    @Test
    public void getRequestBranches() {
        String[][] cases = {
                {"404", "{\"name\":\"Gone\",\"message\":\"x\"}", "Not found"},
                {"403", "{\"name\":\"Denied\",\"message\":\"No access\"}", "Denied: No access"},
                {"500", "{\"code\":5}", "The request failed"},
                {"500", "<html>oops", "The server's answer could not be read"},
                {"200", null, "The server's answer could not be read"},
        };
        for (String[] c : cases) {
            Fetch fetch = new Fetch("unused");
            fetch.onResponse(Integer.parseInt(c[0]), c[1] == null ? null : c[1].getBytes(StandardCharsets.UTF_8));
            assertEquals(c[0] + " " + c[1], c[2], fetch.result);
        }
    }

    @Test
    public void jsonRequestSendsAcceptAndChecksContentType() throws Exception {
        RequestParams params = new RequestParams();
        params.addParam("q", "a b");
        LocalServer server = new LocalServer(200, "application/json;charset=utf-8", "{}");
        Json request = new Json(server.url("/api?v=1"), params);
        HttpUriRequest built = request.createRequest();
        assertEquals("application/json", built.getFirstHeader("Accept").getValue());
        request.launch();
        LocalServer.idleUntil(() -> request.json != null);
        assertTrue(request.json);
        assertTrue(server.head, server.head.startsWith("GET /api?v=1&q=a+b HTTP/1.1"));
        assertTrue(server.head, server.head.contains("Accept: application/json\r\n"));

        LocalServer bare = new LocalServer(200, "application/json", "{}");
        Json second = new Json(bare.url("/"), null);
        second.launch();
        LocalServer.idleUntil(() -> second.json != null);
        assertTrue(second.json);

        LocalServer plain = new LocalServer(200, "text/plain", "{}");
        Json third = new Json(plain.url("/"), null);
        third.launch();
        LocalServer.idleUntil(() -> third.json != null);
        assertFalse(third.json);

        ErrorInfo error = JsonRequest.serverError(503);
        assertEquals("ServerError", error.name);
        assertEquals("Server error 503", error.message);
    }

    @Test
    public void binaryEntityIsOneMultipartPart() throws Exception {
        BinaryEntity entity = new BinaryEntity(new FileSource(), "blob", new byte[] {1, 2, 3});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        entity.writeTo(out);
        String body = out.toString("ISO-8859-1");
        String type = entity.getContentType().getValue();
        String boundary = type.substring(type.indexOf("boundary=") + 9);
        assertTrue(type.startsWith("multipart/form-data; boundary="));
        assertTrue(body, body.startsWith("--" + boundary + "\r\nContent-Disposition: form-data; name=\"blob\"; filename=\"blob\""
                + "\r\nContent-Type: application/octet-stream\r\nContent-Transfer-Encoding: binary\r\n\r\n\u0001\u0002\u0003\r\n"));
        assertTrue(body.endsWith("--" + boundary + "--\r\n"));
        assertEquals(out.size(), entity.getContentLength());
    }

    @Test
    public void requestParamsFromMaps() throws Exception {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("b", "1 2");
        inner.put("c", "x&y=z");
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", inner);
        map.put("d", "\u00e9/?");
        assertEquals("a%5Bb%5D=1+2&a%5Bc%5D=x%26y%3Dz&d=%C3%A9%2F%3F", new RequestParams(map).toQueryString());
    }

    @Test
    public void requestParamsKeepOrderDuplicatesAndNullValues() {
        RequestParams params = new RequestParams();
        assertNull(params.toQueryString());
        params.addParam("z", "1");
        params.addParam("a", null);
        params.addParam("z", "2");
        assertEquals("z=1&a=&z=2", params.toQueryString());
    }
}
