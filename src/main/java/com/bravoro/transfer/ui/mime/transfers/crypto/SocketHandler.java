/*
 * Callback contract for code that takes over a connected Socket.
 */
package com.bravoro.transfer.ui.mime.transfers.crypto;

import java.net.Socket;

public interface SocketHandler {

    void accept(Socket socket);

}
