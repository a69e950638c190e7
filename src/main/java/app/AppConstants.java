/*
 * Holds shared, statically initialized UI values: monospace fonts in several styles and sizes, the
 * four main menu labels, and the about-screen text. Everything is set once in the static
 * initializer when the class is first loaded, so callers read the fields directly.
 */
package app;

import javax.microedition.lcdui.Font;

public final class AppConstants {

    /**
     * Not final, but aboutText copies its value during class initialization, so assigning it later
     * does not change aboutText.
     */
    public static String appName = "Love Magician";
    public static final Font plainFont;
    public static final Font boldFont;
    public static final Font smallFont;
    public static final Font regularFont;
    public static final Font underlineFont;
    /**
     * Fixed length of four; the static initializer fills indices 0 to 3 in display order.
     */
    public static final String[] menuItems = new String[4];

    public static final String aboutText;

static {

        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);
        plainFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        boldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        smallFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        regularFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        underlineFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_UNDERLINED, Font.SIZE_MEDIUM);

        menuItems[0] = "Play";
              menuItems[1] = "About";
              menuItems[2] = "Help";
              menuItems[3] = "Exit";

        // Lines end with newline characters and are indented by four spaces; the trailing blank
        // lines pad the text.
        aboutText = " \n" +
                                "    "+ appName+" \n" +
                                "    Licence Version 2.0 \n" +
                                "    Powered by Sample Studio \n" +
                                "     \n" +
                                "    Email: info@studio.example \n" +
                                "    Website: www.studio.example  \n" +
                                "     \n" +
                                "    Copyright(c)2012 \n" +
                                "    All Rights Reserved \n" +
                                "     \n" +
                                "     \n" +
                                "     \n" +
                                "    ";
    }
}
