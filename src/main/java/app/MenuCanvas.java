/*
 * Shows the main menu through a DividedScreen and routes the chosen entry to the name screen, an
 * info text reader or app exit. It creates the small fonts and the static screen size that other
 * screens read, assigning them before it builds those screens. A touch press sets the static
 * keyHandled flag and a key press clears it, and both this class and LoveCanvas read it to tell
 * touch mode from key mode.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MenuCanvas extends Canvas {
	/**
	 * Set in the constructor and also read by LoveCanvas for its soft-key labels.
	 */
	public static Font plainFont;
	public static Font boldFont;
	public SplashCanvas splash;
	public DividedScreen menuScreen;
	private TextReaderCanvas infoCanvas;
	private LoveCanvas loveCanvas;
	/**
	 * Captured once at construction and used for menu drawing; later size changes do not update
	 * them.
	 */
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * Last menu action chosen in key mode; touch selections leave it unchanged.
	 */
	public static int lastAction = -1;
	private boolean unsupportedSize = false;
	/**
	 * True after a touch press and false after a key press, shared with LoveCanvas.
	 */
	public static boolean keyHandled = false;

	/** Creates a new instance of Menu Canvas */
	public MenuCanvas(SplashCanvas splash) {
		setFullScreenMode(true);
		this.splash = splash;
		screenWidth = getWidth();
		screenHeight = getHeight();
		// Fonts are assigned before the child canvases are built, so they exist when those screens
		// draw.
		plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

		menuScreen = new DividedScreen();
		infoCanvas = new TextReaderCanvas(this);
		loveCanvas = new LoveCanvas(this);
	}
	/** Build Main Menu */
	public final void showMainMenu() {
		menuScreen.setup(AppConstants.menuItems, 0, screenWidth, 0, screenHeight, AppConstants.appName, "", "");
		splash.midlet.setScreen(this);
	}

	public final void paint(Graphics g) {
		if (!unsupportedSize) {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);
			if(Images.background != null){
				g.drawImage(Images.background, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
			}
			g.setFont(plainFont);
			
			// The clip is reset to the full canvas before and after the menu draws, so a clip it
			// sets does not carry over to later drawing.
			g.setClip(0, 0, getWidth(), getHeight());
			menuScreen.paint(g);
			g.setClip(0, 0, getWidth(), getHeight());
		} else {
			g.setFont(AppConstants.regularFont);
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(255,255,255);
			g.drawString("Not supported in this mode", getWidth() / 2, getHeight() / 2 - AppConstants.regularFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
			g.drawString("Please turn into Normal mode", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
		}
	}
	
	/**
	 * Same size rule as LoveCanvas, but kept per instance here.
	 */
	protected final void sizeChanged(int w,int h){
		//show the message depending on the screen mode...
		if(w!=240 && h!=320){
			unsupportedSize = true;
		}else{
			unsupportedSize = false;
		}
	}

	protected final void pointerPressed(final int x, final int y) {
		keyHandled = true; 
		menuScreen.pressPointer(x, y);
		repaint();
	}
	
	protected final void pointerDragged(final int x, final int y) {
		
	}
	
	/**
	 * Clears the press state and acts on the entry menuScreen holds as selected after the press.
	 */
	protected final void pointerReleased(final int x, final int y) {
		menuScreen.resetPointer();
		dispatchAction(menuScreen.selected);
		repaint();
	}
	
	/**
	 * Entry 0 opens the name screen, 1 and 2 put text in the shared reader, 3 ends the app and 5
	 * does nothing.
	 */
	private void dispatchAction(final int selectedAction) {
		if(!keyHandled) {
			lastAction = selectedAction;
		}
		if (selectedAction == 0){
			splash.midlet.setScreen(loveCanvas);
		
		} else if (selectedAction == 1) {

			infoCanvas.setText(AppConstants.aboutText);
			splash.midlet.setScreen(infoCanvas);
		
		} else if (selectedAction == 5) {
			
		} else if (selectedAction == 2) {
			infoCanvas.setText("It\u2019s very difficult to measure how much one loves to his/her beloved. However, you may have magical clue from 'Love Magician', entertaining presentation of ExampleSoft. The Love Magician gives you wonderful answer about a pair.Have you ever wondered if your classmate can become more than a friend? Have you ever felt that your colleague is looking at you in a special way? Tap or enter his/her name together with yours in the Love Magician, and you will find out if it could work out for you or not. So know and enjoy it! \n \n  Navigation in Touch mode: \n  -Tap to enter your name and your partner name and then 'Do Magic' to show result  \n   \n   \n ");
			splash.midlet.setScreen(infoCanvas);
		
		} else if (selectedAction == 3) {
			splash.midlet.destroyApp(true);
		}

	}

	/**
	 * Select keys act on the current entry before handleKey sees the key, so the action uses the
	 * selection from before this key.
	 */
	public final void keyPressed(int keyCode) {
		keyHandled = false;
		switch (keyCode) {
			case -6:
			case -5:
			case '5':
				dispatchAction(menuScreen.selected);
				break;
		}
		menuScreen.handleKey(keyCode);
		repaint();
	}
}
