// Stand-in for the Getui push SDK's GTTransmitMessage: only the members this app calls.
package com.igexin.sdk.message;

/**
 * A pass-through message: the bytes the server pushed, unchanged.
 */
public class GTTransmitMessage {

    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
