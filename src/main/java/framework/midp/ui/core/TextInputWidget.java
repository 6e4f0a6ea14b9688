/*
 * Lets the user edit this view's text: fire shows a system text box seeded with the stored text,
 * up to 256 characters, and the OK command writes the result back and shows this widget again.
 */
package framework.midp.ui.core;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class TextInputWidget extends Widget implements CommandListener {

    // edit the view's text
    protected void fire() {
	TextBox t = new TextBox("", BaseApp.getString("view." + view + ".text", ""), 256, TextField.ANY);
	t.addCommand(new Command("OK", Command.OK, 1));
	t.setCommandListener(this);
	Display.getDisplay(BaseApp.app).setCurrent(t);
    }

    public void commandAction(Command c, Displayable d) {
	BaseApp.setProperty("view." + view + ".text", ((TextBox) d).getString(), true);
	BaseApp.refresh(this);
    }
}
