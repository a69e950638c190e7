/*
 * Checks the menu that follows the splash, and that About and Help each open a text reader whose
 * drawn Back returns to the menu.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    @Test
    public void theMenuFollowsTheSplash() {
        assertTrue(Phone.current() instanceof MenuCanvas);
        // shown() ends each drawn string with a newline, so this matches the four items drawn one
        // after another in this order.
        assertTrue(Phone.shown().contains("Play\nAbout\nHelp\nExit\n"));
    }

    @Test
    public void aboutShowsTheAboutTextAndBackReturnsToTheMenu() {
        Phone.tapOn("About");
        assertTrue(Phone.current() instanceof TextReaderCanvas);
        assertTrue(Phone.shown().contains("Licence Version 2.0"));
        Phone.tapOn("Back");
        assertTrue(Phone.current() instanceof MenuCanvas);
    }

    @Test
    public void helpScrollsWhenDraggedAndBackReturnsToTheMenu() {
        Phone.tapOn("Help");
        assertTrue(Phone.current() instanceof TextReaderCanvas);
        assertTrue(Phone.shown().contains("It\u2019s very difficult"));
        // Dragging up 100 pixels scrolls the Help text so its first line is no longer drawn.
        Phone.drag(100, 250, 150);
        assertFalse(Phone.shown().contains("It\u2019s very difficult"));
        Phone.tapOn("Back");
        assertTrue(Phone.current() instanceof MenuCanvas);
    }
}
