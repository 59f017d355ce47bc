// Stand-in for the phone's JSR 120 (Wireless Messaging API) MessageConnection; no registry serves that
// API. The emulator opens no sms:// connection, so no message is ever sent from it.
package javax.wireless.messaging;

import java.io.IOException;
import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
    Message newMessage(String type);

    void send(Message message) throws IOException;
}
