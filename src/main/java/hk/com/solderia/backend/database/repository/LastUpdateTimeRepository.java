package hk.com.solderia.backend.database.repository;

/**
 * Local store of when each kind of data was last read from the server. It keeps nothing yet.
 */
public class LastUpdateTimeRepository {
}
