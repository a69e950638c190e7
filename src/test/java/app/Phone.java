package app;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.device.ui.CommandUI;

/** Runs the MIDlet in MicroEmulator headless, at 240x320, and works it as a person at the phone would. */
final class Phone {

    /**
     * Static, so every test class in the JVM shares one running MIDlet and whatever screen the
     * last test left.
     */
    private static boolean started;

    /** The MIDlet's own display: while Exit ends the MIDlet, MicroEmulator would make a new one for it. */
    private static Display display;

    /** Starts the MIDlet once in this JVM and waits until the splash has handed over to the menu. */
    static synchronized void start() throws Exception {
        if (!started) {
            // Tap and drag coordinates in the tests assume this 240x320 screen.
            Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "app.myStartMidlet"});
            started = true;
            display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
            // Waits at most 300 × 100 ms = 30 s and does not fail on a timeout. A slow start shows
            // up later as a failed assertion.
            for (int i = 0; i < 300 && !(MIDletBridge.getCurrentMIDlet() instanceof myStartMidlet && current() instanceof MenuCanvas); i++) {
                Thread.sleep(100);
            }
        }
    }

    private static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Runs the task on the event thread after all that is queued there, and waits for it. */
    static void onEventThread(final Runnable task) {
        final CountDownLatch done = new CountDownLatch(1);
        // An array, so the anonymous task can hand back what it threw.
        final Throwable[] failure = new Throwable[1];
        display.callSerially(new Runnable() {
            public void run() {
                try {
                    task.run();
                } catch (Throwable t) {
                    failure[0] = t;
                }
                done.countDown();
            }
        });
        try {
            // Fails after 51 waits of 100 ms, about 5.1 s, without the task finishing.
            for (int i = 0; !done.await(100, TimeUnit.MILLISECONDS); i++) {
                if (!(MIDletBridge.getCurrentMIDlet() instanceof myStartMidlet)) {
                    // The task never ran and nothing is reported. Callers such as paint then see
                    // nothing drawn.
                    return; // the MIDlet has ended, and its event thread with it
                }
                if (i == 50) {
                    throw new AssertionError("the event thread no longer runs");
                }
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }

    /** Waits until the screen changes and the events they queue in turn have run. */
    static void settle() {
        // Three rounds cover chains of events up to three steps deep. A deeper chain can still be
        // pending on return.
        for (int i = 0; i < 3; i++) {
            onEventThread(new Runnable() {
                public void run() {
                }
            });
        }
    }

    static Displayable current() {
        settle();
        return display.getCurrent();
    }

    /** A tap: press, let the screen paint, release. */
    static void tapAt(int x, int y) {
        access().pointerPressed(x, y);
        settle();
        access().serviceRepaints();
        access().pointerReleased(x, y);
        settle();
    }

    /** Taps the middle of the first place the current screen draws this text, moved down by the given lines. */
    static void tapOn(String text, int linesBelow) {
        Vector drawn = paint();
        for (int i = 0; i < drawn.size(); i++) {
            Drawn d = (Drawn) drawn.elementAt(i);
            if (d.text.equals(text)) {
                // Moves down by whole lines of the label's font. With a font 20 pixels high, 2
                // lines tap 40 pixels below the label's middle.
                tapAt(d.x, d.y + linesBelow * d.font.getHeight());
                return;
            }
        }
        // Lists what is on the screen to make the failure readable. This repaints the screen once
        // more.
        throw new AssertionError("not on the screen: " + text + " in " + shown());
    }

    static void tapOn(String text) {
        tapOn(text, 0);
    }

    static void drag(int x, int fromY, int toY) {
        // Press, drag and release are queued with no settle between them, so the screen sees them
        // back to back.
        access().pointerPressed(x, fromY);
        access().pointerDragged(x, toY);
        access().pointerReleased(x, toY);
        settle();
    }

    static void key(int keyCode) {
        access().keyPressed(keyCode);
        access().keyReleased(keyCode);
        settle();
    }

    /** Types the text into the focused field through the emulator's input method. */
    static void type(final String text) {
        onEventThread(new Runnable() {
            public void run() {
                ((J2SEInputMethod) DeviceFactory.getDevice().getInputMethod()).clipboardPaste(text);
            }
        });
    }

    /** Chooses the current screen's command with this label, as its soft key does. */
    static void command(String label) {
        Vector commands = access().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command c = ((CommandUI) commands.elementAt(i)).getCommand();
            // Labels must match exactly, and the first match wins.
            if (c.getLabel().equals(label)) {
                // current() settles first, so the command goes to the screen as it stands once
                // pending events have run.
                access().commandAction(c, current());
                settle();
                return;
            }
        }
        throw new AssertionError("no command " + label);
    }

    /** The strings the current screen draws, a line each. */
    static String shown() {
        Vector drawn = paint();
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < drawn.size(); i++) {
            text.append(((Drawn) drawn.elementAt(i)).text).append('\n');
        }
        return text.toString();
    }

    /** A string a screen draws, with the middle of its box and its font. */
    private static final class Drawn {
        final String text;
        final int x;
        final int y;
        final Font font;

        Drawn(String text, int x, int y, int anchor, Font font) {
            int w = font.stringWidth(text);
            int h = font.getHeight();
            this.text = text;
            // HCENTER is checked before RIGHT, and anything else counts as LEFT. Text 60 wide
            // anchored LEFT at x = 10 gives 40. Anchored RIGHT at x = 100 it gives 70.
            this.x = (anchor & Graphics.HCENTER) != 0 ? x : (anchor & Graphics.RIGHT) != 0 ? x - w / 2 : x + w / 2;
            // Only BOTTOM is handled; every other anchor, BASELINE included, is taken as the top
            // of the box.
            this.y = (anchor & Graphics.BOTTOM) != 0 ? y - h / 2 : y + h / 2;
            this.font = font;
        }
    }

    /** Paints the current screen and keeps each string it draws. */
    private static Vector paint() {
        final Vector drawn = new Vector();
        // Only drawString records anything. The drawing calls overridden here do nothing, so a
        // paint leaves no pixels.
        final Graphics g = new Graphics() {
            // Strings drawn before any setFont are measured with the default font.
            private Font font = Font.getDefaultFont();

            public void drawString(String s, int x, int y, int anchor) {
                drawn.addElement(new Drawn(s, x, y, anchor, font));
            }

            public void setFont(Font f) {
                font = f;
            }

            public void setColor(int rgb) {
            }

            public void setClip(int x, int y, int w, int h) {
            }

            public void drawImage(Image img, int x, int y, int anchor) {
            }

            public void drawLine(int x1, int y1, int x2, int y2) {
            }

            public void drawRect(int x, int y, int w, int h) {
            }

            public void fillRect(int x, int y, int w, int h) {
            }

            public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) {
            }

            public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) {
            }
        };
        onEventThread(new Runnable() {
            public void run() {
                // Painted on the event thread after queued events, so the screen state it reads
                // has settled.
                access().paint(g);
            }
        });
        return drawn;
    }
}
