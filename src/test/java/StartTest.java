/*
 * Opens each of the nine entries in turn on one Phone, draws its screen, presses the right soft
 * key, then waits for the menu before moving on.
 */
import org.junit.Test;

public class StartTest {
    @Test
    public void everyEntryOfTheListOpensItsScreenAndBackBringsTheListBack() throws Exception {
        Phone phone = new Phone();
        for (int entry = 0; entry < 9; entry++) {
            BaseScreen screen = phone.open(entry);
            Thread.sleep(250);
            phone.draw(screen);
            phone.key(Phone.RIGHT_SOFT);
            phone.waitForMenu();
        }
    }
}
