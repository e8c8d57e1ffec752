package com.bravoro.transfer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Formatter;

import androidx.core.util.Consumer;

public class WifiLManager {

    /**
     * 打开 WLAN：Android 10 起应用不能直接开关 WLAN，于是打开系统的 WLAN 面板让用户打开。
     */
    public static void openWifi(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent intent = new Intent(Settings.Panel.ACTION_WIFI);
            // Needed because the context may not be an activity, and starting an activity from
            // elsewhere requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Only allowed before Android 10; from Q on, this call no longer switches WLAN for
            // ordinary apps.
            wifiManager.setWifiEnabled(true);
        }
    }

    /**
     * Reads the name and key from the receiver's QR text "WIFI:T:WPA;S:<ssid>;P:<key>;;", in the
     * plain form the receiver writes (nothing escaped). Returns {ssid, key}; a missing field is "".
     */
    public static String[] getSSidAndShareKey(String info) {
        String[] result = {"", ""};
        // The prefix is optional: text without "WIFI:" is read the same way.
        String body = info.startsWith("WIFI:") ? info.substring("WIFI:".length()) : info;
        // Fields are cut at every ';', so a name or key that contains ';' is truncated there. For
        // example, "WIFI:T:WPA;S:home;P:abc;;" gives {"home", "abc"}, and a later S: or P:
        // overrides an earlier one.
        for (String field : body.split(";")) {
            if (field.startsWith("S:")) {
                result[0] = field.substring(2);
            } else if (field.startsWith("P:")) {
                result[1] = field.substring(2);
            }
        }
        return result;
    }

    /**
     * A WPA2-PSK configuration for addNetwork (before Android 10).
     */
    public static WifiConfiguration createWifiConfig(String ssid, String key) {
        WifiConfiguration config = new WifiConfiguration();
        // Both values are wrapped in double quotes, the form WifiConfiguration takes for a
        // plain-text name and passphrase.
        config.SSID = "\"" + ssid + "\"";
        config.preSharedKey = "\"" + key + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        config.status = WifiConfiguration.Status.ENABLED;
        return config;
    }

    /**
     * Before Android 10: waits until the network netId, just enabled, is connected, then lets go
     * and hands its gateway to onJoined. Returns the waiting receiver, for the caller to unregister
     * if it goes first.
     */
    public static BroadcastReceiver awaitJoin(Context context, int netId, Consumer<String> onJoined) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // The network id is checked because this broadcast also fires for other networks,
                // such as the one being left, while the join is under way.
                if (info != null && info.isConnected() && wifiManager.getConnectionInfo().getNetworkId() == netId) {
                    // The receiver is unregistered before the callback, so onJoined runs at most
                    // once.
                    context.unregisterReceiver(this);
                    // The gateway is an int IPv4 address in the order formatIpAddress expects,
                    // turned into dotted text.
                    onJoined.accept(Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway));
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        return receiver;
    }
}
