import java.lang.reflect.Field;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Starts Run in MicroEmulator's Headless and plays it as the emulator does: key codes and taps. */
class Phone {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    // What the emulator was asked to show the user, platformRequest's URLs among them.
    static final Vector<String> messages = new Vector<String>();
    private static Run last;
    final Run midlet;
    final Display display;
    final DisplayAccess access;

    static {
        Message.addListener((level, title, text, throwable) -> messages.add(text));
    }

    Phone() throws Exception {
        GameData.smsCount = GameData.registerCount = GameData.buyCountA = GameData.buyCountB = 0;
        GameData.propCounts = new int[2];
        GameData.achievedFlags = 0;
        GameData.progress = new int[14];
        Settings.swapSoftKeys = false;
        Settings.showConfirm = true;
        org.microemu.cldc.sms.Connection.open = false;
        org.microemu.cldc.sms.Connection.sent.clear();
        messages.clear();
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240", "320", "Run"});
        midlet = waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Run && MIDletBridge.getCurrentMIDlet() != last
                ? (Run) MIDletBridge.getCurrentMIDlet() : null);
        last = midlet;
        display = Display.getDisplay(midlet);
        access = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        waitForMenu();
    }

    /** Chooses an entry of Run's List and returns the screen that the game canvas then runs. */
    BaseScreen open(int entry) throws Exception {
        List menu = waitForMenu();
        onUi(() -> {
            menu.setSelectedIndex(entry, true);
            access.commandAction(List.SELECT_COMMAND, menu);
            return null;
        });
        return waitFor(() -> display.getCurrent() instanceof MainCanvas ? ((MainCanvas) display.getCurrent()).screen : null);
    }

    List waitForMenu() throws Exception {
        return waitFor(() -> display.getCurrent() instanceof List ? (List) display.getCurrent() : null);
    }

    void key(int code) throws Exception {
        access.keyPressed(code);
        access.keyReleased(code);
        onUi(() -> null);
    }

    void tap(int x, int y) throws Exception {
        access.pointerPressed(x, y);
        access.pointerReleased(x, y);
        onUi(() -> null);
    }

    Image draw(BaseScreen screen) throws Exception {
        Image image = Image.createImage(240, 320);
        onUi(() -> {
            screen.drawScreen(image.getGraphics());
            return null;
        });
        return image;
    }

    /** The image's pixels, row by row, without alpha. */
    static int[] pixels(Image image) {
        int[] rgb = new int[240 * 320];
        image.getRGB(rgb, 0, 240, 0, 0, 240, 320);
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] &= 0xffffff;
        }
        return rgb;
    }

    /** Waits for the phone to be asked to open the URL. */
    static void waitForRequest(String url) throws Exception {
        waitFor(() -> messages.toString().contains(url) ? "" : null);
    }

    /** Waits for the MIDlet to end: the emulator's launcher takes its place. */
    void waitForExit() throws Exception {
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet ? "" : null);
    }

    /** Runs the call on the emulator's event thread, after the events before it, unless the MIDlet ends. */
    <T> T onUi(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<T>(call);
        display.callSerially(task);
        waitFor(() -> task.isDone() || MIDletBridge.getCurrentMIDlet() != midlet ? "" : null);
        return task.isDone() ? task.get() : null;
    }

    static <T> T waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            T value = condition.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    static Object field(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }
}
