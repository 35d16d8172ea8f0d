// Stand-in for an SDK-internal deferred action: the callback it runs.
package tasks;

import kotlin.jvm.functions.Function0;

public final class PendingAction {
    public final Function0<?> callback;

    public PendingAction(Function0<?> callback) {
        this.callback = callback;
    }
}
