package com.bravoro.transfer.ui.mime.transfers.crypto;

import org.whispersystems.curve25519.Curve25519;
import org.whispersystems.curve25519.Curve25519KeyPair;

public class SecretBox {

    private Curve25519 curve;
    public Curve25519KeyPair keyPair;

    /**
     * Each instance generates a fresh key pair, so peers must exchange public keys again for every
     * new instance.
     */
    public SecretBox() {
        this.curve = Curve25519.getInstance("best");
        this.keyPair = this.curve.generateKeyPair();
    }

    public byte[] getPublicKey() {
        return keyPair.getPublicKey();
    }

    // derives the shared secret from the peer's public key and our private key
    public byte[] agree(byte[] peerPublicKey) {
        // Both sides get the same 32 bytes when each passes the other's public key.
        return curve.calculateAgreement(peerPublicKey, keyPair.getPrivateKey());
    }
}
