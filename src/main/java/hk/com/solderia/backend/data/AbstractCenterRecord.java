/*
 * Base of center records, which are looked up and matched by centerKey.
 */
package hk.com.solderia.backend.data;

import lombok.Getter;

@Getter
public abstract class AbstractCenterRecord {

    protected String centerKey;
}
