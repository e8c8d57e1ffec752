package com.bravoro.transfer.ui.mime.transfers.task;

import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.lhzzbl.hchjzs.R;

import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.*;
import java.security.*;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.*;
import java.util.function.BooleanSupplier;

/** The device's parts as the transfer tests stand them in, and waits on the main looper. */
public class TransferTestSupport {
    public static final String SSID = "AndroidShare_1234";
    public static final String KEY = "abc12345";

    /** The local-only hotspot comes up at once with SSID and KEY. */
    @Implements(WifiManager.class)
    public static class ShadowHotspotWifiManager extends ShadowWifiManager {
        /**
         * Robolectric injects the shadowed WifiManager here; the reservation is an inner class and
         * needs it as its enclosing instance.
         */
        @RealObject WifiManager real;

        @Implementation
        protected void startLocalOnlyHotspot(WifiManager.LocalOnlyHotspotCallback callback, Handler handler) {
            SoftApConfiguration config = new SoftApConfiguration.Builder().setSsid(SSID)
                    .setPassphrase(KEY, SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build();
            WifiManager.LocalOnlyHotspotReservation reservation = real.new LocalOnlyHotspotReservation(config);
            // Posted rather than called directly, so onStarted reaches the callback on the
            // handler's thread after startLocalOnlyHotspot has returned.
            handler.post(() -> callback.onStarted(reservation));
        }
    }

    /** Robolectric has no AndroidKeyStore: this one makes fresh RSA keys and stores nothing. */
    public static void installKeyStore() {
        // Security providers are JVM-wide and outlive each test, so a second call finds the first
        // registration and stops here.
        if (Security.getProvider("AndroidKeyStore") != null) {
            return;
        }
        // addProvider puts this provider last in preference order, so only lookups that name
        // AndroidKeyStore, or that no earlier provider serves, reach these services. The class
        // name "-" is never loaded because newInstance is overridden.
        Security.addProvider(new Provider("AndroidKeyStore", "1.0", "test stand-in") {
            {
                putService(new Service(this, "KeyStore", "AndroidKeyStore", "-", null, null) {
                    @Override
                    public Object newInstance(Object parameter) {
                        return new EmptyKeyStore();
                    }
                });
                putService(new Service(this, "KeyPairGenerator", "RSA", "-", null, null) {
                    @Override
                    public Object newInstance(Object parameter) {
                        return new RsaGenerator();
                    }
                });
            }
        });
    }

    /**
     * Ignores every initialize argument. Each generateKeyPair call returns a new 2048-bit RSA pair
     * from the JDK's SunRsaSign provider and wraps a missing provider in IllegalStateException.
     */
    static class RsaGenerator extends KeyPairGeneratorSpi {
        public void initialize(int keySize, SecureRandom random) { }
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) { }
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(2048);
                return generator.generateKeyPair();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Holds nothing: lookups give null, false, zero or no aliases, and every store, set or delete
     * is dropped, so a key saved under an alias is never found again.
     */
    static class EmptyKeyStore extends KeyStoreSpi {
        public Key engineGetKey(String a, char[] p) { return null; }
        public Certificate[] engineGetCertificateChain(String a) { return null; }
        public Certificate engineGetCertificate(String a) { return null; }
        public Date engineGetCreationDate(String a) { return null; }
        public void engineSetKeyEntry(String a, Key k, char[] p, Certificate[] c) { }
        public void engineSetKeyEntry(String a, byte[] k, Certificate[] c) { }
        public void engineSetCertificateEntry(String a, Certificate c) { }
        public void engineDeleteEntry(String a) { }
        public Enumeration<String> engineAliases() { return Collections.emptyEnumeration(); }
        public boolean engineContainsAlias(String a) { return false; }
        public int engineSize() { return 0; }
        public boolean engineIsKeyEntry(String a) { return false; }
        public boolean engineIsCertificateEntry(String a) { return false; }
        public String engineGetCertificateAlias(Certificate c) { return null; }
        public void engineStore(OutputStream s, char[] p) { }
        public void engineLoad(InputStream s, char[] p) { }
    }

    /** Runs the main looper until condition holds (at most 30 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before any sleep, so a condition that already holds returns at
        // once. Otherwise each round sleeps 20 ms and then runs all due main-looper work, until
        // the 30 s deadline passes and an AssertionError fails the test.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The title of the progress dialog last shown, or "" before one is shown. */
    public static String dialogTitle() {
        if (ShadowDialog.getLatestDialog() == null) {
            return "";
        }
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }
}
