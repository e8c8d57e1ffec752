/*
 * Tests the image picker against a fake media store. A content provider answers image queries from
 * rows that the setup writes as real PNG files. The RxJava IO scheduler is swapped for one that
 * runs work in place, so loading ends by the time the main looper is idled. Tests pick tiles in
 * the grid and check the counter, the strip of picks, the next button's background and the paths
 * returned. The cropping screen, the folder popup and the handling of an unreadable row are also
 * covered.
 */
package com.bravoro.transfer.ui.mime.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoro.transfer.databinding.ActivityImageListBinding;
import com.lhzzbl.hchjzs.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageListActivityTest {

    /** Stands in for the MediaStore: keeps inserted rows, answers mime-type filters and "col DESC". */
    public static class FakeMediaProvider extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();
        /**
         * Holds the cursor from the most recent query so a test can check whether the picker
         * closed it.
         */
        static Cursor last;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            // Returns ids 1, 2, 3 in insert order. Only the row values are kept, and the id is not
            // stored in them.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<ContentValues> hits = new ArrayList<>();
            for (ContentValues row : rows) {
                // A row matches when its mime type is one of the selection arguments. The
                // selection text itself is ignored, so the video row dropped from the grid is
                // dropped here, by its "video/mp4" type.
                if (Arrays.asList(args).contains(row.getAsString(MediaStore.Images.Media.MIME_TYPE))) hits.add(row);
            }
            // Takes the first word as the column and an optional second word as the direction.
            // "datetaken DESC" sorts by that column's long value, largest first.
            String[] sort = sortOrder.split(" ");
            Comparator<ContentValues> byColumn = Comparator.comparingLong(r -> r.getAsLong(sort[0]));
            hits.sort(sort.length > 1 && sort[1].equalsIgnoreCase("DESC") ? byColumn.reversed() : byColumn);
            // Only the path and mime type go into the cursor, whatever projection was asked for.
            String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues row : hits) cursor.addRow(new Object[]{row.get(columns[0]), row.get(columns[1])});
            return last = cursor;
        }
    }

    private String camA, camB, shot;

    @Before
    public void setUp() throws Exception {
        // Runs work scheduled on the IO scheduler at once on the calling thread, so the media
        // query finishes inside activity setup.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        File root = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // The taken times set the grid order camA (3000), shot (2000), camB (1000). The video row
        // at 4000 would be newest, but it is filtered out.
        camA = insert(new File(root, "DCIM/Camera/a.png"), "image/png", 3000);
        shot = insert(new File(root, "Pictures/Screenshots/c.png"), "image/png", 2000);
        camB = insert(new File(root, "DCIM/Camera/b.png"), "image/png", 1000);
        insert(new File(root, "Movies/v.png"), "video/mp4", 4000);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Writes a black 200x100 PNG with a red 20x10 bottom-right corner and enters it into the media store. */
    private String insert(File file, String mime, long taken) throws Exception {
        // Files go under the app's external files dir, so each folder name below becomes a folder
        // entry in the popup.
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        // Fills x 180–199 and y 90–99, the last 20 × 10 pixels, so a crop that ends at the
        // picture's corner has red in its own bottom-right pixel.
        for (int x = 180; x < 200; x++) for (int y = 90; y < 100; y++) image.setRGB(x, y, 0xFF0000);
        ImageIO.write(image, "png", file);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, mime);
        values.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    private ImageListActivity start(Intent intent) {
        ImageListActivity activity = Robolectric.buildActivity(ImageListActivity.class, intent).setup().get();
        // Runs what the load posted back to the main thread, so the grid is filled before the test
        // looks at it.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityImageListBinding binding(Activity activity) {
        // The data-bound layout is the first child of the content frame, and getBinding returns
        // the binding attached to it.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static View item(RecyclerView recycler, int position, int id) {
        // Idles first so adapter changes from the last click are laid out before the view holder
        // is looked up.
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static int nextLook(ActivityImageListBinding b) {
        // Compares backgrounds by the drawable resource they were inflated from, not by the
        // drawable object.
        return shadowOf(b.tvNext.getBackground()).getCreatedFromResId();
    }

    @Test
    public void twoPicksComeBackInPickOrder() {
        ImageListActivity activity = start(new Intent());
        ActivityImageListBinding b = binding(activity);
        // newest first, the video row left out
        assertEquals(3, b.recyclerImage.getAdapter().getItemCount());
        assertEquals("(最多选择9张)", b.textView4.getText().toString());

        // Clicks the oldest image (camB) first and the newest (camA) second. The result below
        // keeps that click order and not the grid order.
        item(b.recyclerImage, 2, R.id.iv_image).performClick();
        item(b.recyclerImage, 0, R.id.iv_image).performClick();
        assertEquals("(2/9)", b.tvSize.getText().toString());
        assertEquals(R.mipmap.bg_next, nextLook(b));
        assertEquals(2, b.recycler.getAdapter().getItemCount());

        b.tvNext.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(camB, camA), shadowOf(activity).getResultIntent().getStringArrayListExtra("image"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the app draws on a phone and under the README's start
    public void keyedPickIsCroppedAndItsFileReturned() {
        ImageListActivity picker = start(new Intent().putExtra("max", 1).putExtra("key", "cropping"));
        ActivityImageListBinding b = binding(picker);
        // Position 1 is the screenshot, the middle one by taken time.
        item(b.recyclerImage, 1, R.id.iv_image).performClick();
        b.tvNext.performClick();
        // With a key set, next starts cropping for a result and does not finish the picker.
        assertFalse(picker.isFinishing());
        Intent cropIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(CroppingActivity.class.getName(), cropIntent.getComponent().getClassName());
        assertEquals(shot, cropIntent.getStringExtra("path"));

        CroppingActivity crop = Robolectric.buildActivity(CroppingActivity.class, cropIntent).setup().get();
        idle();
        CropImageView view = crop.findViewById(R.id.crop_view);
        // The picture is fitted inside the view and centred. scale is the smaller of the two axis
        // ratios, and left and top are the empty margins around it, used to turn picture pixels
        // into view coordinates.
        float scale = Math.min(view.getWidth() / 200f, view.getHeight() / 100f);
        float left = (view.getWidth() - 200 * scale) / 2, top = (view.getHeight() - 100 * scale) / 2;
        // the frame starts 20 px / 10 px inside the picture; size it from its top-left corner by 20x10 px,
        // then try to move it far past the bottom-right edge: it stops at the picture's edge
        drag(view, left + 20 * scale, top + 10 * scale, 20 * scale, 10 * scale);
        drag(view, view.getWidth() / 2f, view.getHeight() / 2f, 500, 500);
        crop.findViewById(R.id.tv_sure).performClick();

        assertTrue(crop.isFinishing());
        String path = shadowOf(crop).getResultIntent().getStringExtra("image");
        Bitmap cropped = BitmapFactory.decodeFile(path);
        // The frame starts at 20..180 by 10..90. Dragging its top-left corner by 20 by 10 makes it
        // 140 × 70, and pushing it to the edge puts it at 60..200 by 30..100.
        assertEquals(140, cropped.getWidth());
        assertEquals(70, cropped.getHeight());
        // Crop pixel (0, 0) is picture pixel (60, 30), which is black. Pixel (139, 69) is (199,
        // 99), inside the red corner.
        assertEquals(Color.BLACK, cropped.getPixel(0, 0));
        assertEquals(Color.RED, cropped.getPixel(139, 69));

        // Hands the cropper's result intent back to the picker, which then finishes with the
        // cropped file's path as its only result.
        shadowOf(picker).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertTrue(picker.isFinishing());
        assertEquals(Arrays.asList(path), shadowOf(picker).getResultIntent().getStringArrayListExtra("image"));
    }

    private static void drag(View view, float x, float y, float dx, float dy) {
        // All three events share one down time and are 10 ms apart, so the view reads them as a
        // single gesture from the first point to the offset point.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void maxDeleteClearAndEmptyNext() {
        ImageListActivity activity = start(new Intent().putExtra("max", 2));
        ActivityImageListBinding b = binding(activity);
        // With nothing picked, next neither finishes nor starts another screen, and it keeps the
        // bg_next_02 background.
        b.tvNext.performClick();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(R.mipmap.bg_next_02, nextLook(b));

        // The third click goes past max 2, so it is not counted and its tile stays unmarked.
        for (int i = 0; i < 3; i++) item(b.recyclerImage, i, R.id.iv_image).performClick();
        assertEquals("(2/2)", b.tvSize.getText().toString());
        assertEquals(View.GONE, item(b.recyclerImage, 2, R.id.iv_se).getVisibility());

        // deleting the first pick leaves the second, in the strip and in the grid
        item(b.recycler, 0, R.id.iv_delete).performClick();
        assertEquals("(1/2)", b.tvSize.getText().toString());
        assertEquals(View.GONE, item(b.recyclerImage, 0, R.id.iv_se).getVisibility());
        assertEquals(View.VISIBLE, item(b.recyclerImage, 1, R.id.iv_se).getVisibility());

        // Clear empties the strip, unmarks every tile and sets next back to its empty look.
        b.tvClear.performClick();
        assertEquals("(0/2)", b.tvSize.getText().toString());
        assertEquals(0, b.recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, item(b.recyclerImage, 1, R.id.iv_se).getVisibility());
        assertEquals(R.mipmap.bg_next_02, nextLook(b));
        b.tvNext.performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRowThatCannotBeReadEndsTheLoadingAndClosesTheQuery() {
        ContentValues values = new ContentValues();
        // A null path with the newest taken time puts this row first in the query result.
        values.putNull(MediaStore.Images.Media.DATA);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_TAKEN, 5000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        start(new Intent());
        // The loading dialog was shown and then dismissed, even though the row could not be read,
        // and the cursor was still closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(FakeMediaProvider.last.isClosed());
    }

    @Test
    public void folderPopupListsAllThenOneEntryPerFolder() {
        ImageListActivity activity = start(new Intent());
        ActivityImageListBinding b = binding(activity);
        b.tvName.performClick();
        // The folder list is the latest popup window's content view, a RecyclerView.
        RecyclerView options = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) names.add(((TextView) item(options, i, R.id.tv_name)).getText().toString());
        assertEquals("全部图片", names.get(0));
        // Folders after the first entry are compared as a set, so their order is not fixed. Their
        // names are the last path segment of each folder.
        assertEquals(new HashSet<>(Arrays.asList("Camera", "Screenshots")), new HashSet<>(names.subList(1, 3)));
        assertEquals(3, names.size());

        // Camera holds a.png and b.png, so it shows a count of 2.
        assertEquals("2", ((TextView) item(options, names.indexOf("Camera"), R.id.tv_size)).getText().toString());
        options.findViewHolderForAdapterPosition(names.indexOf("Camera")).itemView.performClick();
        assertEquals("Camera", b.tvName.getText().toString());
        assertEquals(2, b.recyclerImage.getAdapter().getItemCount());
        item(b.recyclerImage, 0, R.id.iv_image).performClick();
        item(b.recyclerImage, 1, R.id.iv_image).performClick();
        b.tvNext.performClick();
        // Within Camera the newest-first order is camA then camB, so clicking positions 0 and 1
        // returns them in that order.
        assertEquals(Arrays.asList(camA, camB), shadowOf(activity).getResultIntent().getStringArrayListExtra("image"));
    }
}
