/*
 * Comparator over RopeSession objects that compares the first session's slotIndex with the
 * second's through BitmapUtils.compareValues. Order 0 and every other order value compare the same
 * way, so any instance sorts identically. Arguments that are not RopeSession objects fail the
 * casts with a ClassCastException.
 */
package app.ble;

import util.BitmapUtils;

import java.util.Comparator;

public final class ByTimeComparator implements Comparator {

    public final int order;

    public ByTimeComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0:
                RopeSession first = (RopeSession) obj;
                RopeSession second = (RopeSession) obj2;
                return BitmapUtils.compareValues(first.slotIndex, second.slotIndex);
            default:
                RopeSession secondSession = (RopeSession) obj2;
                RopeSession firstSession = (RopeSession) obj;
                return BitmapUtils.compareValues(firstSession.slotIndex, secondSession.slotIndex);
        }
    }
}
