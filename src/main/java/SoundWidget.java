/*
 * Plays a bundled WAV resource when the widget fires and stores either "playing" or the
 * exception's text as this view's text, which the inherited paint then draws.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import framework.midp.ui.core.BaseApp;
import framework.midp.ui.core.Widget;

public class SoundWidget extends Widget {

    private Player player;

    // play the sound, and show whether it plays
    protected void fire() {
	// Closes any player left from an earlier fire before a new one replaces it.
	release();
	try {
	    player = Manager.createPlayer(getClass().getResourceAsStream("/sound.wav"), "audio/x-wav");
	    player.start();
	    BaseApp.setProperty("view." + view + ".text", "playing", true);
	} catch (Exception e) {
	    BaseApp.setProperty("view." + view + ".text", "" + e, true);
	}
	repaint();
    }

    protected void release() {
	if (player != null) player.close();
    }
}
