/*
 * Accepts connections on the fixed PORT and passes each accepted socket to the handler on this
 * same thread, so the next connection is not taken until handler.accept returns. The loop ends
 * when the thread is interrupted or the channel fails, and in both cases the channel is closed on
 * leaving run.
 */
package com.bravoro.transfer.ui.mime.transfers.task;

import android.util.Log;

import com.bravoro.transfer.ui.mime.transfers.crypto.SocketHandler;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.ServerSocketChannel;

/**
 * 接收端的监听线程：在收发双方约定的端口上等待发送端连接，每接入一个连接就交给 handler，
 * 直到任务被取消（线程被中断）。
 */
public class ServerTask implements Runnable {

    static String TAG = "ServerTask";
    // 发送端与接收端共用的端口
    public static final int PORT = 8988;

    private final SocketHandler handler;

    public ServerTask(SocketHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // A channel is used because an interrupt closes it at once, so Future.cancel(true) stops
        // a blocking accept and frees the port.
        try (ServerSocketChannel server = ServerSocketChannel.open()) {
            // Lets the bind succeed again right after an earlier listener on this port has been
            // closed.
            server.socket().setReuseAddress(true);
            server.bind(new InetSocketAddress(PORT));
            Log.i(TAG, "Listening on " + PORT);
            while (!Thread.currentThread().isInterrupted()) {
                handler.accept(server.accept().socket());
            }
        } catch (ClosedByInterruptException e) {
            Log.i(TAG, "Cancelled");
        } catch (IOException e) {
            Log.e(TAG, "Server stopped", e);
        }
    }
}
