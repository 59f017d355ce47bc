import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

/** The MIDlet: a list of the game's screens; the chosen one runs on the game canvas until it closes. */
public class Run extends MIDlet implements CommandListener {
    private static Run midlet;
    private List menu;

    protected void startApp() {
        midlet = this;
        GameData.load();
        menu = new List("Trò chơi", List.IMPLICIT, new String[] {"Thành tích", "Cách chơi", "Giới thiệu",
                "Đăng ký trò chơi", "Mua đạo cụ nhắc nhở", "Mua đạo cụ sắp xếp lại", "Cửa hàng trò chơi", "Thoát",
                "Đạo cụ"}, null);
        menu.setCommandListener(this);
        showMenu();
    }

    protected void pauseApp() {}

    protected void destroyApp(boolean unconditional) {}

    public void commandAction(Command c, Displayable d) {
        int entry = menu.getSelectedIndex();
        BaseScreen screen;
        switch (entry) {
            case 0:
                screen = new AchieveScreen();
                break;
            case 1:
            case 2:
            case 3:
                // Help pages (modes 0 and 1) and SMS registration (mode 2).
                screen = new GameMenuScreen((byte) (entry - 1), null);
                break;
            case 4:
            case 5:
                // Prop purchase, prop type 1 (hint) or 2 (reshuffle).
                screen = new GameMenuScreen((byte) 3, entry - 3);
                break;
            default:
                // Store and exit prompts (modes 4 and 5), prop overview (mode 6).
                screen = new GameMenuScreen((byte) (entry - 2), null);
        }
        Display.getDisplay(this).setCurrent(new MainCanvas(screen));
    }

    static void showMenu() {
        Display.getDisplay(midlet).setCurrent(midlet.menu);
    }

    static void openUrl(String url) {
        try {
            midlet.platformRequest(url);
        } catch (ConnectionNotFoundException e) {
            System.out.println("platformRequest error: " + url);
        }
    }

    static void exitApp() {
        midlet.destroyApp(true);
        midlet.notifyDestroyed();
    }
}
