/*
 * Stand-in for the Vserv ad SDK's VservManager: an ad service is not rebuilt here.
 * It shows no ad; it only hands control on as the SDK does once its ad is done.
 */
package app;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public static boolean startMainApp = false;

    private MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    /** After the start ad: the MIDlet builds and starts its own screens. */
    public void showAtStart() {
        startMainApp = true;
        ((myStartMidlet) midlet).constructorMainApp();
        ((myStartMidlet) midlet).startMainApp();
    }

    /** After the end ad: the MIDlet ends. */
    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
