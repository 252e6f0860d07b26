package hk.com.solderia.backend.message.data;

/**
 * A message contact as the server's contact list sends it.
 */
public class MessageContact extends MessageContactRecord {
}
