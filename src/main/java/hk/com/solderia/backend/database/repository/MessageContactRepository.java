package hk.com.solderia.backend.database.repository;

/**
 * Local store of message contacts. The contact list is read from the server each time, so it keeps
 * nothing yet.
 */
public class MessageContactRepository {
}
