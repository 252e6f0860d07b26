package hk.com.solderia.backend.system.services;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's centers and the selected one.
 */
public class CenterService<C extends AbstractCenterRecord> {

    private List<C> centers = new ArrayList<>();

    private String selectCenterKey;

    public void setCenters(List<C> centers) {
        this.centers = centers;
        selectCenterKey = centers.isEmpty() ? null : centers.get(0).getCenterKey();
    }

    public List<C> getCenters() {
        return centers;
    }

    public String getSelectCenterKey() {
        return selectCenterKey;
    }

    public C getCenter(String centerKey) {
        return Stream.of(centers).filter(center -> center.getCenterKey().equals(centerKey)).findFirst().orElse(null);
    }
}
