import java.io.IOException;
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shared helpers of the screens: the font, images, text wrapping, key bits, the hand arrows, the
 * soft-key labels and their touch zones.
 */
public final class GameUtil {
    public static final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static final int fontHeight = font.getHeight();
    // Text pages are drawn once into an off-screen buffer.
    public static boolean bufferPages = true;
    // [0] is the y range of the bottom bar, whose corners are the soft keys.
    public static final int[][] touchZones = {{290, 320}};
    private static final int[] softKeyCorners = {60, 180};
    private static final String[][] softKeyLabels = {{"Xác nhận", "Trở lại"}, {"Truy cập", "Thoát"}};

    public static int stringWidth(String text) {
        return font.stringWidth(text);
    }

    public static Image loadImage(String name) {
        try {
            return Image.createImage("/" + name + ".png");
        } catch (IOException e) {
            throw new RuntimeException("/" + name + ".png");
        }
    }

    /** Lines no wider than width, broken at '\n' and where a line is full. */
    public static String[] wrapText(String text, int width) {
        Vector lines = new Vector();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                lines.addElement(text.substring(start, i));
                start = i + 1;
            } else if (i > start && font.substringWidth(text, start, i - start + 1) > width) {
                lines.addElement(text.substring(start, i));
                start = i;
            }
        }
        lines.addElement(text.substring(start));
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    /**
     * Whether the bit is set in the mask. Bits: 0 up, 1 down, 2 left, 3 right, 4 fire, 5 left soft
     * key, 6 right soft key, 7 to 16 the digits 0 to 9, 17 '*', 18 '#'.
     */
    public static boolean keyPressed(int mask, int bit) {
        return (mask >> bit & 1) == 1;
    }

    /** Draws one frame of a strip of two frames side by side, its top-left at (x, y). */
    public static void drawHand(Graphics g, Image image, int frame, int x, int y, int frameWidth, int height) {
        g.drawRegion(image, frame * frameWidth, 0, frameWidth, height, 0, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /** 5 for the left soft-key corner of the bottom bar, 6 for the right one, -1 elsewhere. */
    public static byte touchZone(int x, int y) {
        if (y < touchZones[0][0] || y > touchZones[0][1]) {
            return -1;
        }
        if (x < softKeyCorners[0]) {
            return 5;
        }
        return (byte) (x > softKeyCorners[1] ? 6 : -1);
    }

    /** The back label, on the back key's side. */
    public static void drawSoftKeys(Graphics g) {
        drawSoftKey(g, softKeyLabels[0][1], !Settings.swapSoftKeys);
    }

    /** Two labels: type 0 confirm and back, type 1 visit and exit. */
    public static void drawSoftKeys(Graphics g, byte type) {
        drawSoftKey(g, softKeyLabels[type][0], Settings.swapSoftKeys);
        drawSoftKey(g, softKeyLabels[type][1], !Settings.swapSoftKeys);
    }

    private static void drawSoftKey(Graphics g, String label, boolean right) {
        g.setFont(font);
        g.setColor(0xffffff);
        if (right) {
            g.drawString(label, 236, 318, Graphics.BOTTOM | Graphics.RIGHT);
        } else {
            g.drawString(label, 4, 318, Graphics.BOTTOM | Graphics.LEFT);
        }
    }
}
