/*
 * Loads the program's PNG resources into static fields when an instance is constructed, so any
 * code that reads Images.icon or Images.overlay needs that constructor to have run first. The icon
 * is forced to 30x25 by nearest-neighbour sampling of its pixels. If any load throws, the stack
 * trace is printed and every field after the failing one stays unassigned.
 */
package app;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class Images {

    public static Image menuBarLarge;
    public static Image menuBarSmall;
    public static Image overlay;
    public static Image icon;
    public static Image background;

    public Images() {
        try {
            menuBarLarge = Image.createImage("/menubar1.png");
            menuBarSmall = Image.createImage("/menubar.png");
            Image.createImage("/trans.png");
            overlay = Image.createImage("/trans1.png");
            icon = Image.createImage("/icon.png");
            // the icon is shown at 30x25
            if (icon == null) {
                icon = Image.createImage(30, 25);
            } else if (icon.getHeight() != 25 || icon.getWidth() != 30) {
                // Other sizes are resampled, so the bars that the canvases size from the icon
                // height stay 25 pixels tall.
                icon = getScaledImage(icon, 30, 25);
            }
            background = Image.createImage("/background.png");
            Image.createImage("/buttonLeft.png");
            Image.createImage("/buttonRight.png");
            Image.createImage("/next.png");
            Image.createImage("/prev.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    private static Image getScaledImage(Image src, int dstWidth, int dstHeight) {
        // get the pixels of image
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int[] rgb = new int[srcWidth * srcHeight];
        src.getRGB(rgb, 0, srcWidth, 0, 0, srcWidth, srcHeight);

        // scale the pixels
        int[] pixels = new int[dstWidth * dstHeight];
        int k = 0;
        for (int i = 0; i < dstHeight; i++) {
            // Nearest-neighbour sampling: destination row i reads source row
            // i*srcHeight/dstHeight. Scaling 60x50 down to 30x25, row 3 reads source row 6 and
            // column j reads source column 2j, which is array index 6*60+2j.
            int current_row = i * srcHeight / dstHeight * srcWidth;
            for (int j = 0; j < dstWidth; j++) {
                pixels[k++] = rgb[current_row + j * srcWidth / dstWidth];
            }
        }

        // create image from pixels
        Image dst = Image.createRGBImage(pixels, dstWidth, dstHeight, true);

        // release memory
        System.gc();

        // return the image
        return dst;
    }
}
