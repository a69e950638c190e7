/*
 * Full-screen reader for one wrapped block of text, drawn under a title bar and above a bottom bar
 * whose right half is Back. setText wraps the text with TextWrapper and resets the paging state.
 * paint then draws the lines from scrollOffset and, when the text is too long to fit, a scroll
 * bar. Keys, key repeats and drags move the window one line per event. Back switches the display
 * to the owner canvas.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class ReaderCanvas extends Canvas {

    private static Font bodyFont;

    private TextWrapper model;

    private Vector lines;

    private LoveCanvas owner;

    private String text = "";

    private int screenWidth;
    private int screenHeight;

    private int textX = 3;
    private int topY;
    /**
     * The line the cursor sits on. It starts at the last visible row, and scrollDown and scrollUp
     * keep it at scrollOffset + visibleLines - 1, so moving it moves the window.
     */
    private int focusLine;
    private int scrollOffset;
    /**
     * This is lineCount - visibleLines. It is zero or negative when the text fits, and then no
     * scroll bar is drawn.
     */
    private int maxScroll;
    private int visibleLines;
    private int lineCount;
    private Font titleFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private boolean backHighlighted;
    private int pressX, pressY;
    private int releaseX, releaseY;
    private int dragStartY;
    private boolean touchMode = false;

    public ReaderCanvas(LoveCanvas owner) {
        super();
        model = new TextWrapper();
        this.owner = owner;
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        // Images must have been constructed before this canvas, because the icon height sets the
        // top edge of the text.
        bodyFont = MenuCanvas.plainFont;
        topY = Images.icon.getHeight() + 10;
    }

    public final void setText(String text) {
        this.text = text;
        System.gc();
        // The wrap width is the screen width minus 10, so with the 3-pixel left margin the lines
        // end by width - 7, where the 4-pixel scroll bar begins.
        model.wrap(this.text,
                getWidth() - 10, bodyFont);
        lines = model.getLines();
        System.gc();
        lineCount = lines.size();
        System.out.println("Total no. of lines:" + lineCount);
        topY = Images.icon.getHeight() + 10;
        // 70 pixels are reserved for the top and bottom bars. On a 320-pixel screen with a
        // 14-pixel font, (320-70)/16 gives 15 rows.
        visibleLines = (getHeight() - 70) / (bodyFont.getHeight() + 2);
        focusLine = visibleLines - 1;
        maxScroll = lineCount - visibleLines;
        scrollOffset = 0;
    }

    public final void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(Images.overlay, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        /** Paint top bar */
        g.setColor(0xaa1155);
        g.fillRect(0, 0, getWidth(), Images.icon.getHeight() + 1);
        g.setColor(0xffcc33);
        g.drawLine(0, Images.icon.getHeight() + 1, getWidth(), Images.icon.getHeight() + 1);
        g.drawLine(0, Images.icon.getHeight() + 2, getWidth(), Images.icon.getHeight() + 2);
        g.drawImage(Images.icon, 1, 0, Graphics.LEFT | Graphics.TOP);
        g.setColor(0xFFFFFF);
        g.setFont(titleFont);
        g.drawString(AppConstants.appName, Images.icon.getWidth() + 4, 2, Graphics.LEFT | Graphics.TOP);
        /** Paint the page text */
        g.setFont(bodyFont);
        textX = 3;
        topY = Images.icon.getHeight() + 10;
        int ite = 0;
        // Before setText runs, both counts are zero, so the still-null vector is never read. With
        // fewer lines than rows, only lineCount lines are drawn.
        int wrapCount = Math.min(visibleLines, lineCount);
        String line = null;
        int lineIndex = scrollOffset;
        System.out.println("sPreVerticalAdder>>>>>>>>>" + scrollOffset);
        if (maxScroll > 0) {
            System.out.println("sMaximumVerticalAdder>>>>>>>>>" + maxScroll);
            byte barWidth = 4;
            int nTotalScrollBarHeight = visibleLines * (bodyFont.getHeight() + 2);
            // The track is split into maxScroll + 1 steps, one for each possible scrollOffset. For
            // example, 10 rows of 16 pixels and 25 lines give a 160-pixel track, maxScroll 15 and
            // 10-pixel steps, so at offset 15 the thumb starts at topY + 150.
            int sScrollBarHeight = nTotalScrollBarHeight / (maxScroll + 1);
            // The remainder of that division is added to the thumb height, so at the last offset
            // the thumb's bottom reaches the end of the track.
            int sRemainderHeight = nTotalScrollBarHeight % (maxScroll + 1);
            System.out.println("small height: " + sScrollBarHeight + " " + sRemainderHeight);
            g.setColor(0xFFFFFF);
            g.fillRect((getWidth() - barWidth - 3), topY, barWidth, nTotalScrollBarHeight); //white
            g.setColor(0xffcc33);
            g.drawRect((getWidth() - barWidth - 3), topY, barWidth, nTotalScrollBarHeight); //border
            g.setColor(0xaa1155);
            g.fillRect((getWidth() - barWidth - 3), topY + lineIndex * sScrollBarHeight, barWidth, sScrollBarHeight + sRemainderHeight);// thumb
        }
        g.setColor(0x000000);
        while (ite < wrapCount) {
            line = (String) lines.elementAt(lineIndex);
            g.drawString(line, textX, topY, Graphics.LEFT | Graphics.TOP);
            topY = topY + bodyFont.getHeight() + 2;
            ite++;
            lineIndex++;
        }
        g.setClip(0, 0, getWidth(), getHeight());
        /** Paint bottom menu */
        g.setColor(0xaa1155);
        g.setFont(MenuCanvas.boldFont);
        g.fillRect(0, getHeight() - Images.icon.getHeight() - 2, getWidth(), Images.icon.getHeight() + 2);
        if (backHighlighted) {
            g.setColor(0xD31368);
            g.fillRect(getWidth() / 2, getHeight() - Images.icon.getHeight() - 2, getWidth(), Images.icon.getHeight() + 2);
        }
        g.setColor(0xffcc33);
        g.drawLine(getWidth() / 2, getHeight() - Images.icon.getHeight() - 2, getWidth() / 2, getHeight());
        g.setColor(0xFFFFFF);
        g.setColor(0xaa1155);
        g.setFont(MenuCanvas.boldFont);
        g.setColor(0xFFFFFF);
        if (backHighlighted) {
            g.setFont(MenuCanvas.plainFont);
        }
        // With the RIGHT anchor, an x of three quarters of the width plus half the label width
        // centres the label in the right half. On a 240-pixel screen with a 30-pixel label, it
        // spans 165 to 195.
        g.drawString("Back", (getWidth() / 2) + (getWidth() / 4) + (MenuCanvas.boldFont.stringWidth("Back") / 2),
                getHeight() - (Images.icon.getHeight() / 4), Graphics.RIGHT | Graphics.BOTTOM);
    }

    private void scrollDown() {
        if (lineCount > visibleLines) {
            // At the last line the focus stays put, so the window stops at scrollOffset ==
            // maxScroll.
            if (focusLine == lineCount - 1) {
                focusLine = lineCount - 1;
            } else {
                focusLine++;
                if (focusLine >= scrollOffset + visibleLines) {
                    scrollOffset++;
                }
            }
        }
    }

    private void scrollUp() {
        if (lineCount > visibleLines) {
            // On the first window the focus is pinned to the last visible row, so scrollOffset
            // cannot drop below zero.
            if (focusLine == visibleLines - 1) {
                focusLine = visibleLines - 1;
            } else {
                focusLine--;
                if (focusLine < scrollOffset + visibleLines) {
                    scrollOffset--;
                }
            }
        }
    }

    protected final void pointerPressed(int x, int y) {
        touchMode = true;
        pressX = x;
        pressY = y;
        dragStartY = y;
        // The Back area is the right half of the screen below the top of the bottom bar. A press
        // there only highlights it; the action waits for the release.
        if (pressX < getWidth() && pressX > getWidth() / 2 && pressY > getHeight() - Images.icon.getHeight()) {
            backHighlighted = true;

        } else {
            backHighlighted = false;

        }
        if (pressX > 0 && pressX < getWidth() / 2) {
            if (pressY < getHeight() - Images.icon.getHeight()) {
                // touches on the left half of the text area do nothing
            }
        }
        repaint();
    }

    protected final void pointerReleased(int x, int y) {
        pressY = pressX = -10;
        releaseX = x;
        releaseY = y;
        if (releaseX < getWidth() && releaseX > getWidth() / 2 && releaseY > getHeight() - Images.icon.getHeight()) {
            backHighlighted = true;
        } else {
            backHighlighted = false;
        }
        if (releaseX > 0 && releaseX < getWidth() / 2) {
            if (releaseY < getHeight() - Images.icon.getHeight()) {
                // touches on the left half of the text area do nothing
            }
        }
        if (backHighlighted) {
            // Runs the same path as the soft key, which switches the display to the owner.
            // keyPressed also sets touchMode to false before the selection test below.
            keyPressed(-7);
            if (!touchMode) {
                owner.selected = 0;
            } else {
                owner.selected = -1;
            }
            backHighlighted = false;
        }

        repaint();
    }

    protected final void pointerDragged(int x, int y) {
        System.out.println("pressedYY>>>>>>" + pressY);
        System.out.println("DraggedYY>>>>>>" + y);
        if (y > Images.icon.getHeight() + 10 && y < getHeight() - Images.icon.getHeight()) {
            // dragStartY is fixed at the press. Every drag event above that point scrolls down one
            // line and every one at or below it scrolls up, however far the finger moved.
            if (y < dragStartY) {
                scrollDown();
            } else {
                scrollUp();
            }
            System.out.println("upKeyFunction called");
        }
        repaint();
    }

    /**
     * A held key repeats its action without resetting touchMode.
     */
    public final void keyRepeated(int keycode) {
        System.out.println("Appearing in key repeated: ");
        handleKey(keycode);
    }

    private void handleKey(int keycode) {
        switch (keycode) {
            case -1: // up
                scrollUp();
                break;
            case -2: // down
                scrollDown();
                break;
            case -7: // right soft key
                owner.menu.splash.midlet.setScreen(owner);
                if (!touchMode) {
                    System.out.println();
                }
                break;
        }
        repaint();
    }

    public final void keyPressed(int keyCode) {
        touchMode = false;
        handleKey(keyCode);
    }
}
