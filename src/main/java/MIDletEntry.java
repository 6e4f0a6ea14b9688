/*
 * Adds an ad screen, custom widget types and a timed on-screen message to the BaseApp framework,
 * and stores layout sizes and the view table as app properties. initLayout writes view.N entries
 * naming widget type strings, and createScreen turns those strings into widgets. switchView keeps
 * pendingView between calls: asking for the main view before the timer-done flag is set shows the
 * ad view first, and the next switch goes to the held view. paintMessage draws the static message
 * only until messageUntil has passed.
 */
import framework.midp.ui.core.AdWidget;
import framework.midp.ui.core.BaseApp;
import framework.midp.ui.core.TextInputWidget;
import framework.midp.ui.core.Widget;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MIDletEntry extends BaseApp {

    // view to show next, kept while the ad screen is displayed
    private int pendingView = NO_VIEW;
    // a temporal string to indicate action
    private static String message = "";
    private static long messageUntil = 0;

    protected final void switchView(int view, int arg) {
        // A non-empty "save" flag has the two selection properties taken first, and the flag is
        // then cleared so this happens once per save.
        if (BaseApp.getString("save", "").length()>0) {
            takeProperty("group.selected");
	    takeProperty("label.selected");
        }
        BaseApp.setProperty("save", "", true);
        int targetView = view;
        // A held view overrides whatever view was asked for, so the switch that follows the ad
        // lands on the main view.
        if (this.pendingView != NO_VIEW) {
            targetView = this.pendingView;
            this.pendingView = NO_VIEW;
	    // The current view is refreshed only while no ad is active.
	    if (!AdWidget.isActive()) BaseApp.refresh(current);
        } else {
            this.pendingView = NO_VIEW;
            // the main view is preceded by the ad view until the timer is done
            if ((view == BaseApp.getInt("view.main", 0)) && (BaseApp.getString("sb.sys.timerdone", "").length()==0)) {
                // Example: asking for the main view with sb.sys.timerdone empty holds it here, and
                // the switch goes to view.ad, which initLayout sets to 1.
                this.pendingView = view;
            }
            if (this.pendingView != NO_VIEW) {
                targetView = BaseApp.getInt("view.ad", 0);
            }
        }
        super.switchView(targetView, arg);
	// promo.url is rewritten on every switch with whatever takeProperty returns for
	// bravo.promo.url.
	BaseApp.setProperty("promo.url", takeProperty("bravo.promo.url"), true);
    }


public final Widget createScreen(String type) {
        Widget m;
// Types are matched by exact string equality. Any unknown type is passed to the base class.
if (type.compareTo("pharo.ex.textinput")==0) {
	  m=new TextInputWidget();
} else if (type.compareTo("app.sound")==0) {
	  m=new SoundWidget();
} else if (type.compareTo("app.timer")==0) {
	  m=new TimerWidget();
} else if (type.compareTo("pharo.ex.ad")==0) {
	  m=new AdWidget();
} else {
	  m=super.createScreen(type);
}

	return m;
}

    public final void initLayout() {
        super.initLayout();
	AdWidget.init();

        // new sizing for views
        int custom_w = BaseApp.screenWidth;
        int custom_h = BaseApp.screenHeight;
        // Percent sizes in steps of ten. With a screen width of 240, szw-10 is 24 and szw-100 is
        // 240.
        for (int i = 10; i <= 100; i += 10) {
	    BaseApp.setProperty("szw-"+i, "" + (custom_w * i / 100), false);
	}
        for (int i = 10; i <= 100; i += 10) {
            BaseApp.setProperty("szh-"+i, "" + (custom_h * i / 100), false);
	}

	Image mi = BaseApp.loadImage("/menu_bg.png", true);
        // title or header
        BaseApp.setProperty("sz-header-w", "" + mi.getWidth(), false);
        BaseApp.setProperty("sz-header-h", "" + mi.getHeight(), false);

        // custom body region
        BaseApp.setProperty("sz-body-x", "4", false);
        // The left margin is doubled by the shift, so width 240 with x 4 gives 232.
        BaseApp.setProperty("sz-body-w", "" + (BaseApp.screenWidth - (BaseApp.getInt("sz-body-x", 0) << 1)), false);
        BaseApp.setProperty("sz-body-y", "" + (mi.getHeight() + 1), false);
        // With a header image 40 high and a screen 320 high, the body starts at 41 and is 320 - 41
        // - 1 = 278 high.
        BaseApp.setProperty("sz-body-h", "" + (BaseApp.screenHeight - BaseApp.getInt("sz-body-y", 0) - 1), false);

        // menu rect

        // adapt to different resolution
        BaseApp.setProperty("sz-menu-y", "" + (mi.getHeight() + BaseApp.getTopOffset()), false);
        mi = BaseApp.loadImage("/menu_bg.png", true);
        // Centres the menu image. A screen 240 wide and an image 200 wide give x = 120 - 100 = 20.
        BaseApp.setProperty("sz-menu-x", "" + ((BaseApp.screenWidth / 2) - (mi.getWidth() / 2)), false);
        BaseApp.setProperty("sz-menu-w", "" + (mi.getWidth()), false);
        BaseApp.setProperty("sz-menu-h", "" + (mi.getHeight()), false);
	
        BaseApp.setProperty("sz-menubottom", "" + (BaseApp.getInt("sz-menu-h", 0)-2), false);
	
        BaseApp.setProperty("sz-menufull-h", "" + (BaseApp.screenHeight - BaseApp.getInt("sz-menu-y", 0) - BaseApp.getTopOffset()), false);

	BaseApp.setProperty("adson","true", true);

	BaseApp.setProperty("img.splash","/splash_free.png", true);
	BaseApp.setProperty("sb.timer","true", true);

	// the views, and the main view's menu
	BaseApp.setProperty("view.ad", "1", false);
	BaseApp.setProperty("view.1", "pharo.ex.ad", false);
	BaseApp.setProperty("view.2", "pharo.ex.textinput", false);
	BaseApp.setProperty("view.3", "app.sound", false);
	BaseApp.setProperty("view.4", "app.timer", false);
	BaseApp.setProperty("ad.url", "http://localhost/promo", false);
	BaseApp.setProperty("view.0.text", "2 Text 3 Sound 4 Timer", false);
    }

    protected final void release() {
        super.release();
        Widget.releaseAll();
    }

    protected final void paintMessage(Graphics g) {
        super.paintMessage(g);
        // The message is shown only while messageUntil lies in the future and the text is not
        // empty.
        if (messageUntil > System.currentTimeMillis()) {
            if (message.length() > 0) {
	        g.setFont(BaseApp.getFont(""));
// paint an outline shadow
                g.setColor(0);
                g.drawString(message, (BaseApp.screenWidth >> 1) - 1, BaseApp.screenHeight - 1, g.BOTTOM | g.HCENTER);
                g.drawString(message, (BaseApp.screenWidth >> 1) + 1, BaseApp.screenHeight + 1, g.BOTTOM | g.HCENTER);
                g.drawString(message, (BaseApp.screenWidth >> 1) - 1, BaseApp.screenHeight + 1, g.BOTTOM | g.HCENTER);
                g.drawString(message, (BaseApp.screenWidth >> 1) + 1, BaseApp.screenHeight - 1, g.BOTTOM | g.HCENTER);
                if (BaseApp.isDimmed()) {
                    g.setColor(196, 196, 196);
                } else {
                    g.setColor(0xffffff);
                }
                g.drawString(message, BaseApp.screenWidth >> 1, BaseApp.screenHeight, g.BOTTOM | g.HCENTER);
            }
        }
    }

}
