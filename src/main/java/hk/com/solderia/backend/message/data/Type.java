package hk.com.solderia.backend.message.data;

/**
 * Whether the last message of a contact was sent or received by the account.
 */
public enum Type {
    Sent, Received
}
