/*
 * Checks that tapping Exit on the menu ends the MIDlet.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    @Test
    public void exitEndsTheMidlet() {
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof myStartMidlet);
        Phone.tapOn("Exit");
        // Phone starts the MIDlet once per JVM, so it stays ended for later tests there.
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof myStartMidlet);
    }
}
