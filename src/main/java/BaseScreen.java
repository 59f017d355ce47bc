import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game, run by the game canvas: it draws itself, takes keys and taps, and closes by
 * setting active to false.
 */
public abstract class BaseScreen {
    // The layout's literal coordinates are for a 240x320 screen.
    protected final int screenWidth = 240;
    protected final int screenHeight = 320;
    protected boolean active = true;

    public abstract void drawScreen(Graphics g);

    /**
     * Masks of key bits (see GameUtil.keyPressed): keys held down, keys released once, then the key
     * code.
     */
    public abstract void handleKey(int keyPressed, int keyReleased, int gameKey);

    public abstract void update();

    /** The key bit that a tap at (x, y) stands for, or -1. */
    public abstract int regionAt(int x, int y);
}
