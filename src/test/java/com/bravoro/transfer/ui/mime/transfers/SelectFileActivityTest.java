package com.bravoro.transfer.ui.mime.transfers;

import static com.bravoro.transfer.ui.mime.transfers.task.TransferTestSupport.dialogTitle;
import static com.bravoro.transfer.ui.mime.transfers.task.TransferTestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.*;
import android.content.pm.PackageManager;
import android.database.*;
import android.net.*;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.*;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bravoro.transfer.entitys.*;
import com.bravoro.transfer.ui.mime.main.MainActivity;
import com.bravoro.transfer.ui.mime.transfers.crypto.TransferListener;
import com.bravoro.transfer.ui.mime.transfers.task.*;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.king.zxing.*;
import com.lhzzbl.hchjzs.R;

import io.paperdb.Paper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Sending a picture, a contact or a video to a receiver on 127.0.0.1; the sent history. */
@RunWith(RobolectricTestRunner.class)
public class SelectFileActivityTest {

    /** The device's media store (one picture, one video) and contacts (张三 with one number); keeps the cursors it gives. */
    public static class Media extends ContentProvider {
        /**
         * These fields are static, so the two registered instances share them; they are set in
         * setUp or by a test before any screen queries.
         */
        static File picture, video;
        static List<Object[]> contacts;
        /**
         * Every cursor handed out is kept so a test can check that the screens closed them. A
         * copy-on-write list tolerates queries made on io threads while the test iterates.
         */
        static final List<Cursor> cursors = new CopyOnWriteArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            String path = uri.getPath();
            // A phones query always returns one row whose type (data2) is 2, mobile, with the
            // number in data1, whichever contact was asked for. A contacts query returns the
            // current Media.contacts rows. Anything else counts as a media query.
            if (path.contains("phones")) return row(new String[]{"data2", "data1"}, new Object[]{2, "13800000000"});
            if (path.contains("contacts")) return row(new String[]{"_id", "display_name", "has_phone_number"}, contacts.toArray(new Object[0][]));
            // A path containing /video/ gets the video file and any other path gets the picture,
            // as a single row.
            File f = path.contains("/video/") ? video : picture;
            return row(new String[]{"_data", "_display_name", "date_modified", "_size"},
                    new Object[]{f.getPath(), f.getName(), f.lastModified() / 1000, f.length()});
        }

        private static Cursor row(String[] columns, Object[]... rows) {
            MatrixCursor c = new MatrixCursor(columns);
            for (Object[] values : rows) c.addRow(values);
            cursors.add(c);
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Application app;
    /**
     * The cached pool runs the server task and one receive task per accepted socket; tearDown
     * shuts it down.
     */
    private final ExecutorService receiver = Executors.newCachedThreadPool();
    private final List<FileTransfer> received = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Paper.book().destroy();
        TransferTestSupport.installKeyStore();
        // Granting every permission the manifest requests keeps permission dialogs from stopping
        // the flows.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The same provider class is registered under the media authority and the contacts
        // authority, so both sources come from one set of static fields.
        Robolectric.setupContentProvider(Media.class, "media");
        Robolectric.setupContentProvider(Media.class, ContactsContract.AUTHORITY);
        // Wi-Fi starts enabled; sendStopsWithNoChoiceOrWithWifiOff turns it off to reach the
        // open-Wi-Fi branch.
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        Media.picture = file("DCIM/IMG_1.jpg", 70000);
        Media.video = file("Movies/VID_1.mp4", 300000);
        Media.contacts = Arrays.<Object[]>asList(new Object[]{"1", "张三", 1});
        // Clearing the cursors list means the closed-cursor check only sees cursors from the
        // current test.
        Media.cursors.clear();
        // The other phone: a ServerTask on this host, saving into its own folder.
        File inbox = new File(app.getCacheDir(), "inbox");
        // The wrapper changes only the external files directory, so received files land in the
        // inbox folder, apart from the source files in the cache root.
        Context other = new ContextWrapper(app) {
            @Override
            public File getExternalFilesDir(String type) {
                return inbox;
            }
        };
        // The server hands each accepted socket to a new ReceiveTask on the same pool. Only
        // onPause records a transfer, and scanJoinAndReceive reads the saved file path from the
        // first one recorded.
        receiver.submit(new ServerTask(socket -> receiver.submit(new ReceiveTask(socket, new TransferListener() {
            public void onStart(FileTransfer t) {}
            public void onComplete(FileTransfer t) {}
            public void onCancel(FileTransfer t) {}
            public void onError(FileTransfer t, Exception e) {}
            public void onPause(FileTransfer t) { received.add(t); }
            public void onProgress(FileTransfer t, long s, int p, double c, long r, double a, long b) {}
        }, new TransferRecorder(null), other))));
    }

    @After
    public void tearDown() throws Exception {
        // shutdownNow interrupts the server and receivers, and the test then waits up to five
        // seconds for them to end.
        receiver.shutdownNow();
        receiver.awaitTermination(5, TimeUnit.SECONDS);
    }

