package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Vector;
import javax.microedition.io.ConnectionNotFoundException;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;
import org.microemu.microedition.io.ConnectionImplementation;

/**
 * The tests' own sms:// connection, which the emulator's Connector finds by this class name. It
 * refuses, as the emulator does, unless a test opens it; it records what is sent.
 */
public class Connection implements ConnectionImplementation, MessageConnection, TextMessage {
    public static boolean open;
    public static final Vector<String> sent = new Vector<String>();
    private String address;
    private String text;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) throws IOException {
        if (!open) {
            throw new ConnectionNotFoundException(name);
        }
        return new Connection();
    }

    public Message newMessage(String type) {
        return this;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPayloadText(String text) {
        this.text = text;
    }

    public void send(Message message) {
        sent.add(address + " " + text);
    }

    public void close() {}
}
