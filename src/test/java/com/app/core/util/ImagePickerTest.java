/*
 * Tests ImagePicker from start to finish under Robolectric: starting the pick intent, decoding a
 * picked image through a content provider, cropping it, and uploading it as a multipart PNG to a
 * local server. The Images provider answers every query with one row holding the static path.
 * pick() draws the test image, writes it to a temp PNG, stores that path, registers the provider
 * under "kit.images" and decodes a content URI on that authority. The path must be set before
 * decodeResult runs, because the provider reads it at query time.
 */
package com.app.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.a.a.request.LocalServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest {
    /** The gallery: one row with the picked file's path. */
    public static class Images extends ContentProvider {
        /**
         * Shared between pick() and query(); each query returns whatever was stored last.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection. The one row fills its columns in the
            // requested order, so the path lands in the first column asked for and 0 in the
            // second. MatrixCursor rejects a row whose length differs from the column count, so
            // the query must ask for exactly two columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {path, 0});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The activity is fully set up so that it can start activities for a result and show toasts.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Picks a w x h image: a green centre square between red margins. */
    private Bitmap pick(int w, int h) throws Exception {
        Bitmap image = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        // The square's side is the shorter dimension, and it is offset to the centre. For 400x300,
        // side is 300, the x offset is (400-300)/2 = 50 and the y offset is 0, so columns 50 to
        // 349 are green and the rest red.
        int side = Math.min(w, h);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                image.setPixel((w - side) / 2 + x, (h - side) / 2 + y, Color.GREEN);
            }
        }
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the exact red and green values reach the decoder.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Images.path = file.getPath();
        // Registering again on each call is harmless; the provider only reads the static path.
        Robolectric.setupContentProvider(Images.class, "kit.images");
        // RESULT_OK with a content URI is the success path; the provider supplies the file path
        // behind the URI.
        return ImagePicker.decodeResult(activity, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://kit.images/1")));
    }

    @Test
    public void pickCropAndUploadAsPng() throws Exception {
        ImagePicker.launchPicker(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
        // The request code of the started intent must be one that isPickRequest recognises.
        assertTrue(ImagePicker.isPickRequest(started.requestCode));

        Bitmap picked = pick(400, 300);
        LocalServer server = new LocalServer(200, "text/plain", "stored");
        String[] answer = new String[1];
        // Either callback fills answer[0]. On failure the error text becomes the value the
        // assertion reports.
        ImagePicker.uploadImage(picked, server.url("/avatar"), new Strings.UploadCallback() {
            public void onSuccess(byte[] response) {
                answer[0] = new String(response);
            }

            public void onFailure(String error) {
                answer[0] = error;
            }
        });
        // The upload finishes asynchronously, so the test waits until either callback has run.
        LocalServer.idleUntil(() -> answer[0] != null);
        assertEquals("stored", answer[0]);
        String head = server.head;
        String body = new String(server.body, "ISO-8859-1");
        assertTrue(head, head.startsWith("POST /avatar HTTP/1.1"));
        // Takes the boundary from the request head: from just after "boundary=" (9 characters) up
        // to the next carriage return.
        String boundary = head.substring(head.indexOf("boundary=") + 9, head.indexOf('\r', head.indexOf("boundary=")));
        // The body must open with the boundary, the part headers and a blank line, then the PNG
        // signature.
        assertTrue(body, body.startsWith("--" + boundary + "\r\nContent-Disposition: form-data; name=\"profile.png\";"
                + " filename=\"profile.png\"\r\nContent-Type: image/png\r\nContent-Transfer-Encoding: binary\r\n\r\n\u0089PNG"));
        // The body must close with the final delimiter, which is the boundary followed by "--".
        assertTrue(body.endsWith("\r\n--" + boundary + "--\r\n"));
    }

    @Test
    public void cropsTheCentreSquareOfLandscapeAndPortrait() throws Exception {
        for (int[] size : new int[][] {{400, 300}, {300, 400}}) {
            Bitmap result = pick(size[0], size[1]);
            // Both orientations must give the same square size.
            assertEquals(152, result.getWidth());
            assertEquals(152, result.getHeight());
            // All four corners and the centre must be green, so none of the red margin survives
            // the crop.
            for (int[] at : new int[][] {{0, 0}, {151, 0}, {0, 151}, {151, 151}, {76, 76}}) {
                assertEquals(size[0] + "x" + size[1], Color.GREEN, result.getPixel(at[0], at[1]));
            }
        }
    }

    @Test
    public void cancelledUnreadableOrMissingPickGivesNoImage() {
        assertNull(ImagePicker.decodeResult(activity, Activity.RESULT_CANCELED, null));
        // An unrelated request code is not treated as a pick.
        assertFalse(ImagePicker.isPickRequest(10008));
        // An authority with no registered provider must give no image and show the load-failure
        // toast.
        assertNull(ImagePicker.decodeResult(activity, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://nowhere/1"))));
        assertEquals("The picture could not be loaded", ShadowToast.getTextOfLatestToast());

        // The provider still answers, but with a path to a file that does not exist, so decoding
        // fails.
        Images.path = new File("missing.png").getAbsolutePath();
        Robolectric.setupContentProvider(Images.class, "kit.images");
        assertNull(ImagePicker.decodeResult(activity, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://kit.images/1"))));
        // Across the three null results, exactly two toasts are expected.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
