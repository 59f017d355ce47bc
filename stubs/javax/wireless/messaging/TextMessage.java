// Stand-in for the phone's JSR 120 (Wireless Messaging API) TextMessage; no registry serves that API.
package javax.wireless.messaging;

public interface TextMessage extends Message {
    void setPayloadText(String text);
}
