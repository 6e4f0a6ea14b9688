/*
 * Base full-screen canvas for each view: it paints the view's stored text on white at the sz-body
 * offsets, lets the app add its message, and maps keys to view switches or fire. Each instance
 * joins a static list so releaseAll can release them together.
 */
package framework.midp.ui.core;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Widget extends Canvas {

    // every widget made, for releaseAll
    static Vector all = new Vector();
    protected int view;

    public Widget() {
	setFullScreenMode(true);
	all.addElement(this);
    }

    public static void releaseAll() {
	for (int i = 0; i < all.size(); i++) {
	    ((Widget) all.elementAt(i)).release();
	}
	all.removeAllElements();
    }

    protected void paint(Graphics g) {
	g.setColor(0xffffff);
	g.fillRect(0, 0, getWidth(), getHeight());
	g.setColor(0);
	g.setFont(BaseApp.getFont(""));
	g.drawString(BaseApp.getString("view." + view + ".text", ""), BaseApp.getInt("sz-body-x", 0), BaseApp.getInt("sz-body-y", 0), Graphics.TOP | Graphics.LEFT);
	BaseApp.app.paintMessage(g);
    }

    // a number key shows that view, fire fires, any other key the main view
    protected void keyPressed(int key) {
	if (key >= KEY_NUM1 && key <= KEY_NUM9) {
	    // The number key codes are consecutive, so KEY_NUM4 minus KEY_NUM0 gives view 4; KEY_NUM0
	    // lies outside the range and, unless the device maps it to FIRE, goes to the main view.
	    BaseApp.app.switchView(key - KEY_NUM0, 0);
	} else if (getGameAction(key) == FIRE) {
	    fire();
	} else {
	    BaseApp.app.switchView(BaseApp.getInt("view.main", 0), 0);
	}
    }

    protected void fire() {
    }

    protected void release() {
    }
}
