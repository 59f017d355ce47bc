/*
 * Draws an achievements screen: stacked background panels and title images, star lines that sweep
 * along the top and bottom rules with a sparkle at their exit end, a four-row scrolling window
 * over the achievement titles with completion or progress text, bobbing hand images, and the
 * selected achievement's wrapped description. All animation state advances inside drawScreen, so
 * it moves once per drawn frame. handleKey moves the selection and scroll window together and
 * clears active when the layout's back key is released. regionAt maps touches on two bands near
 * the hands to regions 0 and 1, and defers elsewhere to GameUtil.touchZone.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AchieveScreen extends BaseScreen {
    /**
     * Holds the first row's x and y, the highlight width, and the row height, so row i is drawn at
     * y = 80 + 30 * i.
     */
    private final int[] listRect = {40, 80, 160, 30};
    /**
     * Holds the task text's x, its y, and the wrap width passed to GameUtil.wrapText.
     */
    private final int[] taskRect = {30, 220, 180};
    /**
     * Bob offsets, one per frame: the upper hand rises by the value and the lower hand drops by
     * it.
     */
    private final int[] handBob = {1, 1, 2, 2, 3, 3};
    private byte handFrame;
    private TextRenderer textRenderer;
    /**
     * handleKey keeps selected minus scroll within 0..3, which is always one of the four visible
     * rows.
     */
    private int selected; // Selected list index
    private int scroll;   // Scroll offset
    private Image hand = null;
    private int handHalfWidth;
    private int handHeight;
    private Image[] rectImages; // 3 panels: top, middle, bottom
    /**
     * These two heights stack the three panels directly below one another.
     */
    private int firstRectHeight;
    private int secondRectHeight;
    private Image[] titleImages = null;
    private Image backImage = null;
    private final int[][] titlePos = {{84, 11}, {33, 51}};
    /**
     * Horizontal clip bounds for both star lines, 190 pixels wide.
     */
    private final int[] starRange = {24, 214};
    private int starWidth;
    private StarAnimation starAnim = null;
    private Image starLine = null;
    /**
     * starPosA moves right along the top rule and starPosB moves left along the bottom one.
     */
    private int starPosA, starPosB;
    /**
     * True while the sparkle animation is playing.
     */
    private boolean starActive;
    /**
     * Vertical touch bands for regions 0 and 1; both share the horizontal band in xRange.
     */
    private final int[][] clickRanges = {{45, 70}, {205, 230}};
    private final int[] xRange = {20, 220};
    /**
     * Target per achievement index, shown as the denominator of the progress text; its length
     * bounds both selection and scroll.
     */
    public static final int[] goals = {7, 1, 50, 100, 1, 30, 1, 30, 1, 30, 1, 30, 1, 30, 1, 30, 100, 300, 3000, 15, 25, 20, 40, 0, 2000, 5000, 10000, 1, 20};
    /**
     * Indexed in parallel with goals and descriptions.
     */
    public static final String[] titles = {"Màu sắc đá quý", "B\u01b0\u01a1\u0301c mới làm quen", "Tiêp lên cho mọi người", "Gravel vua", "Desperate nước", "Hãy nỗ lực liên tục", "Bom mới làm quen", "Pieces", "Sét mới làm quen", "Sấm sét", "Light chuỗi làm quen", "Làm dịu", "Prompt mới làm quen", "Prompt ít người trợ giúp", "Ice-phá mới làm quen", "Ice-breaking Masters", "Loại bỏ của Nova", "Loại bỏ của Homo habilis", "Loại bỏ những người điên", "Melatonin", "Brain vàng", "Siêu combo", "Vũ khí hạt nhân", "Cổ điển người chơi", "S\u01b0\u0323 b\u0103\u0301t \u0111\u00e2\u0300u", "Độc quyền", "Big Spender", "Thách thức mới làm quen", "Final cu\u00f4\u0301i "};
    public static final String[] descriptions = {"Mở tất cả các màu đá quý", "Loại bỏ các đá 1", "Loại bỏ đá 50", "Loại bỏ đá 100", "Tự động sắp xếp lại 1", "Hệ thống tự động lại, xếp hạng 30", "1 - sử dụng bom", "Việc sử dụng bom 20 lần", "Hội a\u0301nh đèn flash 1", "Vượt qua đèn flash 20 lần", "Ánh sáng dây chuyền 1", "Ánh sáng chuỗi 20", "Sử dụng nhắc nhở một", "Lời khuyên về sử dụng 20 lần", "Sử dụng quả cầu lửa 1", "Fireball 20 lần", "Loại bỏ các loại đá quý 100", "Loại bỏ các loại đá quý 300", "Loại bỏ những viên đá quý của 3000", "Liên tiếp 15 Mẹo off", "Trong 25 off không sử dụng để nhắc nhở", "Dùng một lần để loại bỏ 20 viên đá quý", "Dùng một lần để loại bỏ 40 viên đá quý", "Tất cả các chế độ cổ điển qua", "Chế độ thời gian để đạt được 2000 điểm", "Chế độ thời gian để đạt tới 5000 điểm", "Chế độ thời gian để đạt được 10.000 điểm", "Thách thức chế độ hoàn thành một", "Thách thức chế độ để hoàn thành 20 off"};

    public AchieveScreen() {
        starAnim = new StarAnimation("/aniStar.png", "/aniStar.crd");
        starLine = GameUtil.loadImage("starLine");
        starWidth = starLine.getWidth();
        // Starts the top line fully left of the clip so that it slides in.
        starPosA = starRange[0] - starWidth;
        starPosB = starRange[1];
        backImage = GameUtil.loadImage("button/back");
        hand = GameUtil.loadImage("achieve/hand");
        handHalfWidth = hand.getWidth() / 2;
        handHeight = hand.getHeight();
        titleImages = new Image[2];
        for (byte i = 0; i < titleImages.length; i++) {
            titleImages[i] = GameUtil.loadImage(new StringBuffer("achieve/title").append(i).toString());
        }

        rectImages = new Image[3];
        for (byte i = 0; i < rectImages.length; i++) {
            rectImages[i] = GameUtil.loadImage(new StringBuffer("achieve/rect").append(i).toString());
        }
        firstRectHeight = rectImages[0].getHeight();
        secondRectHeight = rectImages[1].getHeight();
        textRenderer = new TextRenderer();
        scroll = 0;
        // Starts with the highlight on the third visible row.
        selected = 2;
    }

    @Override
    public final void drawScreen(Graphics g) {
        // Anchor 20 is TOP|LEFT; the anchors 36 and 40 used later are BOTTOM|LEFT and
        // BOTTOM|RIGHT.
        g.drawImage(rectImages[0], 0, 0, 20);
        g.drawImage(rectImages[1], 0, firstRectHeight, 20);
        g.drawImage(rectImages[2], 0, firstRectHeight + secondRectHeight, 20);
        g.drawImage(titleImages[0], titlePos[0][0], titlePos[0][1], 0);
        g.drawImage(titleImages[1], titlePos[1][0], titlePos[1][1], 0);

        g.setClip(starRange[0], 43, starRange[1] - starRange[0], 1);
        g.drawImage(starLine, starPosA, 43, 0);
        g.setClip(starRange[0], 285, starRange[1] - starRange[0], 1);
        g.drawImage(starLine, starPosB, 285, 0);
        g.setClip(0, 0, screenWidth, screenHeight);

        // Both lines move 5 pixels per frame, and both reset together once the top line passes the
        // right bound.
        starPosB -= 5;
        starPosA += 5;
        if (starPosA >= starRange[1]) {
            starPosA = starRange[0] - starWidth;
            starPosB = starRange[1];
        }
        // Starts the sparkle when the top line's midpoint crosses the right bound; the starActive
        // check keeps it from restarting on each of the following frames.
        if (!starActive && starPosA + starWidth / 2 > starRange[1]) {
            starActive = true;
            starAnim.setFrame(0);
        }
        // Ends the sparkle on its last frame, before that frame is drawn.
        if (starAnim.frame == starAnim.frameCount - 1) {
            starActive = false;
        }
        if (starActive) {
            // Sparkles appear where each line exits: the right end of the top rule and the left
            // end of the bottom rule.
            starAnim.drawFrame(g, starRange[1], 43);
            starAnim.drawFrame(g, starRange[0], 285);
            starAnim.advance();
        }

        g.setColor(0x134359);
        // Highlight bar; for example, selected 5 with scroll 3 gives y = 80 + 30 * 2 - 2 = 138 and
        // height 30 / 2 + 8 = 23.
        g.fillRect(listRect[0] - 2, listRect[1] + listRect[3] * (selected - scroll) - 2, listRect[2] + 6, listRect[3] / 2 + 8);
        // Because scroll never exceeds goals.length - 4, index stays within 0..28.
        for (int i = 0; i < 4; i++) {
            int index = scroll + i;
            int x = listRect[0];
            int y = listRect[1] + listRect[3] * i;
            StringBuffer buffer = new StringBuffer(titles[index]);
            // Bit index of achievedFlags marks that achievement as completed.
            if ((GameData.achievedFlags >> index & 1) == 1) {
                buffer.append("(Hoàn thành)");
                textRenderer.draw(g, buffer.toString(), 0xffffff, x, y, 20);
            } else {
                // type chooses which GameData.progress counter feeds the fraction, and related
                // achievements share one; 0 means no fraction is shown. For example, index 5 shows
                // progress[2]/30.
                int type = 0;
                switch (index) {
                    case 0:
                        buffer.append("Ti\u00ea\u0301p");
                        break;
                    case 1:
                    case 2:
                    case 3:
                        type = 1;
                        break;
                    case 4:
                    case 5:
                        type = 2;
                        break;
                    case 6:
                    case 7:
                        type = 3;
                        break;
                    case 8:
                    case 9:
                        type = 4;
                        break;
                    case 10:
                    case 11:
                        type = 5;
                        break;
                    case 12:
                    case 13:
                        type = 6;
                        break;
                    case 14:
                    case 15:
                        type = 7;
                        break;
                    case 16:
                    case 17:
                    case 18:
                        type = 8;
                        break;
                    case 19:
                    case 20:
                        type = 9;
                        break;
                    case 21:
                    case 22:
                        type = 10;
                        break;
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                        buffer.append("Ti\u00ea\u0301p");
                        break;
                    case 27:
                    case 28:
                        type = 13;
                        break;
                }
                if (type != 0) {
                    buffer.append("(");
                    buffer.append(GameData.progress[type]);
                    buffer.append("/");
                    buffer.append(goals[index]);
                    buffer.append(")");
                }
                textRenderer.draw(g, buffer.toString(), 0xA0A0A0, x, y, 20);
            }
            buffer.delete(0, buffer.length() - 1);
        }
        // Both hands share x 116; the third argument distinguishes the upper one (0) from the
        // lower one (1).
        GameUtil.drawHand(g, hand, 0, 116, 62 - handBob[handFrame], handHalfWidth, handHeight);
        GameUtil.drawHand(g, hand, 1, 116, 207 + handBob[handFrame], handHalfWidth, handHeight);
        // Cycles through the six bob offsets.
        handFrame++;
        if (handFrame > handBob.length - 1) {
            handFrame = 0;
        }
        // Prefixes a label to the selected description, then wraps it to 180 pixels at the task
        // position.
        textRenderer.draw(g, GameUtil.wrapText(new StringBuffer("Nhi\u00ea\u0323m vu\u0323:").append(descriptions[selected]).toString(), taskRect[2]), 0xffffff, 2, taskRect[0], taskRect[1], 20);
        // The back image goes to the bottom-left corner when soft keys are swapped and to the
        // bottom-right otherwise.
        if (Settings.swapSoftKeys) {
            g.drawImage(backImage, 4, screenHeight - 4, 36);
        } else {
            g.drawImage(backImage, screenWidth - 4, screenHeight - 4, 40);
        }
    }

    @Override
    public final void handleKey(int keyPressed, int keyReleased, int gameKey) {
        // Either a press or a release of codes 0 or 9 moves the selection up, clamped at 0.
        if (GameUtil.keyPressed(keyPressed, 0) || GameUtil.keyPressed(keyPressed, 9) ||
            GameUtil.keyPressed(keyReleased, 0) || GameUtil.keyPressed(keyReleased, 9)) {
            selected--;
            if (selected < 0) selected = 0;
            // Scrolls up only when the selection leaves the top of the four-row window.
            if (selected - scroll < 0) {
                scroll--;
                if (scroll < 0) scroll = 0;
            }
        }
        if (GameUtil.keyPressed(keyPressed, 1) || GameUtil.keyPressed(keyPressed, 15) ||
            GameUtil.keyPressed(keyReleased, 1) || GameUtil.keyPressed(keyReleased, 15)) {
            selected++;
            if (selected > goals.length - 1) selected = goals.length - 1;
            // Scrolls when the selection passes the fourth row; for example, moving from selected
            // 3 to 4 with scroll 0 gives 4 - 0 > 3, so scroll becomes 1.
            if (selected - scroll > 3) {
                scroll++;
                if (scroll > goals.length - 4) scroll = goals.length - 4;
            }
        }
        // Returns unless the back key for the current layout was released: code 6 normally, code 5
        // when soft keys are swapped.
        if ((Settings.swapSoftKeys || !GameUtil.keyPressed(keyReleased, 6)) &&
            (!Settings.swapSoftKeys || !GameUtil.keyPressed(keyReleased, 5))) return;
        active = false;
    }

    @Override
    public final void update() {}

    @Override
    public final int regionAt(int x, int y) {
        int region;
        // The top band is tested first; touches outside both bands fall through to the shared
        // touch zones.
        if (x >= xRange[0] && x <= xRange[1] && y >= clickRanges[0][0] && y <= clickRanges[0][1]) {
            region = 0;
        } else if (x >= xRange[0] && x <= xRange[1] && y >= clickRanges[1][0] && y <= clickRanges[1][1]) {
            region = 1;
        } else {
            region = GameUtil.touchZone(x, y);
        }
        return region;
    }
}
