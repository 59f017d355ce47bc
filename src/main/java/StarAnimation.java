import java.io.DataInputStream;
import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A frame animation: its png holds the frames and its .crd the frame table, a DataInputStream of the
 * frame count and then x, y, width and height of each frame in the png, all shorts.
 */
public class StarAnimation {
    public int frame;
    public int frameCount;
    private Image image;
    private short[][] frames;

    public StarAnimation(String pngPath, String crdPath) {
        try {
            image = Image.createImage(pngPath);
            DataInputStream in = new DataInputStream(getClass().getResourceAsStream(crdPath));
            frameCount = in.readShort();
            frames = new short[frameCount][4];
            for (int i = 0; i < frameCount; i++) {
                for (int j = 0; j < 4; j++) {
                    frames[i][j] = in.readShort();
                }
            }
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(crdPath);
        }
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    /** Steps to the next frame, back to 0 after the last. */
    public void advance() {
        frame = (frame + 1) % frameCount;
    }

    /** Draws the current frame centred on (x, y). */
    public void drawFrame(Graphics g, int x, int y) {
        short[] f = frames[frame];
        g.drawRegion(image, f[0], f[1], f[2], f[3], 0, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }
}
