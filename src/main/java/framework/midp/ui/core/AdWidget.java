// a local banner in place of an ad network's: no ad service exists here
package framework.midp.ui.core;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;

public class AdWidget extends Widget {

    /**
     * Shared by all instances; true only between showNotify and hideNotify.
     */
    private static boolean active = false;

    // the ad view goes before the main view until this timer is done
    public static void init() {
	new Timer().schedule(new TimerTask() {
	    public void run() {
		// Runs once after sb.time ms (3000 when unset); timerdone is set only when sb.timer is
		// exactly "true".
		if (BaseApp.getString("sb.timer", "").compareTo("true")==0) {
		    BaseApp.setProperty("sb.sys.timerdone", "true", true);
		}
	    }
	}, BaseApp.getInt("sb.time", 3000));
    }

    public static boolean isActive() {
	return active;
    }

    public AdWidget() {
	// An unset ad.url stores an empty string.
	BaseApp.setProperty("bravo.promo.url", BaseApp.getString("ad.url", ""), true);
    }

    protected void showNotify() {
	active = true;
    }

    protected void hideNotify() {
	active = false;
    }

    protected void paint(Graphics g) {
	super.paint(g);
	int x = BaseApp.getInt("sz-body-x", 0);
	g.drawImage(BaseApp.loadImage(BaseApp.getString("img.splash", ""), true), x, BaseApp.getInt("sz-body-y", 0), Graphics.TOP | Graphics.LEFT);
	// Bottom-anchored at getHeight(), so the text sits on the lower edge.
	g.drawString(BaseApp.getString("promo.url", ""), x, getHeight(), Graphics.BOTTOM | Graphics.LEFT);
    }
}