    @Test
    public void sendsAChosenGalleryPicture() throws Exception {
        // The picture category starts AffirmTransferActivity, and its intent is passed on to build
        // that screen.
        SelectFileActivity select = open(SelectFileActivity.class, null);
        select.findViewById(R.id.constrain_picture).performClick();
        AffirmTransferActivity affirm = open(AffirmTransferActivity.class, next(select));
        // Tapping cv_left in the first row selects the picture, so send goes on to the scan.
        firstRow(affirm).findViewById(R.id.cv_left).performClick();
        affirm.findViewById(R.id.tv_send).performClick();
        assertArrayEquals(Files.readAllBytes(Media.picture.toPath()), scanJoinAndReceive(affirm));
        // A picture send is logged under HistoryListInfoFile1 with its path as the left path; the
        // video and contact tests read HistoryListInfoFile2 and HistoryListInfoFile3.
        List<HistoryListInfo> history = Paper.book().read("HistoryListInfoFile1");
        assertEquals(Media.picture.getPath(), history.get(0).getPathLeft());
    }

    @Test
    public void sendsAChosenContact() throws Exception {
        SelectFileActivity select = open(SelectFileActivity.class, null);
        select.findViewById(R.id.constrain_files).performClick();
        AffirmTransferActivity affirm = open(AffirmTransferActivity.class, next(select));
        firstRow(affirm).performClick();
        affirm.findViewById(R.id.tv_send).performClick();
        // The contact arrives as GBK-encoded text with a name line and a phone line.
        assertEquals("姓名:张三\n电话:13800000000", new String(scanJoinAndReceive(affirm), "GBK"));
        PhoneNameInfo sent = Paper.book().<List<PhoneNameInfo>>read("HistoryListInfoFile3").get(0);
        // The stored entry joins the pinyin initial, the name and the number in that order.
        assertEquals("Z 张三 13800000000", sent.getNameHead() + " " + sent.getName() + " " + sent.getPhoneNumber());
    }

    @Test
    public void sendsAChosenVideo() throws Exception {
        // The controller is kept so the test can destroy the screen after the send.
        ActivityController<SelectFileActivity> controller = Robolectric.buildActivity(SelectFileActivity.class).setup();
        SelectFileActivity select = controller.get();
        select.findViewById(R.id.constrain_video).performClick();
        EasyPhotosActivity picker = open(EasyPhotosActivity.class, next(select));
        ((GridView) picker.findViewById(R.id.easy_photos_grid)).performItemClick(null, 0, 0);
        picker.findViewById(R.id.easy_photos_done).performClick();
        // The picker's result goes back to SelectFileActivity, which itself starts the scan and
        // the send.
        assertArrayEquals(Files.readAllBytes(Media.video.toPath()), scanJoinAndReceive(select));
        List<HistoryListInfo> history = Paper.book().read("HistoryListInfoFile2");
        assertEquals(Media.video.getPath(), history.get(0).getPathLeft());
        // leaving the screen lets go of the hotspot
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        controller.pause().stop().destroy();
        // After destroy, no network callback may remain registered and the process must not stay
        // bound to a network.
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        assertNull(cm.getBoundNetworkForProcess());
    }

    @Test
    public void leavingAfterTheScanBeforeTheSendLeavesNoHotspotRequest() throws Exception {
        // The screen is built with no intent, and its first row offers a cv_left choice that can
        // be sent.
        ActivityController<AffirmTransferActivity> controller = Robolectric.buildActivity(AffirmTransferActivity.class).setup();
        AffirmTransferActivity affirm = controller.get();
        firstRow(affirm).findViewById(R.id.cv_left).performClick();
        affirm.findViewById(R.id.tv_send).performClick();
        scan(affirm);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The scan leaves one pending network request that is never answered; destroying the
        // screen must unregister it.
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void contactListTakesAnEarlySendOddNamesAndAShorterList() throws Exception {
        // type_select 1 opens the contact list.
        Intent contacts = new Intent().putExtra("type_select", 1);
        // send is tapped before the contacts are read
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(command -> { }));
        try {
            open(AffirmTransferActivity.class, contacts).findViewById(R.id.tv_send).performClick();
        } finally {
            RxJavaPlugins.reset();
        }

        // a contact with no name and one whose name has no pinyin; the last one is chosen
        Media.contacts = Arrays.asList(new Object[]{"1", "张三", 1}, new Object[]{"2", null, 1}, new Object[]{"3", "☺", 0});
        AffirmTransferActivity affirm = open(AffirmTransferActivity.class, contacts);
        // Once all three rows have loaded, every cursor handed out, including the phone queries,
        // must be closed.
        waitFor(() -> count(affirm, R.id.rv_list_body) == 3);
        for (Cursor cursor : Media.cursors) {
            assertTrue(cursor.isClosed());
        }
        // Taps the third contact, the one whose has_phone_number is 0.
        row(affirm, 2).performClick();

        // the screen opened again has one contact, which is chosen
        Media.contacts = Arrays.<Object[]>asList(new Object[]{"1", "张三", 1});
        // A new screen over a one-row list must still accept a tap on its first row after a longer
        // list was used before.
        firstRow(open(AffirmTransferActivity.class, contacts)).performClick();
    }

