/*
 * Robolectric tests of Focus filter against a local media server started from a folder of
 * pictures. They cover the filled grid and sharing, failed downloads, the offline dialog and empty
 * replies. openFirstPicture waits for the grid and its first thumbnail to load, taps that
 * thumbnail and returns the dialog it opens. assertDownloadFails taps a share button in that
 * dialog and checks that nothing was saved or started. The server field is shared between helper
 * and tests so the @After method can stop whichever server a test started.
 */
package com.solririo.smokephoto.smokename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.solririo.smokephoto.smokename.Activities.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import mediaserver.MediaServer;

@RunWith(RobolectricTestRunner.class)
public class FocusFilterActivityTest {

    /**
     * A fresh folder per test for copied or empty media trees, deleted afterwards.
     */
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    private MediaServer server;
    private MainActivity main;
    private Activity focusFilter;

    @Before
    public void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopMediaServer() {
        // Null when a test never starts a server, as in the offline test.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Focus filter with the media server's pictures, and the first one tapped once it shows.
     */
    private Dialog openFirstPicture(File media) throws Exception {
        server = TestSupport.startMediaServer(media);
        focusFilter = TestSupport.tapAndOpen(main, main.findViewById(R.id.focusFilter));
        RecyclerView grid = focusFilter.findViewById(R.id.recyclerview_focusfilter);
        TestSupport.idleUntil(() -> grid.getAdapter() != null);
        // Both media trees passed to this helper list three pictures.
        assertEquals(3, grid.getAdapter().getItemCount());
        // Idling lets the RecyclerView lay out so the view holder at position 0 exists.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.focus_imageview);
        // Thumbnails load asynchronously; the tap waits until the first one has a decoded bitmap.
        TestSupport.idleUntil(() -> first.getDrawable() instanceof BitmapDrawable);
        first.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void picturesFromTheMediaServerFillTheGridAndShareSavesACopy() throws Exception {
        openFirstPicture(new File("stubs/mediaserver/media")).findViewById(R.id.whatsapp).performClick();
        // The download runs off the UI thread, so the progress dialog still shows after the tap.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.idleUntil(() -> shadowOf(focusFilter).peekNextStartedActivity() != null);

        // The saved copy is named FocusFilter_ plus the remote file name, here focus_1.png, in the
        // same picture folder the editors save to.
        File saved = new File(TestSupport.pictureFolder(main), "FocusFilter_focus_1.png");
        assertTrue(saved.length() > 0);
        Intent send = shadowOf(focusFilter).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        // Only the paths are compared, so the shared Uri's scheme is not checked.
        assertEquals(Uri.fromFile(saved).getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    @Test
    public void aMissingPictureOrAStoppedServerShowsAToastAndSharesNothing() throws Exception {
        // Copies just the 10/71 subtree so a picture can be deleted without touching the shared
        // media folder.
        File pictures = new File(temporaryFolder.getRoot(), "10/71");
        assertTrue(pictures.mkdirs());
        for (File picture : new File("stubs/mediaserver/media/10/71").listFiles()) {
            Files.copy(picture.toPath(), new File(pictures, picture.getName()).toPath());
        }
        Dialog dialog = openFirstPicture(temporaryFolder.getRoot());

        // Deleting after the grid has loaded keeps the file in the list while making its download
        // fail.
        assertTrue(new File(pictures, "focus_1.png").delete());
        assertDownloadFails(dialog, 1);
        // With the server stopped, the same tap fails at the connection instead, and the toast
        // count rises to 2.
        server.stop();
        assertDownloadFails(dialog, 2);
    }

    private void assertDownloadFails(Dialog dialog, int toasts) throws Exception {
        dialog.findViewById(R.id.more).performClick();
        // ShadowToast counts every toast shown during the test, so the expected count grows with
        // each call.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == toasts);
        assertEquals("Please Try again, Download fail", ShadowToast.getTextOfLatestToast());
        // A failed download leaves no saved file behind and starts no share chooser.
        assertFalse(new File(TestSupport.pictureFolder(main), "FocusFilter_focus_1.png").exists());
        assertNull(shadowOf(focusFilter).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkItOffersRetryAndClose() throws Exception {
        // Clearing the active network makes the connection check report offline before anything is
        // fetched.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity focusFilter = TestSupport.tapAndOpen(main, main.findViewById(R.id.focusFilter));
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button retries; still offline, it opens a new dialog rather than reusing
        // the first.
        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(offline, again);
        assertEquals("Re-try", again.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The negative button closes Focus filter.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(focusFilter.isFinishing());
    }

    @Test
    public void anEmptyFolderOrEntriesWithoutMediaUrlShowTheEmptyView() throws Exception {
        // An empty folder yields an empty list, so no adapter is set and the empty view shows.
        server = TestSupport.startMediaServer(temporaryFolder.newFolder());
        assertEmptyViewShows();

        // Second case: a server whose reply lists one entry holding only a url field.
        HttpServer reply = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply.createContext("/", exchange -> {
            byte[] body = "{\"response\":[{\"url\":\"x.png\"}]}".getBytes("UTF-8");
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        reply.start();
        // The http.proxyPort system property is pointed at this server so the app's request gets
        // the reply above.
        System.setProperty("http.proxyPort", String.valueOf(reply.getAddress().getPort()));
        try {
            assertEmptyViewShows();
        } finally {
            // Stopped with no delay even when the assertion fails.
            reply.stop(0);
        }
    }

    private void assertEmptyViewShows() throws Exception {
        Activity focusFilter = TestSupport.tapAndOpen(main, main.findViewById(R.id.focusFilter));
        View noItemFound = focusFilter.findViewById(R.id.noItemFound);
        TestSupport.idleUntil(() -> noItemFound.getVisibility() == View.VISIBLE);
        // When the list is empty, no adapter is set at all rather than an empty one.
        assertNull(((RecyclerView) focusFilter.findViewById(R.id.recyclerview_focusfilter)).getAdapter());
    }
}
