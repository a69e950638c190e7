/*
 * Runs a MIDlet whose lifecycle depends on the static VservManager.startMainApp flag. While the
 * flag is false, startApp builds a settings table once and passes it, with this MIDlet, to
 * VservManager.showAtStart. Once the flag is true, startApp and pauseApp forward to startMainApp
 * and pauseMainApp instead. destroyApp builds a similar table for showAtEnd, guarded so it runs
 * once. constructorMainApp must run before setScreen, because it assigns the display that
 * setScreen uses.
 */
package app;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class myStartMidlet extends MIDlet 
{
   private Display display;
   private SplashCanvas canvas;
   static Hashtable configHashTable;
   static MIDlet vservMidlet;
   static boolean isStartInstanceRunning = false;
   static boolean isEndInstanceRunning = false;
   
  
   public void startMainApp() 
   {
	  try {
			System.gc();
			
	  		} catch (Exception e) {
	  			e.printStackTrace();
	  		}
   }

    public void pauseMainApp() {

    }

    public void destroyApp(boolean unconditional) {
    	try{
    		// Assigned before the guard, so the static field refers to this instance even when a
    		// repeated call returns early.
    		vservMidlet=this;
    		if(isEndInstanceRunning)
    			return;

       	 isEndInstanceRunning=true;
       	 // Create Hashtable for displaying end/exit ad
       	
      configHashTable = new Hashtable();
      configHashTable.put("staticAdOnlyOnFailure", "false");
      configHashTable.put("zoneId", "YOUR_ZONE_ID");
      configHashTable.put("viewMandatory","true");
      configHashTable.put("staticAdResource", "Your_Resource_Name.Extention"); // additional resource
      configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
      configHashTable.put("staticAdPosition", "0");
      configHashTable.put("staticAdTemplate", "staticAd_end.txt");     
      configHashTable.put("showAds","true");
       	
        // Any Exception thrown while building or showing is printed and swallowed, so destroyApp
        // still returns normally.
        new VservManager(vservMidlet,configHashTable).showAtEnd();   	  	
		
		}catch (Exception e) {
			 	e.printStackTrace();
		}
    }

    public final void setScreen(Displayable screen) {
        // display stays null until constructorMainApp runs, so calling this earlier throws
        // NullPointerException.
        display.setCurrent(screen);
       
    }

    public void pauseApp() {

    	// A pause that arrives before the flag is set does nothing.
    	if(!VservManager.startMainApp)
    		return;
    	 pauseMainApp();

    }

    public void constructorMainApp()
    {
        display = Display.getDisplay(this);
        canvas = new SplashCanvas(this);
        setScreen(canvas);
    }
       
    protected void startApp()
    {
    	if(VservManager.startMainApp)
    	{
    		 startMainApp(); 
    	}
    	else
    	{
    	  
    	   if(isStartInstanceRunning)
              return;
           // Set before the table is built, so a repeated startApp call while the flag is still
           // false returns at the check above instead of creating another VservManager.
           isStartInstanceRunning=true;
    	   //Create Hashtable for displaying start ad
    		
    	    
        configHashTable = new Hashtable();
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("staticAdTemplate", "staticAd_start.txt");
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        configHashTable.put("viewMandatory","true");
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention"); // additional resource
        configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("showAds","true");
    	 	
     	    VservManager vmanager = new VservManager(this,configHashTable);         
            vmanager.showAtStart();
            
       }
    	
    }
     
}
