/*
 * A timer callback that asks a splash canvas to refresh each time the timer fires.
 */
package app;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {

    private SplashCanvas target;

    public RefreshTask(SplashCanvas target) {
        this.target = target;
    }

    public final void run() {
        target.refresh();
    }
}
