/*
 * Click handler that sends one fixed event object to the view model's handleEvent, chosen by
 * eventIndex. 0 sends ComposeContentLambda, 1 RetryRequested, 2 TrainingStatisticsDto, and any
 * other index NoConnectedDevices.
 */
package app.galdelin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateEventDispatcher implements Function0 {
    public final int eventIndex;
    public final GaldeLinViewModel owner;

    public StateEventDispatcher(GaldeLinViewModel galdeLinViewModel, int eventIndex) {
        this.eventIndex = eventIndex;
        this.owner = galdeLinViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.eventIndex) {
            case 0:
                this.owner.handleEvent(ComposeContentLambda.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.owner.handleEvent(RetryRequested.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.owner.handleEvent(TrainingStatisticsDto.INSTANCE);
                return Unit.INSTANCE;
            // Out-of-range indexes such as 3 or -1 all land here.
            default:
                this.owner.handleEvent(NoConnectedDevices.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
