/*
 * Drives GameMenuScreen through menu entries 1 to 8 with Phone. It checks pages, purchases,
 * prompts and the prop overview through reflected fields, GameData's counters, and the emulator's
 * SMS and URL records. Each test starts from a fresh Phone, whose constructor zeroes the counters,
 * restores Settings and closes the emulator's SMS connection. An SMS is therefore refused until a
 * test sets Connection.open.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

public class GameMenuScreenTest {
    private Phone phone;
    private BaseScreen screen;

    private void open(int entry) throws Exception {
        phone = new Phone();
        screen = phone.open(entry);
    }

    /** The pixels of the text between the title and the page number. */
    private int[] page() throws Exception {
        // Rows 20 to 299 lie between the title and the page number, so only the page text is
        // compared.
        return Arrays.copyOfRange(Phone.pixels(phone.draw(screen)), 240 * 20, 240 * 300);
    }

    private void assertPage(int page) throws Exception {
        assertEquals(page, Phone.field(screen, "pageIndex"));
    }

    /** The text of the screen's wrapped lines in the field. */
    private String text(String field) throws Exception {
        return String.join("", (String[]) Phone.field(screen, field));
    }

    /**
     * Arguments follow the record's order in GameData, with reshuffle props before hint props.
     */
    private void assertCounts(int sms, int registered, int boughtA, int boughtB, int reshuffle, int hint) {
        assertArrayEquals(new int[] {sms, registered, boughtA, boughtB, reshuffle, hint},
                new int[] {GameData.smsCount, GameData.registerCount, GameData.buyCountA, GameData.buyCountB,
                        GameData.propCounts[0], GameData.propCounts[1]});
    }

    @Test
    public void helpPagesTurnOneAtATimeWithinTheText() throws Exception {
        open(1);
        String[] lines = (String[]) Phone.field(screen, "lines");
        assertEquals("", lines[0]);
        // The joined wrapped lines equal the text without its newlines, so wrapping drops only the
        // '\n' characters and loses no others.
        assertEquals(Settings.rulesA.replace("\n", ""), text("lines"));
        for (String line : lines) {
            assertTrue(line, GameUtil.stringWidth(line) <= 220);
        }
        int last = (Integer) Phone.field(screen, "pageCount") - 1;
        assertTrue(last >= 1);
        int[] first = page();
        // LEFT on the first page keeps page 0; UP and DOWN turn pages like LEFT and RIGHT.
        phone.key(Phone.LEFT);
        assertPage(0);
        phone.key(Phone.RIGHT);
        assertPage(1);
        int[] second = page();
        assertFalse(Arrays.equals(first, second));
        // The full page is centred between the title and the page number.
        int top = 0;
        // The first and last rows that differ from the page's first pixel bound the text. Their
        // middle, shifted back by the 20 skipped rows, must lie near y 162, within half a line
        // plus 2 px.
        while (second[top] == second[0]) {
            top++;
        }
        int bottom = second.length - 1;
        while (second[bottom] == second[0]) {
            bottom--;
        }
        assertEquals(162, 20 + (top + bottom) / 2 / 240, GameUtil.fontHeight / 2 + 2);
        phone.key(Phone.UP);
        assertPage(0);
        phone.tap(150, 305); // the right arrow
        assertPage(1);
        // One step more than needed still stops on the last page.
        for (int i = 0; i < last + 1; i++) {
            phone.key(Phone.DOWN);
        }
        assertPage(last);
        phone.tap(80, 305); // the left arrow
        assertPage(last - 1);
        phone.key(Phone.RIGHT_SOFT);
        phone.waitForMenu();
    }

    @Test
    public void registrationTakesOnePaidSmsOrTheCapAndHappensOnce() throws Exception {
        open(3);
        // The refused SMS changes no count.
        phone.key(Phone.LEFT_SOFT); // the emulator refuses sms://: unpaid
        assertCounts(0, 0, 0, 0, 0, 0);
        // Past smsLimit no SMS is sent, and registerCount stays 0 while the text changes to a
        // message.
        GameData.smsCount = 8; // past the cap of 7 messages: free, no SMS
        phone.key(Phone.LEFT_SOFT);
        assertCounts(8, 0, 0, 0, 0, 0);
        assertTrue(text("lines").endsWith("d\u1ecbch v\u1ee5."));
        GameData.smsCount = 0;
        Connection.open = true;
        phone.key(Phone.LEFT_SOFT);
        // A paid SMS raises both counts and is sent as the short code followed by the command; the
        // load below shows the counts were saved.
        assertCounts(1, 1, 0, 0, 0, 0);
        assertEquals("[sms://" + Settings.smsAddress + " " + Settings.smsText + "]", Connection.sent.toString());
        GameData.smsCount = GameData.registerCount = 0;
        GameData.load();
        assertCounts(1, 1, 0, 0, 0, 0);
        // Once registerCount is 1, a second confirm sends nothing and only shows a message.
        phone.key(Phone.LEFT_SOFT); // already registered
        assertCounts(1, 1, 0, 0, 0, 0);
        assertTrue(text("lines").contains("Kh\u00f4ng c\u1ea7n ph\u1ea3i \u0111\u1ec3 l\u1ea1i"));
        assertEquals(1, Connection.sent.size());
    }

    @Test
    public void hintPropsCostOnePaidSmsUpToTheBuyLimitUntilBack() throws Exception {
        open(4);
        phone.key(Phone.LEFT_SOFT); // refused: unpaid
        assertCounts(0, 0, 0, 0, 0, 0);
        Connection.open = true;
        phone.key(Phone.LEFT_SOFT);
        // One paid SMS sets hint props to 30 and buyCountB to 1; a second confirm at that count
        // buys nothing.
        assertCounts(1, 0, 0, 1, 0, 30);
        GameData.propCounts[1] = 0;
        GameData.load();
        assertCounts(1, 0, 0, 1, 0, 30);
        phone.key(Phone.LEFT_SOFT); // at the buy limit
        assertCounts(1, 0, 0, 1, 0, 30);
        assertEquals(1, Connection.sent.size());
        // Going back resets buyCountB to 0 and saves it, as the later load shows.
        phone.key(Phone.RIGHT_SOFT); // back at the limit resets it
        phone.waitForMenu();
        GameData.buyCountB = 1;
        GameData.load();
        assertCounts(1, 0, 0, 0, 0, 30);
    }

    @Test
    public void reshufflePropsTakeOnePaidSmsOrTheCapAndStopAt99() throws Exception {
        open(5);
        phone.key(Phone.LEFT_SOFT); // refused: unpaid
        assertCounts(0, 0, 0, 0, 0, 0);
        GameData.smsCount = 8;
        GameData.propCounts[0] = 80;
        phone.key(Phone.LEFT_SOFT); // past the cap: no SMS
        // Past the cap the reshuffle props rise from 80 but stop at 99, without an SMS.
        assertCounts(8, 0, 0, 0, 99, 0);
        assertEquals(0, Connection.sent.size());
        GameData.smsCount = 0;
        GameData.propCounts[0] = 0;
        Connection.open = true;
        phone.key(Phone.LEFT_SOFT);
        // A paid purchase adds 30 reshuffle props and counts it in buyCountA.
        assertCounts(1, 0, 1, 0, 30, 0);
    }

    @Test
    public void theStorePromptOpensTheStoreAndEndsTheGameOrGoesBack() throws Exception {
        open(6);
        phone.key(Phone.RIGHT_SOFT);
        phone.waitForMenu();
        phone.open(6);
        // Confirm asks the platform to open storeUrl, and then the MIDlet ends.
        phone.key(Phone.LEFT_SOFT);
        Phone.waitForRequest(Settings.storeUrl);
        phone.waitForExit();
    }

    @Test
    public void exitAsksTwiceWhenShowConfirmIsSet() throws Exception {
        open(7);
        phone.key(Phone.RIGHT_SOFT); // back on the first prompt
        phone.waitForMenu();
        screen = phone.open(7);
        phone.key(Phone.LEFT_SOFT);
        // With showConfirm set, the first confirm opens a popup naming the site. Its confirm
        // visits siteUrl and exits; its back key exits without a visit.
        assertTrue(text("popupText").contains("gameworld"));
        phone.key(Phone.LEFT_SOFT); // visit
        Phone.waitForRequest(Settings.siteUrl);
        phone.waitForExit();
        // open builds a new Phone, which restarts the MIDlet after the exit.
        open(7);
        phone.key(Phone.LEFT_SOFT);
        phone.key(Phone.RIGHT_SOFT); // exit
        phone.waitForExit();
    }

    @Test
    public void withoutShowConfirmExitEndsAtOnce() throws Exception {
        phone = new Phone();
        // Set after the constructor, because the constructor resets showConfirm to true.
        Settings.showConfirm = false;
        phone.open(7);
        phone.key(Phone.RIGHT_SOFT);
        phone.waitForMenu();
        phone.open(7);
        phone.key(Phone.LEFT_SOFT);
        phone.waitForExit();
    }

    /** Waits for the slide to the prop to end, then checks the tip shown. */
    private void assertProp(int index) throws Exception {
        // A prop slides in over several frames, so the check waits until the index matches and
        // neither slide flag is set.
        Phone.waitFor(() -> (Byte) Phone.field(screen, "selectedIndex") == index
                && !(Boolean) Phone.field(screen, "movingNext") && !(Boolean) Phone.field(screen, "movingPrev") ? "" : null);
        assertEquals(((String[]) Phone.field(screen, "tips"))[index], text("tipLines"));
    }

    @Test
    public void propOverviewSlidesThroughTheNinePropsBothWays() throws Exception {
        open(8);
        assertProp(0);
        // LEFT from prop 0 wraps to 8, and RIGHT from 8 back to 0.
        phone.key(Phone.LEFT);
        assertProp(8);
        phone.key(Phone.RIGHT);
        assertProp(0);
        // Taps on the right and left hands each step one prop in their direction.
        phone.tap(195, 140); // the right hand
        assertProp(1);
        phone.tap(40, 140); // the left hand
        assertProp(0);
        phone.key(Phone.RIGHT_SOFT);
        phone.waitForMenu();
    }
}
