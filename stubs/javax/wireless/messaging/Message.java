// Stand-in for the phone's JSR 120 (Wireless Messaging API) Message; no registry serves that API.
package javax.wireless.messaging;

public interface Message {
    void setAddress(String address);
}
