package hk.com.solderia.backend.system.services;

import hk.com.solderia.backend.data.AbstractCenterRecord;

/**
 * The centers' instructors. A parent's account has none to show, so it holds nothing yet.
 */
public class InstructorService<C extends AbstractCenterRecord> {
}
