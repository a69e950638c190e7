package app;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public final class WordWrapper
{
    private String text = "";
    private Font font;
    private Vector lines;
    private int width;

    /**
     * Splits the text at spaces into lines that fit the given width.
     * 
     * @param par_text text to wrap
     * @param par_width maximum line width
     * @param par_font font used to measure the lines
     */
    public final void wrap(String par_text, int par_width, Font par_font)
    {
        // The trailing space lets the last word end like the others. A null par_text is wrapped as
        // "null ".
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
            // "\n" breaks the line only as its own space-delimited word, and can add an empty
            // line.
            if (chunk.equalsIgnoreCase("\n"))
            {
                lines.addElement(line);
                line = "";
            }
            else if (font.stringWidth(line + chunk + " ") < width)
                line += chunk + " ";
            else
            {                
                lines.addElement(line);
                line = "";
                // On a fresh line, a word that is still too wide is skipped and never appears in
                // the result.
                if (font.stringWidth(line + chunk + " ") < width)
                    line += chunk + " ";
            }
            index = text.indexOf(' ');
        }
        if (line.trim().length() > 0)
            lines.addElement(line);

    }


    /**
     * Get the line wrapped text.
     * 
     * @return Vector containing lines.
     */
    public final Vector getLines()
    {
        // This stays null until wrap has run.
        return lines;
    }
}
