package hk.com.solderia.backend.data;

public abstract class AbstractCenterRecord {

    protected String centerKey;

    public String getCenterKey() {
        return centerKey;
    }
}
