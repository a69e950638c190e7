/*
 * Works the play screen: entering both names through forms, the score and its message after Do
 * Magic, and the prompt shown when a name is missing. Each test opens Play from the menu and taps
 * Back until the menu shows again, so the next test's setup can find Play.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.junit.Test;

public class PlayTest {

    /**
     * tapOn compares drawn strings with equals, so the spaces around the label must match what the
     * screen draws.
     */
    private static final String DO_MAGIC = " Do Magic  ";

    private LoveCanvas play;

    @Before
    public void openPlay() throws Exception {
        Phone.start();
        Phone.tapOn("Play");
        play = (LoveCanvas) Phone.current();
    }

    /** Taps "Do Magic" and returns the text of the screen it leads to, its lines joined. */
    private static String doMagic() {
        Phone.tapOn(DO_MAGIC);
        // Joining the lines lets a phrase match even where the screen splits it across drawn
        // strings.
        return Phone.shown().replace("\n", "");
    }

    @Test
    public void twoNamesAndDoMagicShowTheLovePercentage() {
        // Taps two lines of the label's font below the label's middle, which opens the form the
        // name is typed into.
        Phone.tapOn("Enter your name:", 2);
        Phone.type("Alice");
        Phone.command("Ok");
        Phone.tapOn("Enter your partner name:", 2);
        Phone.type("Bob Lovely");
        Phone.command("Ok");
        assertTrue(Phone.shown().contains("Enter your name:\nAlice\nEnter your partner name:\nBob Lovely\n"));

        String result = doMagic();
        assertTrue(Phone.current() instanceof ReaderCanvas);
        assertTrue(result, result.contains("Love Percentage is : 83 "));
        assertTrue(result, result.contains("made for each other"));
        // Do Magic clears both names afterwards.
        assertEquals("", play.name);
        assertEquals("", play.partnerName);

        Phone.tapOn("Back");
        assertSame(play, Phone.current());
        // No Cancel drawn shows that the missing-name prompt is not up.
        assertFalse(Phone.shown().contains("Cancel"));
        Phone.tapOn("Back");
        assertTrue(Phone.current() instanceof MenuCanvas);
    }

    @Test
    public void theScoreIsClampedAndBanded() {
        String[][] cases = {
            // few letter points, long names: below zero, clamped to 20
            {"Lbcdfghijkmn", "Abcdfghijkmn", "Love Percentage is : 20 ", "is not so good"},
            // many points: above 99, clamped to 99
            {"Yuyuyuyu", "Love", "Love Percentage is : 99 ", "made for each other"},
            // 12 points, 60 less the average length 3
            {"Love", "Lo", "Love Percentage is : 57 ", "has even better chances"},
        };
        for (int i = 0; i < cases.length; i++) {
            // Setting the fields directly skips the forms.
            play.name = cases[i][0];
            play.partnerName = cases[i][1];
            String result = doMagic();
            assertTrue(result, result.contains(cases[i][2]));
            assertTrue(result, result.contains(cases[i][3]));
            Phone.tapOn("Back");
        }
        Phone.tapOn("Back");
    }

    @Test
    public void okOnTheMissingNameMessageOpensItsFormOnceAndCancelClosesIt() {
        play.name = "Alice";
        // Do Magic stays on the play screen here and draws a prompt with OK and Cancel instead of
        // a result.
        Phone.tapOn(DO_MAGIC);
        assertSame(play, Phone.current());
        assertTrue(Phone.shown().contains("Cancel"));
        Phone.tapOn("OK");
        Displayable form = Phone.current();
        assertTrue(form instanceof TextInputForm);
        assertEquals("Enter your partner name:", ((TextInputForm) form).get(0).getLabel());
        Phone.type("Bob");
        Phone.command("Ok");
        assertSame(play, Phone.current());
        assertEquals("Bob", play.partnerName);

        play.partnerName = "";
        Phone.tapOn(DO_MAGIC);
        // Cancel only closes the prompt; no form opens.
        Phone.tapOn("Cancel");
        assertSame(play, Phone.current());
        assertFalse(Phone.shown().contains("Cancel"));
        Phone.tapOn("Back");
    }
}
