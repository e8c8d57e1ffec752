package com.bravoro.transfer.ui.mime.transfers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.bravoro.transfer.entitys.HistoryListInfo;
import com.bravoro.transfer.entitys.PhoneNameInfo;
import com.bravoro.transfer.ui.mime.transfers.crypto.TransferListener;
import com.bravoro.transfer.ui.mime.transfers.task.FileTransfer;
import com.bravoro.transfer.ui.mime.transfers.task.ReceiveTask;
import com.bravoro.transfer.ui.mime.transfers.task.ServerTask;
import com.bravoro.transfer.ui.mime.transfers.task.TransferRecorder;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.lhzzbl.hchjzs.R;

import io.paperdb.Paper;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 to 7: sending a picture, a contact or a video to a receiver on 127.0.0.1; the sent history. */
@RunWith(RobolectricTestRunner.class)
public class SelectFileActivityTest {

    /** The device's media store: one picture and one video, as the test sets them. */
    public static class Media extends ContentProvider {
        static File picture, video;

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data", "_display_name", "date_modified", "_size"});
            File f = uri.getPath().contains("/video/") ? video : picture;
            if (f != null) c.addRow(new Object[]{f.getPath(), f.getName(), f.lastModified() / 1000, f.length()});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The device's contacts: 张三 with one number. */
    public static class Contacts extends Media {
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            if (uri.getPath().contains("phones")) {
                MatrixCursor c = new MatrixCursor(new String[]{"data2", "data1"});
                c.addRow(new Object[]{2, "13800000000"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
            c.addRow(new Object[]{"1", "张三", 1});
            return c;
        }
    }

    private Application app;
    private final ExecutorService receiver = Executors.newCachedThreadPool();
    private final ArrayList<FileTransfer> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Paper.book().destroy();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE);
        Robolectric.setupContentProvider(Media.class, "media");
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        Media.picture = file("DCIM/IMG_1.jpg", 70000);
        Media.video = file("Movies/VID_1.mp4", 300000);
        // The other phone: a ServerTask on this host, saving into its own folder.
        File inbox = new File(app.getCacheDir(), "inbox");
        Context other = new ContextWrapper(app) {
            @Override
            public File getExternalFilesDir(String type) {
                return inbox;
            }
        };
        receiver.submit(new ServerTask(socket -> receiver.submit(new ReceiveTask(socket, new TransferListener() {
            public void onStart(FileTransfer t) {}
            public void onComplete(FileTransfer t) {}
            public void onCancel(FileTransfer t) {}
            public void onError(FileTransfer t, Exception e) {}
            public void onPause(FileTransfer t) { synchronized (received) { received.add(t); } }
            public void onProgress(FileTransfer t, long s, int p, double c, long r, double a, long b) {}
        }, new TransferRecorder(null), other))));
    }

    @After
    public void tearDown() throws Exception {
        receiver.shutdownNow();
        receiver.awaitTermination(5, TimeUnit.SECONDS);
    }

    @Test
    public void job4_sendsAChosenGalleryPicture() throws Exception {
        SelectFileActivity select = Robolectric.buildActivity(SelectFileActivity.class).setup().get();
        select.findViewById(R.id.constrain_picture).performClick();
        AffirmTransferActivity affirm = Robolectric.buildActivity(AffirmTransferActivity.class, next(select)).setup().get();
        firstRow(affirm).findViewById(R.id.cv_left).performClick();
        affirm.findViewById(R.id.tv_send).performClick();
        File got = scanJoinAndReceive(affirm);
        assertArrayEquals(Files.readAllBytes(Media.picture.toPath()), Files.readAllBytes(got.toPath()));
        ArrayList<HistoryListInfo> history = Paper.book().read("HistoryListInfoFile1");
        assertEquals(Media.picture.getPath(), history.get(0).getPathLeft());
    }

    @Test
    public void job5_sendsAChosenContact() throws Exception {
        SelectFileActivity select = Robolectric.buildActivity(SelectFileActivity.class).setup().get();
        select.findViewById(R.id.constrain_files).performClick();
        AffirmTransferActivity affirm = Robolectric.buildActivity(AffirmTransferActivity.class, next(select)).setup().get();
        firstRow(affirm).performClick();
        affirm.findViewById(R.id.tv_send).performClick();
        File got = scanJoinAndReceive(affirm);
        assertEquals("姓名:张三\n电话:13800000000", new String(Files.readAllBytes(got.toPath()), "GBK"));
        ArrayList<PhoneNameInfo> history = Paper.book().read("HistoryListInfoFile3");
        assertEquals(Arrays.asList("Z", "张三", "13800000000"), Arrays.asList(history.get(0).getNameHead(),
                history.get(0).getName(), history.get(0).getPhoneNumber()));
    }

