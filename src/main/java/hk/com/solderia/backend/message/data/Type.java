/*
 * Marks whether a contact's message was sent or received.
 */
package hk.com.solderia.backend.message.data;

public enum Type {
    Sent, Received
}
