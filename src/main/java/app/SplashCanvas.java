/*
 * Shows a full-screen splash progress bar that grows by one step on each paint and then hands over
 * to the main menu. The constructor records the screen size, creates the MenuCanvas, loads the
 * background image and starts a Timer that runs RefreshTask after 100 ms and then every 1000 ms.
 * On each paint frameIndex is incremented. Once it reaches stepCount, the timer is cancelled and
 * menu.showMainMenu is called. sizeChanged switches to a message screen for unsupported sizes.
 */
package app;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas extends Canvas
{
    private MenuCanvas menu;
    private static int screenWidth;
    private static int screenHeight;
    private Timer timer;
    private static Image background;
    public myStartMidlet midlet;
    private int frameIndex;
    /**
     * Number of progress steps. Frames 0 to 5 draw the bar, and frame 6 triggers the hand-over.
     */
    private int stepCount;
    private boolean unsupportedSize;  
    

    public SplashCanvas(myStartMidlet midlet)
    {
        frameIndex = 0;
        stepCount = 6;    
        unsupportedSize = false;
        setFullScreenMode(true);
        this.midlet=midlet;
        screenWidth = getWidth();
        screenHeight = getHeight();
        new Images();
        menu = new MenuCanvas(this);
        try {
            // If loading fails, the stack trace is printed and background keeps its previous
            // static value.
            background = Image.createImage("/background.png");
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        if (timer == null)
        {
            timer = new Timer();
            timer.schedule(new RefreshTask(this), 100, 1000);
        }
    }


    public final void paint(Graphics g)
    {
        int width;
        int barY;
        int stepWidth;
        g.setColor(0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        
        if (!unsupportedSize)
        {
        	
	        // After the hand-over the rest of the method still runs, so the bar is drawn once more
	        // and frameIndex keeps growing.
	        if ((frameIndex < 0) || (frameIndex >= stepCount))
	        {
	            //Remove splash screen and load main menu.
	            if (timer != null)
	            {
	                timer.cancel();
	                timer = null;
	            }
	            System.out.println("welcom11111111111");
	            
	            g.drawImage(background, screenWidth/2, screenHeight/2, Graphics.HCENTER | Graphics.VCENTER);
	            menu.showMainMenu();
	            System.out.println("welcom22222222222222");
	    	}
	        
	        width = getWidth() - 20 - 20;
	        barY = getHeight() / 2 - 19;
	        // For a 240 px width, width is 200 and stepWidth is 200/6 + 1 = 34.
	        stepWidth = (width) / stepCount + 1;
	
	        //Draw progress bar
	        g.setColor(0x3090c7);
	
	        g.setColor(0x0eb630);
	        g.drawRect(20, getHeight() / 2 - 19, width, 15);
	        //Progress
	        g.setColor(0xececec);
	        g.fillRect(20, getHeight() / 2 - 19, width, 15);
	
	        g.setColor(0x3888e9);
	        g.setColor(0x0eb630);
	        // The filled length is (stepWidth - 1) * frameIndex. For example, 33 * 6 = 198, which
	        // stays inside the 200 px outline.
	        g.fillRect(20, barY, (stepWidth-1) * frameIndex, 15);
	
	        ++frameIndex;
        }
        else
        {
            g.setFont(AppConstants.regularFont);
            g.setColor(0);
            g.fillRect(0, 0, getWidth(), getHeight());
            //Unsupported mode
            g.setColor(255, 255, 255);
            g.drawString("Not supported in this mode", getWidth() / 2,
                         getHeight() / 2 - AppConstants.regularFont.getHeight(),
                         Graphics.TOP | Graphics.HCENTER);
            g.drawString("Please turn into Normal mode", getWidth() / 2,
                         getHeight() / 2,
                         Graphics.TOP | Graphics.HCENTER);
        }
    }
    
    

    protected final void sizeChanged(int w, int h)
    {
        // The size counts as unsupported only when both dimensions differ from 240 by 320. For
        // example, 240 by 400 is still accepted.
        if (w != 240 && h != 320)
        {
            unsupportedSize = true;
            return;
        }
        else
        {
            unsupportedSize = false;
            screenWidth = getWidth();
            screenHeight = getHeight();
        }
    }
    
   
    public final void refresh()
    {
        // repaint only queues a paint request. The frame advances when the platform calls paint.
        repaint();
    }  
    
   

   
}
