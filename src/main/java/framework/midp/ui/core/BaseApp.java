/*
 * Holds the static state every widget reads: a string-only property table, an image cache and the
 * current widget. startApp runs its setup once, keeping the instance in app, measuring the screen
 * with a throwaway Widget and showing the view named by view.main. switchView builds the next
 * widget through createScreen, tags it with its view number and makes it current.
 */
package framework.midp.ui.core;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public abstract class BaseApp extends MIDlet {

    public static final int NO_VIEW = -1;
    public static int screenWidth;
    public static int screenHeight;
    // the running application
    static BaseApp app;
    // settings, all strings
    private static Hashtable props = new Hashtable();
    private static Hashtable images = new Hashtable();
    protected Widget current;

    public static String getString(String key, String def) {
	String v = (String) props.get(key);
	return v == null ? def : v;
    }

    public static int getInt(String key, int def) {
	try {
	    // A missing key yields "", which fails to parse, so def comes back;
	    // getInt("timer.seconds", 5) gives 5 until "1" is set.
	    return Integer.parseInt(getString(key, ""));
	} catch (NumberFormatException e) {
	    return def;
	}
    }

    // with always false, only a key with no value yet is set
    public static void setProperty(String key, String value, boolean always) {
	if (always || !props.containsKey(key)) props.put(key, value);
    }

    public static String takeProperty(String key) {
	String v = getString(key, "");
	props.remove(key);
	return v;
    }

    protected void startApp() {
	// startApp is called again when the app resumes after a pause, so this check keeps a resume
	// from redoing the layout or resetting the view.
	if (app == null) {
	    app = this;
	    initLayout();
	    switchView(getInt("view.main", 0), 0);
	}
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
	release();
    }

    public static boolean isDimmed() {
	return !app.current.isShown();
    }

    public void initLayout() {
	Widget w = new Widget();
	screenWidth = w.getWidth();
	screenHeight = w.getHeight();
    }

    public static Image loadImage(String name, boolean cache) {
	Image i = (Image) images.get(name);
	try {
	    // A name that fails to load returns null and is not cached.
	    if (i == null) i = Image.createImage(name);
	} catch (IOException e) {
	    return null;
	}
	// With cache false a freshly loaded image is not kept, so the next call loads it again.
	if (cache) images.put(name, i);
	return i;
    }

    public static Font getFont(String name) {
	return Font.getDefaultFont();
    }

    public static int getTopOffset() {
	return getInt("sz-top", 0);
    }

    public static void refresh(Widget w) {
	Display.getDisplay(app).setCurrent(w);
	w.repaint();
    }

    public Widget createScreen(String type) {
	return new Widget();
    }

    protected void switchView(int view, int arg) {
	current = createScreen(getString("view." + view, ""));
	current.view = view;
	refresh(current);
    }

    protected void paintMessage(Graphics g) {
    }

    protected void release() {
	images.clear();
    }
}