    @Test
    public void showsTheThreeHistoriesAndTheStorage() throws Exception {
        // Two picture entries and one contact entry are seeded, and the video history stays empty.
        Paper.book().write("HistoryListInfoFile1", new ArrayList<>(Arrays.asList(
                new HistoryListInfo("2024年05月02日", "/a.jpg"), new HistoryListInfo("2024年05月01日", "/b.jpg"))));
        Paper.book().write("HistoryListInfoFile3", new ArrayList<>(Arrays.asList(new PhoneNameInfo("李四", "139", 0))));
        // 128 GB in 4 KB blocks, a quarter of them free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 31250000, 7812500, 7812500);
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.iv_file_push).performClick();
        SelectFileActivity select = open(SelectFileActivity.class, next(main));
        // The history lists load asynchronously, so the test waits until both seeded counts
        // appear.
        waitFor(() -> count(select, R.id.rv_history_list1) == 2 && count(select, R.id.rv_history_list3) == 1);
        assertEquals(0, count(select, R.id.rv_history_list2));
        assertEquals(View.GONE, select.findViewById(R.id.cl_background1).getVisibility());
        assertEquals(View.VISIBLE, select.findViewById(R.id.cl_background2).getVisibility());
        assertEquals("可用32GB / 128GB", ((TextView) select.findViewById(R.id.tv_save_size)).getText().toString());
        assertEquals("25%", ((TextView) select.findViewById(R.id.tv_progress_show)).getText().toString());
        // the tabs and the pages keep in step
        ViewPager2 pager = select.findViewById(R.id.vp_spread);
        // rb_right selects page 2, and moving the pager to page 1 checks rb_center.
        select.findViewById(R.id.rb_right).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1, false);
        assertTrue(((RadioButton) select.findViewById(R.id.rb_center)).isChecked());
    }

    @Test
    public void sendStopsWithNoChoiceOrWithWifiOff() throws Exception {
        AffirmTransferActivity affirm = open(AffirmTransferActivity.class, null);
        View row = firstRow(affirm);
        // With nothing chosen, send shows the file_picker toast and starts no activity.
        affirm.findViewById(R.id.tv_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.file_picker), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(affirm).getNextStartedActivity());

        // With a row chosen but Wi-Fi off, send shows the open_wifi toast and opens the Wi-Fi
        // settings panel instead of scanning.
        app.getSystemService(WifiManager.class).setWifiEnabled(false);
        row.findViewById(R.id.cv_left).performClick();
        affirm.findViewById(R.id.tv_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.open_wifi), ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(app).getNextStartedActivity().getAction());
    }

    /** The QR scan returns the receiver's Wi-Fi. */
    private static void scan(Activity activity) {
        ShadowLooper.idleMainLooper();
        // Send must have started CaptureActivity for a result. The reply is a WIFI: QR payload
        // holding the security type, the network name and the password.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(CameraScan.SCAN_RESULT, "WIFI:T:WPA;S:AndroidShare_1;P:abc12345;;"));
    }

    /** The scan, then the network comes up with 127.0.0.1 as its DNS server. */
    private byte[] scanJoinAndReceive(Activity activity) throws Exception {
        scan(activity);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Network network = ShadowNetwork.newInstance(7);
        LinkProperties link = new LinkProperties();
        link.addDnsServer(InetAddress.getByName("127.0.0.1"));
        shadowOf(cm).setLinkProperties(network, link);
        // Every registered callback gets onAvailable, and the loop runs over a copy so the
        // registered list can change without breaking the iteration.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onAvailable(network);
        }
        // The test waits until the dialog title starts with the send prefix and is no longer the
        // in-progress title, then requires the completed title.
        waitFor(() -> dialogTitle().startsWith("发送") && !"正在发送".equals(dialogTitle()));
        assertEquals("发送完成", dialogTitle());
        waitFor(() -> !received.isEmpty());
        // The bytes come from the file the receiver saved for the first recorded transfer.
        return Files.readAllBytes(new File(received.get(0).getFilePath()).toPath());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View firstRow(Activity activity) throws InterruptedException {
        return row(activity, 0);
    }

    private static View row(Activity activity, int index) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_list_body);
        // Rows load asynchronously, so the helper waits until the adapter holds the wanted
        // position. After layout, getChildAt(index) is that position because every row fits in
        // 1920 px from the top.
        waitFor(() -> list.getAdapter().getItemCount() > index);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    private static int count(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // The result is -1 while the view does not exist yet, for example before its page is
        // created, so waitFor keeps polling.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    private File file(String name, int size) throws Exception {
        File f = new File(app.getCacheDir(), name);
        f.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        // The size is the seed, so the picture and the video get different, repeatable content.
        new Random(size).nextBytes(bytes);
        Files.write(f.toPath(), bytes);
        return f;
    }
}
