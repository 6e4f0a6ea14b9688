/*
 * Boots the MIDletEntry app in a headless emulator and walks it through the ad view, text editing,
 * the delayed sound and shutdown, checking properties and the current widget after each step.
 */
package framework.midp.ui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;
import org.microemu.app.Headless;

public class BaseAppTest {

    @Test
    public void runsEveryView() throws Exception {
	Headless.main(new String[] {"--usesystemclassloader", "MIDletEntry"});
	BaseApp app = BaseApp.app;
	assertEquals(BaseApp.screenWidth / 2, BaseApp.getInt("szw-50", 0));
	assertTrue(app.current instanceof AdWidget);
	assertEquals("http://localhost/promo", BaseApp.getString("promo.url", ""));
	// a key on the ad goes on to the main view
	app.current.keyPressed(Canvas.KEY_NUM0);
	assertEquals(0, app.current.view);
	app.current.keyPressed(Canvas.KEY_NUM2);
	((TextInputWidget) app.current).commandAction(null, new TextBox("", "hi", 9, 0));
	assertEquals("hi", BaseApp.getString("view.2.text", ""));
	app.current.keyPressed(Canvas.KEY_NUM4);
	BaseApp.setProperty("timer.seconds", "1", true);
	app.current.fire();
	// Four seconds outlast the one-second delay set just before fire, so the sound has started and
	// the text is written.
	Thread.sleep(4000);
	assertEquals("playing", BaseApp.getString("view.4.text", ""));
	// past the ad timer the main view comes at once
	app.current.keyPressed(Canvas.KEY_NUM0);
	assertEquals(Widget.class, app.current.getClass());
	app.destroyApp(true);
	assertTrue(Widget.all.isEmpty());
    }
}
