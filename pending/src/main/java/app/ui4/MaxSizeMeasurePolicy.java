package app.ui4;

import java.util.List;

/**
 * Measure policy that ignores the measurables list and sizes the layout from j2.b_2.k and j2.b_2.j
 * of the constraints, passing z7.y_2.f and ResetContinuation3.emptyPlacement.
 */
public final class MaxSizeMeasurePolicy implements n1.m0_2 {
    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    @Override
    public final n1.n0_2 c(n1.o0_2 measure, List list, long constraints) {
        return measure.k(j2.b_2.k(constraints), j2.b_2.j(constraints), z7.y_2.f, ResetContinuation3.emptyPlacement);
    }
}
