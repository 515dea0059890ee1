/*
 * Test HTTP server. It accepts one connection on a background thread, records the request head and
 * body, sends the fixed answer and closes. idleUntil lets a test wait for a result while pumping
 * Robolectric's main looper.
 */
package com.a.a.request;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** A one-request HTTP server on 127.0.0.1 that keeps what it received. */
public final class LocalServer implements Runnable {
    private final ServerSocket socket;
    private final String answer;
    public volatile String head;
    public volatile byte[] body;

    public LocalServer(int status, String contentType, String body) throws IOException {
        // Port 0 lets the system pick a free port, which url reads back; backlog 1, loopback only.
        socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        answer = "HTTP/1.1 " + status + " X\r\nContent-Type: " + contentType + "\r\nContent-Length: "
                + body.getBytes(StandardCharsets.UTF_8).length + "\r\nConnection: close\r\n\r\n" + body;
        new Thread(this).start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + socket.getLocalPort() + path;
    }

    @Override
    public void run() {
        try (ServerSocket server = socket; Socket s = server.accept()) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Reads one byte at a time, so nothing past the head's closing blank line is consumed
            // and the body stays for readFully.
            while (!bytes.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                bytes.write(in.read());
            }
            String h = bytes.toString("ISO-8859-1");
            OutputStream out = s.getOutputStream();
            // A client that sent Expect: 100-continue waits for this interim reply before sending
            // its body.
            if (h.contains("100-continue")) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            }
            int at = h.toLowerCase().indexOf("content-length: ");
            // 16 is the length of "content-length: ". Without that header the body is empty.
            byte[] b = new byte[at < 0 ? 0 : Integer.parseInt(h.substring(at + 16, h.indexOf('\r', at)))];
            in.readFully(b);
            body = b;
            // head is written after body, so a thread that sees head set also sees body.
            head = h;
            out.write(answer.getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the UI thread's tasks until done holds, for up to ten seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of 10 ms give the ten seconds. A timeout returns silently, leaving the
        // test's assertions to fail.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
