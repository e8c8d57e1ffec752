package com.bravoro.transfer.ui.mime.transfers.crypto;

import org.whispersystems.curve25519.Curve25519;
import org.whispersystems.curve25519.Curve25519KeyPair;

public class SecretBox {

    private Curve25519 cipher;
    public Curve25519KeyPair key;

    public SecretBox() {
        this.cipher = Curve25519.getInstance("best");
        this.key = this.cipher.generateKeyPair();
    }

    public byte[] getKey() {
        return key.getPublicKey();
    }

    // derives the shared secret from the peer's public key and our private key
    public byte[] encrypt(byte[] data) {
        return cipher.calculateAgreement(data, key.getPrivateKey());
    }
}
