/*
 * Breaks text into lines that fit a pixel width by splitting at single spaces and measuring with
 * the given font. A chunk that is exactly "\n" forces a line break. Each stored line keeps its
 * trailing space.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public final class TextWrapper
{
    private String text = "";
    private Font font;
    private int width;
    private Vector lines;

    public final void wrap(String par_text, int par_width, Font par_font)
    {
        // The added space lets the loop find the final word. A null text becomes "null ".
        text = par_text + " ";
        width = par_width;
        font = par_font;
        lines = new Vector();

        int index = text.indexOf(' ');
        String line = "";

        while (index != -1)
        {
            final String chunk = text.substring(0, index);

            text = text.substring(index + 1);
            if (chunk.equalsIgnoreCase("\n"))
            {
                lines.addElement(line);
                line = "";
            }
            else if (font.stringWidth(line + chunk + " ") < width)
            {
                line += chunk + " ";
            }
            else
            {                
                // A word too wide for an empty line is dropped, and an empty line may be stored
                // before it.
                lines.addElement(line);
                line = "";
                if (font.stringWidth(line + chunk + " ") < width)
                    line += chunk + " ";
            }
            index = text.indexOf(' ');
        }
        // A final line made only of spaces is not kept.
        if (line.trim().length() > 0)
            lines.addElement(line);

    }

    public final Vector getLines()
    {
        return lines;
    }
}
