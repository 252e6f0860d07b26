/*
 * Keeps the account's centers and which one is selected; setting a list always resets the
 * selection.
 */
package hk.com.solderia.backend.system.services;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.*;

import lombok.Getter;

@Getter
public class CenterService<C extends AbstractCenterRecord> {

    private List<C> centers = new ArrayList<>();

    private String selectCenterKey;

    public void setCenters(List<C> centers) {
        this.centers = centers;
        // The first center becomes selected, and an empty list leaves no selection.
        selectCenterKey = centers.isEmpty() ? null : centers.get(0).getCenterKey();
    }

    public C getCenter(String centerKey) {
        // This is a linear scan that returns null when no center matches.
        return Stream.of(centers).filter(center -> center.getCenterKey().equals(centerKey)).findFirst().orElse(null);
    }
}
