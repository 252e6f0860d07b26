/*
 * Contact type Gson builds from the contacts response; it adds nothing.
 */
package hk.com.solderia.backend.message.data;

public class MessageContact extends MessageContactRecord {
}
