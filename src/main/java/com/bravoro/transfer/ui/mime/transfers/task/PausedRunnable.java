/*
 * Base for a task that another thread can pause and resume. pause() only sets the volatile flag.
 * The running task must call waitIfPaused() at its own checkpoints, where it blocks on the private
 * lock until resume() clears the flag and calls notifyAll. A pause therefore takes effect at the
 * next checkpoint, not at once.
 */
package com.bravoro.transfer.ui.mime.transfers.task;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public abstract class PausedRunnable implements Runnable {

    // 轻量的多线程同步方案是通过wait（），notify（）或者 notifyAll（），结合locks来实现。
    static String TAG = "PausedRunnable";
    private final Object lock = new Object();
    protected volatile boolean paused = false;

    // 关闭流，关闭时抛出的异常只打印堆栈，不向外抛出
    public void closeQuietly(Closeable closeable){
        if (null != closeable){
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 让暂停的任务继续执行
     */
    public void resume(){
        Log.i(TAG, "Resumed");
        // 为从暂停中恢复任务
        paused = false;
        // 唤醒在该对象监视器上等待的所有线程
        synchronized (lock) {
            lock.notifyAll();
        }

    }

    public void pause() {
        paused = true;

        Log.i(TAG, "Paused");
    }

    /**
     * 收到 pause 标识时处于等待状态，直到 resume() 调用 lock.notifyAll() 后继续执行，
     * 以此达到暂停的目的
     * @throws InterruptedException
     */
    protected void waitIfPaused() throws InterruptedException {
        synchronized (lock) {
            // 没有收到暂停 就不会等待执行 直接结束了
            while (paused) {
                // The flag is checked again after each wakeup, so a thread woken while paused is
                // still true goes back to waiting.
                lock.wait();
            }
        }
    }
}
