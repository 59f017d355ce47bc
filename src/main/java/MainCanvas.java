import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen game canvas: runs one screen in a frame loop until the screen is no longer active,
 * and hands it keys and taps as key bits (see GameUtil.keyPressed).
 */
public class MainCanvas extends Canvas implements Runnable {
    final BaseScreen screen;

    MainCanvas(BaseScreen screen) {
        this.screen = screen;
        setFullScreenMode(true);
        new Thread(this).start();
    }

    public void run() {
        while (screen.active) {
            screen.update();
            repaint();
            serviceRepaints();
            try {
                Thread.sleep(80);
            } catch (InterruptedException e) {
                return;
            }
        }
        Run.showMenu();
    }

    protected void paint(Graphics g) {
        screen.drawScreen(g);
    }

    // A held key goes into the first mask at each repeat; a release into the second, once.
    protected void keyRepeated(int keyCode) {
        int bit = keyBit(keyCode);
        if (bit >= 0) {
            screen.handleKey(1 << bit, 0, keyCode);
        }
    }

    protected void keyReleased(int keyCode) {
        int bit = keyBit(keyCode);
        if (bit >= 0) {
            screen.handleKey(0, 1 << bit, keyCode);
        }
    }

    protected void pointerReleased(int x, int y) {
        int bit = screen.regionAt(x, y);
        if (bit >= 0) {
            screen.handleKey(0, 1 << bit, 0);
        }
    }

    private int keyBit(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return 7 + keyCode - KEY_NUM0;
        }
        switch (keyCode) {
            case KEY_STAR:
                return 17;
            case KEY_POUND:
                return 18;
            case -6:
                return 5;
            case -7:
                return 6;
        }
        switch (getGameAction(keyCode)) {
            case UP:
                return 0;
            case DOWN:
                return 1;
            case LEFT:
                return 2;
            case RIGHT:
                return 3;
            case FIRE:
                return 4;
        }
        return -1;
    }
}
