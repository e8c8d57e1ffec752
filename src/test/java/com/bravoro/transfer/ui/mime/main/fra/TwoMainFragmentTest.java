/*
 * Robolectric tests that drive tab two of the main activity from start to finish. A fake media
 * provider holds one picture or video, and the tab's add button opens the EasyPhotos picker, where
 * the first item is chosen. The tests then check the zip written under the "transfer" save
 * directory, the toast, the RecyclerView rows and the Paper lists (compress_key_1 for photos,
 * compress_key_2 for videos), and afterwards the unzip and delete popup actions. setUp grants
 * storage, registers the provider and forces Rx io work onto the calling thread, so each click has
 * finished its work when idle() returns. Helpers lay out the list before reading its view holders,
 * and they read a toast's text either from the shadow or from its custom view.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoro.transfer.entitys.CompressInfo;
import com.bravoro.transfer.ui.mime.main.MainActivity;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.utils.ImageSaver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipFile;

import io.paperdb.Paper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Tab two zips a picked photo or video, keeps the list per type, unzips or deletes it. */
@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {

    /** Stands in for the MediaStore: keeps the inserted rows of images and of videos. */
    public static class FakeMediaProvider extends ContentProvider {
        /**
         * Rows are kept per table in insertion order, and each row is the ContentValues object
         * passed to insert.
         */
        private final List<ContentValues> images = new ArrayList<>();
        private final List<ContentValues> videos = new ArrayList<>();

        private List<ContentValues> rows(Uri uri) {
            // A URI with a "video" path segment selects the video rows; every other URI, including
            // any non-media table, falls through to the image rows.
            return uri.getPathSegments().contains("video") ? videos : images;
        }

        @Override public boolean onCreate() { return true; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows(uri).add(values);
            // The returned id is the row's 1-based position, so the first image inserted gets the
            // table URI with /1 appended.
            return ContentUris.withAppendedId(uri, rows(uri).size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Selection, arguments and sort order are ignored, so every row of the table comes
            // back, and only the requested columns are filled; a column a row never had is
            // returned as null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows(uri)) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * Only insert and query keep state; type lookup, delete and update change nothing and
         * report no rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Both storage permissions are granted up front; aPickWhoseZipIsNotMadeIsNotListed later
        // takes the read permission away to force the failure path.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registering under MediaStore.AUTHORITY sends both putInMediaStore's inserts and the
        // picker's album queries to this one provider instance.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // the tab's Paper reads and zip work run at once instead of on the io pool
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Wiping the Paper book removes lists left by an earlier test, which would otherwise
        // change the item counts and the empty-list checks.
        Paper.book().destroy();
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the trampoline override set in setUp does not carry
        // into other test classes.
        RxJavaPlugins.reset();
    }

    /**
     * Writes 5000 bytes to a real file and records it with name, absolute path, size and a fixed
     * modified time; the bytes are returned so a test can compare them with the zip entry and the
     * unzipped file. Seeding Random with the name's hash gives each name the same content on every
     * run.
     */
    private byte[] putInMediaStore(Uri table, String dir, String name) throws Exception {
        byte[] bytes = new byte[5000];
        new Random(name.hashCode()).nextBytes(bytes);
        File file = new File(app.getExternalFilesDir(dir), name);
        Files.write(file.toPath(), bytes);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // The DATA column holds the real file path, and the picker result and the zip read the
        // file from that path.
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, (long) bytes.length);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, 1L);
        app.getContentResolver().insert(table, values);
        return bytes;
    }

    private static void idle() {
        // Runs every task queued on the main looper, so work posted by clicks, activity results
        // and toasts has happened before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app's main screen and opens tab two. */
    private View openTab() {
        // Each call builds a new MainActivity, so the second openTab in the first test gets a new
        // fragment that must load its list back from Paper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tv_tab_two).performClick();
        idle();
        // The fragment is found by type among the attached fragments; if the tab tap did not
        // attach it, the helper fails here instead of returning a null view.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TwoMainFragment) return fragment.getView();
        }
        throw new AssertionError("no tab two");
    }

    /** Taps add, and in the picker the add button starts, taps the first item and "done". */
    private void pickFirst(View tab) {
        chooseFirst(openPicker(tab));
    }

    private EasyPhotosActivity openPicker(View tab) {
        tab.findViewById(R.id.tv_two_add).performClick();
        idle();
        // The add tap must have started EasyPhotosActivity; its intent is passed to a real picker
        // built here, so the picker's own done handling returns the result to the tab.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(EasyPhotosActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EasyPhotosActivity.class, intent).setup().get();
    }

    private static void chooseFirst(EasyPhotosActivity picker) {
        GridView grid = picker.findViewById(R.id.easy_photos_grid);
        // getView(0, …) supplies a row view for position 0, and the click selects the first album
        // item, which is the only media row of the chosen type.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        picker.findViewById(R.id.easy_photos_done).performClick();
        idle();
    }

    private static RecyclerView list(View tab) {
        RecyclerView rv = tab.findViewById(R.id.rv_two);
        // Robolectric lays nothing out by itself; measuring and laying out at 1080×1920 makes the
        // RecyclerView bind its rows, so findViewHolderForAdapterPosition(0) is not null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Taps entry 0 and then a button of the popup that opens. */
    private static String popup(View tab, int button) {
        // Tapping row 0 opens its popup, which is reached through the application shadow's latest
        // popup window. The chosen button's result is read from the toast after the looper idles.
        list(tab).findViewHolderForAdapterPosition(0).itemView.performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        content.findViewById(button).performClick();
        idle();
        return toast();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast made from plain text exposes that text through the shadow; a toast built from a
        // custom view gives null there, so the text is searched for in its view.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return findText(toast.getView());
    }

    private static String findText(View view) {
        // The search is depth-first in child order, and the first TextView found wins; the result
        // is null when the tree has no TextView.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    @Test
    public void photoIsZippedListedKeptUnzippedAndDeleted() throws Exception {
        byte[] bytes = putInMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_DCIM, "p1.jpg");
        File original = new File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "p1.jpg");
        View tab = openTab();
        pickFirst(tab);

        // One pick must produce exactly one file in the transfer save directory.
        File[] zips = new File(ImageSaver.getSaveDir(app, "transfer", false)).listFiles();
        assertEquals(1, zips.length);
        File zip = zips[0];
        // named to the second, so two zips in one minute do not overwrite each other
        assertTrue(zip.getName(), zip.getName().matches(".*日_\\d\\d:\\d\\d:\\d\\dphoto\\.zip"));
        try (ZipFile archive = new ZipFile(zip)) {
            // The archive entry is named after the media display name and holds exactly the bytes
            // written into the media store.
            assertArrayEquals(bytes, archive.getInputStream(archive.getEntry("p1.jpg")).readAllBytes());
        }
        // The completion toast carries the full path of the zip that was written.
        assertEquals("压缩完成 路径->" + zip.getPath(), toast());
        RecyclerView rv = list(tab);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("p1.jpg", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_compress_name)).getText().toString());
        // The empty-state view is hidden once the list has an entry.
        assertEquals(View.GONE, tab.findViewById(R.id.cl_no_data).getVisibility());

        // the tab opened again reads the entry back
        View reopened = openTab();
        assertEquals(1, list(reopened).getAdapter().getItemCount());
        assertEquals(View.GONE, reopened.findViewById(R.id.cl_no_data).getVisibility());

        // The first unzip runs while the original file still exists and only reports it with its
        // path. After the file is deleted, the unzip writes it back into its parent folder with
        // the same bytes.
        assertEquals("文件已存在 ->" + original.getPath(), popup(reopened, R.id.tv_pop_decompression));
        assertTrue(original.delete());
        assertEquals("解压成功 -> " + original.getParent(), popup(reopened, R.id.tv_pop_decompression));
        assertArrayEquals(bytes, Files.readAllBytes(original.toPath()));

        // Delete removes the zip file, the list row and the Paper entry together.
        assertEquals("删除成功", popup(reopened, R.id.tv_pop_deleter));
        assertFalse(zip.exists());
        assertEquals(0, list(reopened).getAdapter().getItemCount());
        // The read has no default, so the key must still hold an empty list after the delete
        // rather than being removed.
        assertTrue(Paper.book().<List<CompressInfo>>read("compress_key_1").isEmpty());
    }

    @Test
    public void aPickWhoseZipIsNotMadeIsNotListed() throws Exception {
        putInMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_DCIM, "p3.jpg");
        View tab = openTab();
        EasyPhotosActivity picker = openPicker(tab);
        // storage is taken away while the album is open: the zip waits for the permission request
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        chooseFirst(picker);
        // The failure toast appears. Paper is read with an empty default because the key may never
        // have been written, and the list stays empty.
        assertEquals("压缩失败", toast());
        assertTrue(Paper.book().read("compress_key_1", new ArrayList<CompressInfo>()).isEmpty());
        assertEquals(0, list(tab).getAdapter().getItemCount());
    }

    @Test
    public void videoGoesToTheVideoListAndAMissingZipNeitherUnzipsNorStops() throws Exception {
        putInMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_DCIM, "p2.jpg");
        putInMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, "v1.mp4");
        File original = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "v1.mp4");
        View tab = openTab();
        // Choosing the right-hand option before picking makes the picker show videos and files the
        // result under compress_key_2.
        tab.findViewById(R.id.rb_two_right).performClick();
        pickFirst(tab);

        List<CompressInfo> videos = Paper.book().read("compress_key_2");
        assertEquals(1, videos.size());
        // The stored show path is the original video's path, and the zip name ends in "video.zip"
        // instead of "photo.zip".
        assertEquals(original.getPath(), videos.get(0).getShowPath());
        assertTrue(videos.get(0).getZipPath().endsWith("video.zip"));
        assertTrue(Paper.book().read("compress_key_1", new ArrayList<CompressInfo>()).isEmpty());
        assertEquals(1, list(tab).getAdapter().getItemCount());
        // The left option shows the still-empty photo list, with its empty view visible; the right
        // option is tapped again so the popups act on the video entry.
        tab.findViewById(R.id.rb_two_left).performClick();
        assertEquals(0, list(tab).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.cl_no_data).getVisibility());
        tab.findViewById(R.id.rb_two_right).performClick();

        // With both the zip and the original gone, unzip reports failure and creates nothing.
        // Delete of the missing zip reports that the file does not exist, yet the entry still
        // leaves the list and Paper.
        assertTrue(new File(videos.get(0).getZipPath()).delete());
        assertTrue(original.delete());
        assertEquals("解压失败", popup(tab, R.id.tv_pop_decompression));
        assertFalse(original.exists());
        assertEquals("文件不存在", popup(tab, R.id.tv_pop_deleter));
        assertEquals(0, list(tab).getAdapter().getItemCount());
        assertTrue(Paper.book().<List<CompressInfo>>read("compress_key_2").isEmpty());
    }
}
