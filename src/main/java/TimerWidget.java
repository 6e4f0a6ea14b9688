/*
 * Delays the inherited sound play by timer.seconds, read at each fire and defaulting to 5, running
 * it on a new Timer thread.
 */
import java.util.Timer;
import java.util.TimerTask;

import framework.midp.ui.core.BaseApp;

public class TimerWidget extends SoundWidget {

    // play the sound after timer.seconds
    protected void fire() {
	new Timer().schedule(new TimerTask() {
	    public void run() {
		TimerWidget.super.fire();
	    }
	}, 1000L * BaseApp.getInt("timer.seconds", 5));
    }
}