    @Test
    public void job6_sendsAChosenVideo() throws Exception {
        SelectFileActivity select = Robolectric.buildActivity(SelectFileActivity.class).setup().get();
        select.findViewById(R.id.constrain_video).performClick();
        EasyPhotosActivity picker = Robolectric.buildActivity(EasyPhotosActivity.class, next(select)).setup().get();
        ((GridView) picker.findViewById(R.id.easy_photos_grid)).performItemClick(null, 0, 0);
        picker.findViewById(R.id.easy_photos_done).performClick();
        File got = scanJoinAndReceive(select);
        assertArrayEquals(Files.readAllBytes(Media.video.toPath()), Files.readAllBytes(got.toPath()));
        ArrayList<HistoryListInfo> history = Paper.book().read("HistoryListInfoFile2");
        assertEquals(Media.video.getPath(), history.get(0).getPathLeft());
    }

    @Test
    public void job7_showsTheThreeHistoriesAndTheStorage() {
        Paper.book().write("HistoryListInfoFile1", new ArrayList<>(Arrays.asList(
                new HistoryListInfo("2024年05月02日", "/a.jpg"), new HistoryListInfo("2024年05月01日", "/b.jpg"))));
        PhoneNameInfo li = new PhoneNameInfo("李四", "139", 0);
        li.setNameHead("L");
        Paper.book().write("HistoryListInfoFile3", new ArrayList<>(Arrays.asList(li)));
        // 128 GB in 4 KB blocks, a quarter of them free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 31250000, 7812500, 7812500);
        SelectFileActivity select = Robolectric.buildActivity(SelectFileActivity.class).setup().get();
        waitFor(() -> count(select, R.id.rv_history_list1) == 2 && count(select, R.id.rv_history_list3) == 1);
        assertEquals(0, count(select, R.id.rv_history_list2));
        assertEquals(View.GONE, select.findViewById(R.id.cl_background1).getVisibility());
        assertEquals(View.VISIBLE, select.findViewById(R.id.cl_background2).getVisibility());
        assertEquals(View.GONE, select.findViewById(R.id.cl_background3).getVisibility());
        assertEquals("可用32GB / 128GB", text(select, R.id.tv_save_size));
        assertEquals("25%", text(select, R.id.tv_progress_show));
        // the tabs and the pages keep in step
        select.findViewById(R.id.rb_right).performClick();
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) select.findViewById(R.id.vp_spread)).getCurrentItem());
        ((androidx.viewpager2.widget.ViewPager2) select.findViewById(R.id.vp_spread)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertTrue(((android.widget.RadioButton) select.findViewById(R.id.rb_center)).isChecked());
    }

    @Test
    public void sendStopsWithNoChoiceOrWithWifiOff() {
        AffirmTransferActivity affirm = Robolectric.buildActivity(AffirmTransferActivity.class).setup().get();
        View row = firstRow(affirm);
        affirm.findViewById(R.id.tv_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.file_picker), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(affirm).getNextStartedActivity());

        app.getSystemService(WifiManager.class).setWifiEnabled(false);
        row.findViewById(R.id.cv_left).performClick();
        affirm.findViewById(R.id.tv_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.open_wifi), ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(app).getNextStartedActivity().getAction());
    }

    /** The QR scan returns the receiver's Wi-Fi, the network comes up with 127.0.0.1 as its DNS server. */
    private File scanJoinAndReceive(Activity activity) throws Exception {
        ShadowLooper.idleMainLooper();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(CameraScan.SCAN_RESULT, "WIFI:T:WPA;S:AndroidShare_1;P:abc12345;;"));
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Network network = ShadowNetwork.newInstance(7);
        LinkProperties link = new LinkProperties();
        link.addDnsServer(InetAddress.getByName("127.0.0.1"));
        shadowOf(cm).setLinkProperties(network, link);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onAvailable(network);
        }
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !"正在发送".equals(dialogTitle()));
        assertEquals("发送完成", dialogTitle());
        synchronized (received) {
            return new File(received.get(0).getFilePath());
        }
    }

    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View firstRow(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_list_body);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    private static int count(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private File file(String name, int size) throws Exception {
        File f = new File(app.getCacheDir(), name);
        f.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        Files.write(f.toPath(), bytes);
        return f;
    }
}
