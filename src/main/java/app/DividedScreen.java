/*
 * Draws a vertically stacked menu of text items below a title bar and above an optional two-label
 * command bar, and tracks which item is selected by key or pointer. setup must run before paint or
 * handleKey, because it stores the items array and derives the row height, the first row's y
 * position (top), the visible row count and the scroll state. handleKey moves selected and shifts
 * scrollY and scrollOffset together, one row at a time. pressPointer only stores a point. The next
 * paint compares that point with each row's bar area and turns a hit row into the selection.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class DividedScreen 
{
    public int selected;
	private int left;
    private int top;    
    private int right;
    private int bottom;
    /**
     * Height of one menu row, which is also the distance between consecutive rows.
     */
    private int itemHeight;
    /**
     * One less than the number of whole rows that fit between top and bottom, so visibleCount + 1
     * rows show at once.
     */
    private int visibleCount;
    /**
     * Index of the first visible row. It always changes in step with scrollY, one itemHeight per
     * row.
     */
    private int scrollOffset;
    /**
     * Y of row 0. It starts at top and becomes smaller as the list scrolls up.
     */
    private int scrollY;
    private Font font;    
    private int textX;
    private String leftLabel;
    private String rightLabel;
    private String[] items;    
	private int pointerX;
	private int pointerY;

    
    public DividedScreen()
    {
        selected = 0;
        itemHeight = 0;
        visibleCount = 0;        
        scrollY = 0;
        scrollOffset = 0;
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        textX = 0;
        leftLabel = "";
        rightLabel = "";
    }

    
    public final void setup(String[] items, int new_left, int new_right, int new_top, int new_bottom, String title, String leftLabel, String rightLabel)
    {        
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.items = items;        
        left = 0;
        right = new_right;
        bottom = new_bottom;
        if(Images.menuBarLarge!= null)
        	itemHeight =Images.menuBarLarge.getHeight() + 4;
        else
    	itemHeight = font.getHeight() + 4;
        // Uses the current value of top, which is 0 on the first call. For example, bottom 320
        // with row height 44 gives 320/44 = 7, so visibleCount ends as 6.
        visibleCount = (bottom - top) / itemHeight ;
        visibleCount--;
        
        int h1 = font.getHeight() + 2;
        // An empty items array makes this integer division throw ArithmeticException.
        int h2 = (bottom - top) / items.length;
                
        // The first row starts at the larger of these two. For example, five items and bottom 320
        // give h2 = 64, and a 14 px font gives h1 = 16, so top = 64.
        if (h1 < h2)
        {
            //Bigger height avoids the clipping.
            top = h2;
        }
        else
        {
            top = h1;
        }
        selected = 0;
        scrollY = top;
        scrollOffset = 0;
        textX = (left + right) / 2;
    }
    
    public final void paint(Graphics g)
    { 
    	//Setting the font.
    	g.setFont(font);
        //Background color of the canvas
        g.setColor(255, 255, 255);
        g.fillRect(left, top, right - left + 1, bottom - top);        
        g.drawImage(Images.background, right/2, bottom/2, Graphics.HCENTER | Graphics.VCENTER);
        g.setColor(0xAA1155);
        g.fillRect(0, 0, MenuCanvas.screenWidth, Images.icon.getHeight()+1);
        g.setColor(0xFFCC33);
        g.drawLine(0,Images.icon.getHeight()+1,MenuCanvas.screenWidth,Images.icon.getHeight()+1);
        g.drawLine(0,Images.icon.getHeight()+2,MenuCanvas.screenWidth,Images.icon.getHeight()+2);
        g.drawImage(Images.icon, 1, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0xFFFFFF);
        g.setFont(AppConstants.boldFont);
        g.drawString(AppConstants.appName, Images.icon.getWidth() + 4, 2, Graphics.TOP | Graphics.LEFT);
        // Limits drawing to the list area so rows do not paint over the title bar.
        g.setClip(left, top, right - left + 1, bottom - top);
		// After a key press the keyboard selection is dropped here, so only a pointer hit inside
		// the loop can set selected again.
		if(MenuCanvas.keyHandled)
			selected = -1;
        for (int i = 0; i < items.length; i++)
        {
        	// A row is highlighted when the stored pointer lies within the large bar's width,
        	// centred on the list, and within the bar's height at that row, or when the row is
        	// already selected. The && pair binds tighter than the final ||.
        	if((pointerX > ((right-left)/2)-(Images.menuBarLarge.getWidth()/2) && pointerX < ((right-left)/2)+(Images.menuBarLarge.getWidth()/2)) && (pointerY > scrollY + i * itemHeight && pointerY < scrollY + i * itemHeight + Images.menuBarLarge.getHeight()) || selected == i)
			{

        		// Each highlighted row overwrites selected, so the last highlighted row in the
        		// loop becomes the selection.
        		selected = i;
        		
        		if(Images.menuBarLarge!= null)
                    g.drawImage(Images.menuBarLarge, textX, scrollY + i
                        * itemHeight, Graphics.TOP | Graphics.HCENTER);
            	else{
            		g.setColor(0xAA1155);
                    g.drawRoundRect(left, scrollY + i * itemHeight,right - left,
                    itemHeight, 3, 3);
            		}
                g.setColor(255, 255, 255);
                g.setFont(AppConstants.boldFont);
                synchronized(this)
                {
                	 // The text sits a quarter of the font height below the row's top edge.
                	 g.drawString(
                             items[i], textX, scrollY + i * itemHeight + (font.getHeight()/4),
                             Graphics.TOP | Graphics.HCENTER);
                }
			}
			else{
				if(Images.menuBarSmall!= null)
	                g.drawImage(Images.menuBarSmall,  textX, scrollY + i * itemHeight,
	                    Graphics.TOP | Graphics.HCENTER);
                g.setColor(255, 255, 255);
                g.setFont(AppConstants.plainFont);
                g.drawString(items[i], textX, scrollY + i * itemHeight + (font.getHeight()/4),
                        Graphics.TOP | Graphics.HCENTER);
			}
                
            //Clipping
            g.setClip(0, 0, right, bottom);
        }
        
        
        g.setColor(0x3399ff);
        //Solid bar behind the two command labels.
        if ((leftLabel.length() > 0) || (rightLabel.length() > 0))
        {
            g.setColor(0xAA1155);
	        g.setFont(MenuCanvas.boldFont);
	        // The bar is one bold-font line plus 2 px high and sits at the very bottom of the
	        // screen. A 2 px accent stripe is painted over its top edge.
	        g.fillRect(0, MenuCanvas.screenHeight - MenuCanvas.boldFont.getHeight() - 2, MenuCanvas.screenWidth, MenuCanvas.boldFont.getHeight()+2);
	        g.setColor(0xFFCC33);
	        g.fillRect(0, MenuCanvas.screenHeight - MenuCanvas.boldFont.getHeight() - 2, MenuCanvas.screenWidth, 2);
	        g.setColor(0xffffff);
        }
        
        if (leftLabel.length() > 0)
        {
	        //Left label
	        g.drawString(leftLabel, 0, bottom, Graphics.BOTTOM | Graphics.LEFT);

        }

        if (rightLabel.length() > 0)
        {
	        //Right label
	        g.drawString(rightLabel, right, bottom, Graphics.BOTTOM | Graphics.RIGHT);
        }
        
        //Restore the default font.
        g.setFont(font);
    }
    
    /**
     * Stores the point only. Nothing changes until the next paint tests it against the rows.
     */
    public final void pressPointer(int paramX,int paramY)
    {
    	this.pointerX = paramX;
    	this.pointerY = paramY;
    	System.out.println("pointerPressed of Divided screen"+this.pointerX+"pressedYY>>>>>>>>>"+this.pointerY);
    }
    
    public final void resetPointer()
    {
    	// Clears the stored point to (0,0).
    	pointerX = pointerY = 0;
    }
    
    
    public final void handleKey(int kc)
    {
        // Key codes other than these four are ignored.
        switch (kc)
        {
        case Canvas.KEY_NUM2:
        case -1: // up
            selected--;

            if (selected < 0)
            {
                // Moving up from the first row wraps to the last one. If the last row is outside
                // the first screenful, the list scrolls to its end. For example, 10 items with
                // visibleCount 6 give scrollOffset 3 and scrollY = top - 3*itemHeight, which shows
                // rows 3 to 9.
                selected = items.length - 1;
                if (selected >= visibleCount)
                {
                    scrollY = top - (items.length - visibleCount -
                                     1) * itemHeight;
                    scrollOffset = items.length - visibleCount - 1;
                }
            }
            else if ((selected < scrollOffset))
            {
                // Scrolls back one row, but only while the list is scrolled down, so scrollY never
                // goes above top.
                if (scrollY < top)
                {
                    scrollOffset--;
                    scrollY += itemHeight;
                }
            }
            break;
        case Canvas.KEY_NUM8:
        case -2: // down
            selected++;

            if (selected > items.length - 1)
            {
                // Wrapping past the last row also resets the scroll to the start.
                selected = 0;
                scrollY = top;
                scrollOffset = 0;
            }
            else if (selected > (visibleCount + scrollOffset))
            {
                scrollY -= itemHeight;
                scrollOffset++;
            }
            break;
            
        }
    }
}
