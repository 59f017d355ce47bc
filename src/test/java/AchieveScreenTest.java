/*
 * Drives the achievements screen, menu entry 0, through Phone, and checks it by reading its fields
 * by reflection and by sampling pixels of a drawn frame. The screen shows four entries at a time,
 * 30 px apart, with their text starting at x 40.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import org.junit.Test;

public class AchieveScreenTest {
    private Phone phone;
    private BaseScreen screen;

    private void open() throws Exception {
        phone = new Phone();
        screen = phone.open(0);
    }

    /** The selected entry, and the row of the four-row window that shows the highlight. */
    private void assertSelected(int selected, int row) throws Exception {
        // The highlight is found by its colour at x 38 in each row's band, at y 79, 109, 139 and
        // 169.
        assertEquals(selected, Phone.field(screen, "selected"));
        int[] rgb = Phone.pixels(phone.draw(screen));
        for (int i = 0; i < 4; i++) {
            assertEquals("row " + i, i == row, rgb[38 + 240 * (79 + 30 * i)] == 0x134359);
        }
    }

    /** Where the text of the row drawn from y ends on the right. */
    private static int textEnd(Image image, int y) {
        int[] rgb = Phone.pixels(image);
        int end = 0;
        for (int row = y; row < y + GameUtil.fontHeight; row++) {
            for (int x = 40; x < 240; x++) {
                // A pixel counts as text when it differs from the row's leftmost pixel, taken as
                // the background.
                if (rgb[x + 240 * row] != rgb[240 * row]) {
                    end = Math.max(end, x + 1);
                }
            }
        }
        return end;
    }

    @Test
    public void theHighlightMovesOneRowPerTapAndTheWindowFollowsItToBothEnds() throws Exception {
        open();
        // The screen opens with entry 2 selected on the third row; moving down past the last row
        // keeps the highlight there and scrolls the window instead.
        assertSelected(2, 2);
        phone.key(Phone.DOWN);
        assertSelected(3, 3);
        // keyRepeated is called directly to imitate a held key, and the empty onUi then waits
        // until the event has been handled.
        phone.access.keyRepeated('8'); // held down
        phone.onUi(() -> null);
        assertSelected(4, 3);
        phone.tap(120, 215); // the lower hand
        assertSelected(5, 3);
        phone.tap(120, 60); // the upper hand
        assertSelected(4, 2);
        // Key '2' moves up like UP: 4 goes to 3 on row 1, then UP gives 2 on row 0.
        phone.key('2');
        phone.key(Phone.UP);
        assertSelected(2, 0);
        phone.key(Phone.UP);
        assertSelected(1, 0);
        for (int i = 0; i < 30; i++) {
            phone.key(Phone.DOWN);
        }
        // Thirty steps stop at the last entry, 28, and at 0, so the selection is clamped rather
        // than wrapped.
        assertSelected(28, 3);
        for (int i = 0; i < 30; i++) {
            phone.key(Phone.UP);
        }
        assertSelected(0, 0);
    }

    @Test
    public void anEntryShowsItsCompletionOrItsCounterOverTheGoal() throws Exception {
        open();
        GameData.achievedFlags = 1;
        GameData.progress[1] = 123;
        Image image = phone.draw(screen);
        // Flag bit 0 marks entry 0 done, and counter 1 at 123 shows as 123 over a goal of 1;
        // widths may differ by 3 px.
        assertEquals(40 + GameUtil.stringWidth(AchieveScreen.titles[0] + "(Hoàn thành)"), textEnd(image, 80), 3);
        assertEquals(40 + GameUtil.stringWidth(AchieveScreen.titles[1] + "(123/1)"), textEnd(image, 110), 3);
    }

    @Test
    public void onlyTheBackSoftKeyClosesOnTheSideThatSettingsGive() throws Exception {
        open();
        // With swapSoftKeys false only bit 6, the right soft key, is back; the swapped case below
        // reverses both sides.
        phone.key(Phone.LEFT_SOFT);
        assertTrue(screen.active);
        phone.tap(230, 310); // the right soft-key corner
        phone.waitForMenu();
        Settings.swapSoftKeys = true;
        screen = phone.open(0);
        phone.key(Phone.RIGHT_SOFT);
        assertTrue(screen.active);
        phone.tap(10, 310); // the left soft-key corner
        phone.waitForMenu();
    }
}
