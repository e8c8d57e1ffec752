package com.bravoro.transfer.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.paperdb.Paper;

/**
 * The application: the channel and privacy address that the launcher hands on, and the executor
 * that runs the transfer tasks.
 */
public class App extends VTBApplication {
    public static String channel = "official";
    public static String privacyPolicyUrl = "";
    /**
     * A cached pool starts a new thread whenever none is idle, so submitted tasks never wait in a
     * queue.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public void onCreate() {
        super.onCreate();
        // Paper has to be initialised before any book is read or written.
        Paper.init(this);
        Utils.init(this);
    }
}
