import javax.microedition.lcdui.Graphics;

/** Draws a string, or a block of lines one under another, in the game's font. */
public class TextRenderer {
    public void draw(Graphics g, String text, int color, int x, int y, int anchor) {
        g.setFont(GameUtil.font);
        g.setColor(color);
        g.drawString(text, x, y, anchor);
    }

    public void draw(Graphics g, String[] lines, int color, int lineGap, int x, int y, int anchor) {
        draw(g, lines, color, lineGap, x, y, anchor, 0, lines.length);
    }

    /**
     * Draws lines[from..to), to may pass the end. Anchor 3 (HCENTER | VCENTER) centres the whole
     * block on (x, y), each line centred.
     */
    public void draw(Graphics g, String[] lines, int color, int lineGap, int x, int y, int anchor, int from, int to) {
        if (to > lines.length) {
            to = lines.length;
        }
        int step = GameUtil.fontHeight + lineGap;
        if ((anchor & Graphics.VCENTER) != 0) {
            // drawString refuses VCENTER: start the block half its height higher.
            y -= (to - from) * step / 2;
            anchor = anchor - Graphics.VCENTER + Graphics.TOP;
        }
        for (int i = from; i < to; i++) {
            draw(g, lines[i], color, x, y + (i - from) * step, anchor);
        }
    }
}
