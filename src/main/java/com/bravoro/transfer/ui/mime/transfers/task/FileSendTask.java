package com.bravoro.transfer.ui.mime.transfers.task;

import com.bravoro.transfer.ui.mime.transfers.crypto.AesGcmUtil;
import com.bravoro.transfer.ui.mime.transfers.crypto.FileMd5;
import com.bravoro.transfer.ui.mime.transfers.crypto.KeyStoreSigner;
import com.bravoro.transfer.ui.mime.transfers.crypto.ProgressReporter;
import com.bravoro.transfer.ui.mime.transfers.crypto.SecretBox;
import com.bravoro.transfer.ui.mime.transfers.crypto.TransferListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.SecretKey;

/**
 * 发送端：连接接收端，交换密钥，先发文件名、大小和 MD5，再按块加密发送文件，最后等接收端校验的结果。
 * <p>
 * The protocol, the same on both ends: each side sends its Curve25519 public key and the
 * KeyStoreSigner signature of it, checks the other's, and takes the SHA-256 of the agreed secret
 * as the AES-GCM key. Each sealed block is an int length and the AesGcmUtil output. The sender
 * sends one sealed header (name, size, MD5), then the file in sealed chunks; the receiver answers
 * one byte, RESULT_OK when the MD5 of what it saved matches.
 * <p>
 * Listener calls: onStart when the task begins, onProgress while sending, onComplete when every
 * byte is written, onPause when the receiver has confirmed the file, onError on any failure,
 * onCancel when interrupted.
 */
public class FileSendTask extends PausedRunnable {

    /**
     * Largest plaintext per sealed block; readSealed accepts at most this plus SEAL_OVERHEAD, so
     * both ends must use the same value.
     */
    static final int CHUNK_SIZE = 64 * 1024;
    /**
     * 60 s, used for the connect and for every read.
     */
    static final int TIMEOUT = 60 * 1000;
    static final byte RESULT_OK = 1;
    static final byte RESULT_FAILED = 0;
    // nonce (12) + tag (16)
    private static final int SEAL_OVERHEAD = 28;

    private final FileTransfer transfer;
    private final String host;
    private final TransferListener listener;

    public FileSendTask(FileTransfer transfer, String host, TransferListener listener) {
        this.transfer = transfer;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onStart(transfer);
        ProgressReporter reporter = new ProgressReporter(transfer, listener);
        Socket socket = new Socket();
        InputStream fileIn = null;
        try {
            socket.connect(new InetSocketAddress(host, ServerTask.PORT), TIMEOUT);
            socket.setSoTimeout(TIMEOUT);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            SecretKey key = exchangeKey(in, out);

            File file = new File(transfer.getFilePath());
            // The MD5 covers the whole file and goes in the header before any chunk.
            String md5 = FileMd5.computeMd5(file);
            if (md5 == null) {
                throw new IOException("Cannot read " + file);
            }
            transfer.setMd5(md5);
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream headerOut = new DataOutputStream(header);
            headerOut.writeUTF(transfer.getFileName());
            headerOut.writeLong(transfer.getFileSize());
            headerOut.writeUTF(md5);
            // The receiver reads the header with readSealed, so it is held to the same length cap
            // as a chunk.
            writeSealed(out, header.toByteArray(), header.size(), key);

            reporter.start();
            fileIn = new FileInputStream(file);
            byte[] buffer = new byte[CHUNK_SIZE];
            long sent = 0;
            // The loop goes by the announced size: 150 KB goes as 65536, 65536 and 22528 bytes,
            // and bytes past that size are never sent.
            while (sent < transfer.getFileSize()) {
                // Pausing and cancelling take effect only between chunks.
                waitIfPaused();
                // Thread.interrupted clears the flag as it reads it.
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                int read = fileIn.read(buffer, 0, (int) Math.min(buffer.length, transfer.getFileSize() - sent));
                if (read < 0) {
                    throw new EOFException(file + " is shorter than " + transfer.getFileSize());
                }
                writeSealed(out, buffer, read, key);
                sent += read;
                transfer.setProgress(sent);
            }
            // Without this flush the last buffered chunk could stay here while both ends wait on
            // each other.
            out.flush();
            // onComplete means every byte is written, not that the receiver has accepted it.
            listener.onComplete(transfer);
            // Waits up to TIMEOUT for the receiver's MD5 verdict.
            if (in.readByte() != RESULT_OK) {
                throw new IOException("The receiver rejected " + transfer.getFileName());
            }
            reporter.stop();
            listener.onPause(transfer);
        } catch (InterruptedException e) {
            listener.onCancel(transfer);
        } catch (Exception e) {
            listener.onError(transfer, e);
        } finally {
            // Runs on every path; on success it is the second stop.
            reporter.stop();
            closeQuietly(fileIn);
            closeQuietly(socket);
        }
    }

    /**
     * Sends this side's signed public key, checks the peer's and returns the agreed AES key.
     */
    static SecretKey exchangeKey(DataInputStream in, DataOutputStream out) throws Exception {
        SecretBox box = new SecretBox();
        byte[] publicKey = box.getPublicKey();
        // Each side signs its own fresh public key, and the peer checks it with
        // KeyStoreSigner.verify.
        byte[] signature = new KeyStoreSigner().sign(publicKey);
        out.writeInt(publicKey.length);
        out.write(publicKey);
        out.writeInt(signature.length);
        out.write(signature);
        out.flush();

        // 32 bytes is a Curve25519 key; longer, empty or negative lengths are refused before any
        // allocation.
        byte[] peerKey = readBlock(in, 32);
        byte[] peerSignature = readBlock(in, 4096);
        if (!KeyStoreSigner.verify(peerKey, peerSignature)) {
            throw new GeneralSecurityException("The peer's key signature does not verify");
        }
        // The SHA-256 of the shared secret gives the 32-byte AES key both ends derive.
        return AesGcmUtil.createKey(MessageDigest.getInstance("SHA-256").digest(box.agree(peerKey)));
    }

    static void writeSealed(DataOutputStream out, byte[] data, int length, SecretKey key) throws Exception {
        byte[] sealed = AesGcmUtil.encrypt(data, 0, length, key);
        out.writeInt(sealed.length);
        out.write(sealed);
    }

    static byte[] readSealed(DataInputStream in, SecretKey key) throws Exception {
        // A chunk plus nonce and tag is the largest block accepted.
        byte[] sealed = readBlock(in, CHUNK_SIZE + SEAL_OVERHEAD);
        return AesGcmUtil.decrypt(sealed, sealed.length, key);
    }

    private static byte[] readBlock(DataInputStream in, int maxLength) throws IOException {
        int length = in.readInt();
        // Zero and negative lengths are refused; readFully then reads exactly length bytes or
        // throws EOFException.
        if (length <= 0 || length > maxLength) {
            throw new IOException("Bad block length " + length);
        }
        byte[] block = new byte[length];
        in.readFully(block);
        return block;
    }
}
