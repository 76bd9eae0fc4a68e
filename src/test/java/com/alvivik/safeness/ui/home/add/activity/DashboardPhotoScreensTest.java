/*
 * Tests the security check and instant photo screens under Robolectric, logged in through
 * LoggedIn. Each list screen shows its rows, and its button starts the matching form. Each form
 * takes dates through a picker dialog and photos through a grid whose add tile opens a chooser
 * between album and camera. The helpers pickDate, picture and choose drive those dialogs and
 * create image files. The tests then answer the started pick or capture intent with receiveResult
 * and wait for the grid's child count to change.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.ui.home.LoggedIn;
import com.alvivik.safeness.ui.home.utils.takephoto.BigImageShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.alvivik.safeness.TestSupport.click;
import static com.alvivik.safeness.ui.home.Screens.text;
import static com.alvivik.safeness.ui.home.Screens.texts;
import static com.alvivik.safeness.ui.home.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Security check and instant photos: lists, then a form with dates and a photo grid. */
@RunWith(RobolectricTestRunner.class)
public class DashboardPhotoScreensTest extends LoggedIn {
    /**
     * Formatted with the same yyyy-MM-dd pattern and Locale.CHINA that the forms are expected to
     * show once a picker is confirmed without changing its default date.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    /** Opens a date picker by tapping row and confirms the date it shows (today). */
    private static void pickDate(View row) {
        click(row);
        // getLatestDialog returns the most recently shown dialog, so the click on the row must
        // come first for this to be the picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        click(withText(picker.getWindow().getDecorView(), "确定"));
    }

    /**
     * Writes a real 40x30 JPEG at quality 90 into the app cache, so that any code decoding the
     * chosen file finds valid image data.
     */
    private static File picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Taps the grid's add tile, then the chooser's row. */
    private static void choose(RecyclerView grid, int addPosition, int chooserRow) {
        // The add tile's position differs by form: 1 in the security check grid and 0 in the
        // instant photo grid.
        click(grid.getChildAt(addPosition).findViewById(R.id.add));
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        click(chooser.findViewById(chooserRow));
        // Choosing a row must also dismiss the chooser.
        assertTrue(!chooser.isShowing());
    }

    @Test
    public void securityCheckAndInstaShotListTheirRowsAndOpenTheirForms() throws Exception {
        SecurityCheckActivity a = Robolectric.buildActivity(SecurityCheckActivity.class).setup().get();
        assertEquals("安全检查", text(a, R.id.toolbar_title));
        // The security check list shows the row values "0", "1" and "2" from its data.
        assertTrue(texts(a.findViewById(R.id.my_recycler_view)).containsAll(java.util.Arrays.asList("0", "1", "2")));
        click(a.findViewById(R.id.btn));
        assertEquals(SecurityCheck2Activity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        InstaShotActivity b = Robolectric.buildActivity(InstaShotActivity.class).setup().get();
        assertEquals("随手拍", text(b, R.id.toolbar_title));
        assertTrue(texts(b.findViewById(R.id.recycleview)).contains("青石路7号01工作进展情况"));
        click(b.findViewById(R.id.btn));
        assertEquals(InstaShotAddActivity.class.getName(),
                shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void securityCheckFormTakesADateAndAlbumPhotosAndShowsOneBig() throws Exception {
        SecurityCheck2Activity a = Robolectric.buildActivity(SecurityCheck2Activity.class).setup().get();
        TextView time = a.findViewById(R.id.tv_time);
        pickDate(time);
        assertEquals(today, time.getText().toString());

        RecyclerView grid = a.findViewById(R.id.imageList);
        choose(grid, 1, R.id.from_album);
        // The album row starts ACTION_GET_CONTENT for a result. Answering with a file Uri makes
        // the form add a tile, growing the grid from 2 to 3 children.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = picture("check.jpg");
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestSupport.waitFor(() -> grid.getChildCount() == 3);

        // The new photo sits at index 2. Tapping its image opens BigImageShowActivity with the
        // file's path under "path", and its delete icon takes the grid back to 2 children.
        click(grid.getChildAt(2).findViewById(R.id.image));
        Intent big = shadowOf(a).getNextStartedActivity();
        assertEquals(BigImageShowActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(photo.getPath(), big.getStringExtra("path"));
        click(grid.getChildAt(2).findViewById(R.id.iv_delete));
        TestSupport.waitFor(() -> grid.getChildCount() == 2);
    }

    @Test
    public void instaShotFormTakesBothDatesAndACameraPhoto() throws Exception {
        // The camera choice in this test runs with CAMERA already granted to the application.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        InstaShotAddActivity a = Robolectric.buildActivity(InstaShotAddActivity.class).setup().get();
        pickDate(a.findViewById(R.id.rl_start));
        pickDate(a.findViewById(R.id.rl_end));
        assertEquals(today, ((TextView) a.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals(today, ((TextView) a.findViewById(R.id.tv_end_time)).getText().toString());

        RecyclerView grid = a.findViewById(R.id.imageList);
        choose(grid, 0, R.id.from_capture);
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The capture intent names its output Uri in EXTRA_OUTPUT. The test writes a JPEG there
        // through the content resolver, as a camera app would.
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream taken = a.getContentResolver().openOutputStream(out)) {
            Files.copy(picture("shot.jpg").toPath(), taken);
        }
        // The result carries no data Intent, because the picture is already at the output Uri the
        // form supplied.
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> grid.getChildCount() == 2);
        click(grid.getChildAt(1).findViewById(R.id.image));
        // The big image path ends with the output Uri's last segment, which shows the grid kept
        // the file the camera wrote.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("path").endsWith("/" + out.getLastPathSegment()));
    }
}
