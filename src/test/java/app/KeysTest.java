/*
 * Drives the menu and play screens by raw key codes instead of taps, checking which screen each
 * key sequence leads to and what it returns to.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;

public class KeysTest {

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    @Test
    public void downAndFireOpenAMenuItemAndTheRightSoftKeyKeepsItSelected() {
        MenuCanvas menu = (MenuCanvas) Phone.current();
        Phone.key(-2);
        Phone.key(-2);
        Phone.key(-5);
        // The Help text shows that the two -2 presses moved from Play to Help, third in the menu's
        // order, and that -5 opened it.
        assertTrue(Phone.shown().contains("It\u2019s very difficult"));
        Phone.key(-7);
        assertSame(menu, Phone.current());
        Phone.shown();
        // Index 2 is Help, counted from Play at 0.
        assertEquals(2, menu.menuScreen.selected);
    }

    @Test
    public void downAndFireOnThePlayScreenOpenTheFormForYourName() {
        Phone.tapOn("Play");
        LoveCanvas play = (LoveCanvas) Phone.current();
        Phone.key(-2);
        Phone.key(-5);
        Displayable form = Phone.current();
        assertTrue(form instanceof TextInputForm);
        assertEquals("Enter your name:", ((TextInputForm) form).get(0).getLabel());
        Phone.command("Back");
        assertSame(play, Phone.current());
        Phone.key(-7);
    }
}
