/*
 * Runs the name-entry screen: it paints two input rows and a centered button, tracks the
 * highlighted item from keys or touch, and on the button scores the two names and shows a matching
 * verdict in a reader screen. The selection lives in selected, and paint itself rewrites it from
 * the last pointer position, so a touch only works if a repaint runs between press and release. An
 * empty-name alert is the messageShown flag drawn by paint, which also records the missing field
 * for the select key. The static MenuCanvas.keyHandled flag tells whether keys or touch were used
 * last.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class LoveCanvas extends Canvas {
	public MenuCanvas menu;
	/**
	 * Highlighted item: -1 none, 0 and 1 the name rows, 2 the button; keys wrap it within 0..2 and
	 * paint may overwrite it from the pointer.
	 */
	public int selected = -1;
	/**
	 * Set when the button is activated with a name empty; paint then draws the alert, and the next
	 * select or back input clears it.
	 */
	private boolean messageShown = false;
	/**
	 * Index into labels of the first empty field, written by paint while the alert is up and used
	 * by the select key to reopen that field's input.
	 */
	private byte errorIndex;
	public String name = "";
	public String partnerName = "";
	private String labels[] = {"Enter your name:", "Enter your partner name:", " Do Magic  "};
	private boolean tapHandled = false;
	/**
	 * Static, so one value is shared by every instance; sizeChanged writes it and paint shows only
	 * the warning text while it is set.
	 */
	private static boolean unsupportedSize = false;
	private Font titleFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	private TextInputForm nameForm;
	private ReaderCanvas resultReader;
	/**
	 * Last pointer position used by paint for hit testing; set to -1 after each release so nothing
	 * stays highlighted.
	 */
	private int pointerX;
	private int pointerY;
	/**
	 * Set by pointerPressed when the touch lands in the right or left half of the bottom bar,
	 * drawn as a lighter half, and cleared on release.
	 */
	private boolean rightPressed;
	private boolean leftPressed;
	private int releaseX;
	private int releaseY;
	
	public LoveCanvas(MenuCanvas menu) {
		this.menu = menu;
		setFullScreenMode(true);
		nameForm = new TextInputForm(this);
		resultReader = new ReaderCanvas(this);
	}
	
	protected final void paint(final Graphics g) {
		if (!unsupportedSize) {
			g.setFont(AppConstants.underlineFont);
			g.setColor(0x000000);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.drawImage(Images.background, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
			int w = getWidth();
			g.setColor(0xAA1155);
			g.fillRect(0, 0, w, Images.icon.getHeight() + 1);
			g.setColor(0xFFCC33);
			g.drawLine(0, Images.icon.getHeight() + 1, w, Images.icon.getHeight() + 1);
			g.drawLine(0, Images.icon.getHeight() + 2, w, Images.icon.getHeight() + 2);
			g.drawImage(Images.icon, 1, 0, Graphics.LEFT | Graphics.TOP);
			g.setColor(0xFFFFFF);
			g.setFont(titleFont);
			g.drawString(AppConstants.appName, Images.icon.getWidth() + 4, 2, Graphics.LEFT | Graphics.TOP);
			// In touch mode the selection is rebuilt from the pointer below, so any key selection
			// is dropped first.
			if (MenuCanvas.keyHandled) selected = -1;
			for (int c = 0; c < labels.length; c++) {
				g.setColor(255, 255, 255);
				g.setFont(AppConstants.underlineFont);
				
				// Rows 0 and 1 are input boxes whose top is (c+1)*H/6 + (c+1)*fh, each 2*fh tall;
				// with H=320 and fh=16 the tops are 69 and 138.
				if (c<2) {
					// The label sits above its box at (c+1)*(H/6 + c*fh/2) - 2, which gives 51 and
					// 120 for the same sizes.
					g.drawString(labels[c], 0, (c + 1) * (getHeight() / 6 + c * AppConstants.underlineFont.getHeight() / 2) - 2, Graphics.LEFT | Graphics.TOP);
					g.setColor(255, 255, 255);
					g.fillRoundRect(1, (c + 1) * getHeight() / 6 + (c + 1) * AppConstants.underlineFont.getHeight(), getWidth(), 2 * AppConstants.underlineFont.getHeight(), 5, 5);
					g.setColor(0);
					if (name.length() > 0 && c == 0) {
						g.drawString(name, 3, (c + 1) * getHeight() / 6 + (c + 1) * AppConstants.underlineFont.getHeight() + AppConstants.underlineFont.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
					}
					else if (partnerName.length() > 0 && c == 1){
						g.drawString(partnerName, 3, (c + 1) * getHeight() / 6 + (c + 1) * AppConstants.underlineFont.getHeight() + AppConstants.underlineFont.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
					}
					// A pointer inside the box both highlights its border and makes it the
					// selection, which pointerReleased later activates.
					if (pointerX > 1 && pointerX < getWidth() && pointerY > (c + 1) * getHeight() / 6 + (c + 1) * AppConstants.underlineFont.getHeight() && pointerY < (c + 1) * getHeight() / 6 + (c + 1) * AppConstants.underlineFont.getHeight() + 2 * AppConstants.underlineFont.getHeight()) {
						selected = c;
						g.setColor(0xD31368);
					} else {
						
						g.setColor(255, 255, 255);
					}
					// Two offset outlines give the border its double stroke, in the highlight
					// color only for the touched row.
					g.drawRoundRect(1, (c + 1) * getHeight() / 6 + (c + 1) * AppConstants.underlineFont.getHeight() - 1, getWidth() -2 , 2 * AppConstants.underlineFont.getHeight() + 1, 5, 5);
					g.drawRoundRect(2, (c + 1) * getHeight() / 6 + (c + 1) * AppConstants.underlineFont.getHeight() - 1, getWidth() -3 , 2 * AppConstants.underlineFont.getHeight() + 2, 5, 5);
				} else {
					// Row 2 is the button, as wide as its label text and centered; with the sample
					// sizes its top is 3*320/6 + 48 - 1 = 207.
					g.setColor(0xAA1155);
					g.fillRoundRect(getWidth() / 2 - AppConstants.underlineFont.stringWidth(labels[c]) / 2, (c + 1) * getHeight() / 6 + (c + 1) * AppConstants.underlineFont.getHeight() - 1, AppConstants.underlineFont.stringWidth(labels[c]), 2 * AppConstants.underlineFont.getHeight() + 1, 5, 5);
					g.setColor(255, 255, 255);
					g.drawString(labels[c], getWidth() / 2 - AppConstants.underlineFont.stringWidth(labels[c]) / 2, (c + 1) * getHeight() / 6 + (c + 1) * AppConstants.underlineFont.getHeight() + AppConstants.underlineFont.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
					if (pointerX > getWidth() / 2 - AppConstants.underlineFont.stringWidth(labels[c]) / 2 - 1 && pointerX < getWidth() / 2 + AppConstants.underlineFont.stringWidth(labels[c]) / 2 - 1 && pointerY > (c + 1) * getHeight() / 6 + (c + 1) * AppConstants.underlineFont.getHeight() - 1 && pointerY < (c + 1) * getHeight() / 6 + (c + 1) * AppConstants.underlineFont.getHeight() - 1 + 2 * AppConstants.underlineFont.getHeight() + 1) {
						selected = c;
						g.setColor(0xD31368);
					} else {
						
						g.setColor(0xAA1155);
					}
					g.drawRoundRect(getWidth() / 2 - AppConstants.underlineFont.stringWidth(labels[c]) / 2, (c + 1) * getHeight() / 6 + (c + 1) * AppConstants.underlineFont.getHeight() - 1, AppConstants.underlineFont.stringWidth(labels[c]), 2 * AppConstants.underlineFont.getHeight() + 1, 5, 5);
					g.drawRoundRect(getWidth() / 2 - AppConstants.underlineFont.stringWidth(labels[c]) / 2, (c + 1) * getHeight() / 6 + (c + 1) * AppConstants.underlineFont.getHeight() - 1, AppConstants.underlineFont.stringWidth(labels[c]), 2 * AppConstants.underlineFont.getHeight() + 2, 5, 5);
				}
				
			}
			// The left label is empty, so only Back is drawn; drawMessage redraws the bar with OK
			// and Cancel while the alert is up.
			drawSoftKeys(g, "", "Back");
			// The alert reuses the label of the first empty field, and a name of only spaces
			// counts as empty here.
			if (messageShown) {
				if (name.trim().length() <= 0) {
					errorIndex = 0;
					drawMessage(g, labels[errorIndex]);
				} else if (partnerName.trim().length() <= 0 ) {
					errorIndex = 1;
					drawMessage(g, labels[errorIndex]);
				}
			}
		} else {
			// Warning shown instead of the form while the screen size is marked unsupported.
			g.setFont(AppConstants.regularFont);
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(255,255,255);
			g.drawString("Not supported in this mode", getWidth() / 2, getHeight() / 2 - AppConstants.regularFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
			g.drawString("Please turn into Normal mode", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
		}
	}
	
	/**
	 * A size counts as unsupported only when the width is not 240 and the height is not 320 both
	 * at once, so 320x240 shows the warning but 240x300 does not.
	 */
	protected final void sizeChanged(int w,int h){
		//show the message depending on the screen mode...
		if(w!=240 && h!=320){
			unsupportedSize = true;
		}else{
			unsupportedSize = false;
		}
	}

	/**
	 * Draws a rounded box three regular-font lines tall at the vertical middle with the message
	 * centered by its measured width, then repaints the soft-key bar with OK and Cancel over the
	 * Back bar.
	 */
	private void drawMessage(final Graphics g, final String message) {
		g.setColor(0xAA1155);
		g.fillRoundRect(0, getHeight() / 2 - AppConstants.regularFont.getHeight(), getWidth() - 4, AppConstants.regularFont.getHeight() * 3, 20, 20);
		g.setColor(0xFFCC33);
		g.drawRoundRect(0, getHeight() / 2 - AppConstants.regularFont.getHeight(), getWidth() - 4, AppConstants.regularFont.getHeight() * 3, 20, 20);
		g.setColor(0xFFFFFF);
		g.setFont(AppConstants.regularFont);
		g.drawString(message, getWidth() / 2 - AppConstants.regularFont.stringWidth(message) / 2, getHeight() / 2, Graphics.LEFT | Graphics.TOP);
		g.setColor(255,0,0);
		g.setColor(0xFFFFFF);
		drawSoftKeys(g, "OK", "Cancel");

	}

	/**
	 * Paints the bottom bar, one icon height plus 2 pixels tall, split at the middle; a pressed
	 * half is filled lighter, and a right-half press also draws the label in the plain font.
	 * Labels of one character or fewer are skipped, so an empty label leaves its half blank.
	 */
	private void drawSoftKeys(Graphics g, String leftLabel, String rightLabel) {
		g.setColor(0xAA1155);
		g.setFont(MenuCanvas.boldFont);
		g.fillRect(0, getHeight() - Images.icon.getHeight() - 2, getWidth(), Images.icon.getHeight() + 2);
		if(rightPressed){
			g.setColor(0xD31368);
			g.fillRect(getWidth() / 2, getHeight() - Images.icon.getHeight() - 2, getWidth(), Images.icon.getHeight() + 2);
		}
		if(leftPressed){
			g.setColor(0xD31368);
			g.fillRect(0, getHeight() - Images.icon.getHeight() - 2, getWidth() / 2, Images.icon.getHeight() + 2);
		}
		g.setColor(0xFFCC33);
		g.drawLine(getWidth() / 2, getHeight() - Images.icon.getHeight() - 2, getWidth() / 2, getHeight());
		g.setColor(0xFFFFFF);
		g.setColor(0xAA1155);
		g.setFont(MenuCanvas.boldFont);
		g.setColor(0xFFFFFF);
		if (rightPressed) {
			g.setFont(MenuCanvas.plainFont);
		}
		if (rightLabel.length() > 1) {
			// The right label's right edge sits at 3W/4 plus half the width of "Back", so on a
			// 240-wide screen "Back" is centered at 180.
			g.drawString(rightLabel, getWidth() / 2 + getWidth() / 4 + MenuCanvas.boldFont.stringWidth("Back") / 2, getHeight() - Images.icon.getHeight() / 4, Graphics.RIGHT | Graphics.BOTTOM);
		}

		if (leftLabel.length() > 1) {
			// The left label is centered in the left half by its own width.
			g.drawString(leftLabel, getWidth() / 4 - MenuCanvas.boldFont.stringWidth(leftLabel) / 2, getHeight() - Images.icon.getHeight() / 4, Graphics.LEFT | Graphics.BOTTOM);
		}
	}

	// Adds letter points from both names and maps the total, minus the average name length, to a percentage.
	private static int computeScore(final String name, final String partnerName) {
		// L, O, V and E each add 2 points and Y and U add 3, for every occurrence in either name;
		// other characters add nothing.
		int point;
		double score = 0;
		try {
			String upperName = name.toUpperCase();
			int nameLength = name.length();
			String upperPartnerName = partnerName.toUpperCase();
			int partnerNameLength = partnerName.length();
			String c;
			point = 0;
			for (int charIndex = 0; charIndex < upperName.toCharArray().length; charIndex++) {
				c = String.valueOf(upperName.toCharArray()[charIndex]);
				if (c.equalsIgnoreCase("L")) {
					point = point + 2;
				} else if (c.equalsIgnoreCase("O")) {
					point = point + 2;
				} else if (c.equalsIgnoreCase("V")) {
					point = point + 2;
				} else if (c.equalsIgnoreCase("E")) {
					point = point + 2;
				} else if (c.equalsIgnoreCase("Y")) {
					point = point + 3;
				} else if (c.equalsIgnoreCase("O")) {
					point = point + 1;
				} else if (c.equalsIgnoreCase("U")) {
					point = point + 3;
				}
			}
			for (int charIndex = 0; charIndex < upperPartnerName.toCharArray().length; charIndex++) {
				c = String.valueOf(upperPartnerName.toCharArray()[charIndex]);
				if (c.equalsIgnoreCase("L")) {
					point = point + 2;
				} else if (c.equalsIgnoreCase("O")) {
					point = point + 2;
				} else if (c.equalsIgnoreCase("V")) {
					point = point + 2;
				} else if (c.equalsIgnoreCase("E")) {
					point = point + 2;
				} else if (c.equalsIgnoreCase("Y")) {
					point = point + 3;
				} else if (c.equalsIgnoreCase("O")) {
					point = point + 1;
				} else if (c.equalsIgnoreCase("U")) {
					point = point + 3;
				}
			}
			// Each two-point band raises the base by 10, from 5 for 1 point to 110 for 22 or more,
			// minus half the summed name lengths rounded down. Example: LEO and YOU give 6 + 8 =
			// 14 points, so 70 - 6/2 = 67.
			score = 0;
			if (point > 0 && point < 2) {
				score = 5 - ((nameLength + partnerNameLength) / 2);
			} else if (point >= 2 && point < 4) {
				score = 10 - ((nameLength + partnerNameLength) / 2);
			} else if (point >= 4 && point < 6) {
				score = 20 - ((nameLength + partnerNameLength) / 2);
			} else if (point >= 6 && point < 8) {
				score = 30 - ((nameLength + partnerNameLength) / 2);
			} else if (point >= 8 && point < 10) {
				score = 40 - ((nameLength + partnerNameLength)/2);
			} else if (point >= 10 && point < 12) {
				score = 50 - ((nameLength + partnerNameLength) / 2);
			} else if (point >= 12 && point < 14) {
				score = 60 - ((nameLength + partnerNameLength) / 2);
			} else if (point >= 14 && point < 16) {
				score = 70 - ((nameLength + partnerNameLength) / 2);
			} else if (point >= 16 && point < 18) {
				score = 80 - ((nameLength + partnerNameLength) / 2);
			} else if (point >= 18 && point < 20) {
				score = 90 - ((nameLength + partnerNameLength) / 2);
			} else if (point >= 20 && point < 22) {
				score = 100 - ((nameLength + partnerNameLength) / 2);
			} else if (point >= 22) {
				score = 110 - ((nameLength + partnerNameLength) / 2);
			}else if (nameLength == 0 || partnerNameLength == 0) {
				score = 0;
			}
			
			// A negative result becomes 20 and anything over 99 becomes 99, and zero points leave
			// 0, so the result is 0..99.
			if (score < 0) {
				score = 20;
			} else if (score > 99) {
				score = 99;
			}
		} catch (Exception e) {
			// Any exception, such as from a null name, gives a score of 0.
			return 0;
		}
		return (int)score;
	}


	/**
	 * Handles soft keys, select and up/down; pointerReleased also calls this with -7 for the right
	 * half of the bottom bar and -6 for the left half, and every path ends in a repaint.
	 */
	protected final void keyPressed(int keyCode) {
		// A key after touch input switches back to key mode so paint stops discarding the key
		// selection.
		if(MenuCanvas.keyHandled){
			 tapHandled = false;
			 MenuCanvas.keyHandled = false;
		 }
		switch (keyCode) {
			case -6:
			case -5:
				// With the alert up, select moves to the field the alert names: selected takes
				// errorIndex, the flag is cleared, and activate then opens that field's input.
				if (messageShown) {
					menu.splash.midlet.setScreen(this);
					selected = errorIndex;
					messageShown = false;
					activate(selected);
				} 
				else {
					activate(selected);
				}
				break;
				
			case -7:
				// Back only dismisses the alert when one is up; otherwise it returns to the menu
				// and clears both names and the selection.
				if (messageShown) {
					menu.splash.midlet.setScreen(this);
					messageShown = false;
				}else {
					menu.splash.midlet.setScreen(menu);
					selected = -1;
					messageShown = false;
					/*Please free the partnerName and name strings*/
					partnerName = "";
					name = "";
				}
				break;

			case -1:
			case '2':
				// Up wraps from the first item to the last, so 0 becomes 2.
				selected--;
				if (selected < 0) {
					selected = labels.length - 1;
				}
				System.out.println("Up" + selected);
				break;

			case -2:
			case '8':
				// Down wraps from the last item back to 0.
				selected++;
				if (selected > labels.length - 1) {
					selected = 0;
				}
				System.out.println("Down" + selected);
				break;
				
		}
		System.out.println("selected index:" + selected);
		repaint();
	}

	/**
	 * Opens the text form for rows 0 and 1 and scores the names for row 2; any other index,
	 * including -1, does nothing.
	 */
	private void activate(final int index) {
		if (messageShown) {
			messageShown = false;
			
		} else {
			switch (index) {
				case 0:
					nameForm.showInput(labels[0]);
					break;

				case 1:
					nameForm.showInput(labels[1]);
					break;

				case 2:
					String messageRead = "";
					int loveScore = 0;
					// Both names must be non-empty; otherwise the alert flag is raised and paint
					// shows which one is missing.
					if (name.length() > 0 && partnerName.length() > 0) {
						loveScore = computeScore(name, partnerName);
						// computeScore returns 0..99, and these bands choose the verdict: up to
						// 20, 21-40, 41-60, 61-80, and 81 and above; the sample 67 falls in wow.
						boolean good = (loveScore >= 0 && loveScore < 21 || loveScore == 20);
						boolean soso = (loveScore >= 21 && loveScore < 41 || loveScore == 40);
						boolean moderate = (loveScore >= 41 && loveScore < 61 || loveScore == 60);
						boolean wow = (loveScore >= 61 && loveScore < 81 || loveScore == 80);
						boolean woo = (loveScore >= 81 && loveScore < 101 || loveScore == 100);
						if (good) {
							messageRead = "Love Percentage is : " + loveScore + " \n " + AppConstants.appName + " sees the combination between " + name + "  and  " + partnerName + " is not so good, but if you don't go for it, you will get nowhere.Both of you will have to really work hard to make a lovely relationship. To have something in common is good but opposites also attract. \n \n \n ";
						} else if (soso) {
							messageRead = "Love Percentage is : " + loveScore + " \n " + AppConstants.appName + " sees the combination between " + name + "  and  " + partnerName + "  have better chance of being successful, but this doesn't mean that you don't have to work on the relationship. Remember that every relationship needs strong bonding to make successful, understand each other get cosy and become a good listner.\n \n \n ";
						} else if (moderate) {
							messageRead = "Love Percentage is : " + loveScore + " \n  " + AppConstants.appName + " sees the combination between " + name + "  and  " + partnerName + "  has even better chances of being successful, but here also you will have to work on the relationship. Remember togetherness is the key for successful relationship. \n \n \n ";
						} else if (wow) {
							messageRead = "Love Percentage is : " + loveScore + " \n " + AppConstants.appName + "  feels that the bonding chances between" + name + "  and  " + partnerName + " is very likely to be one for longer period. Keep your friends close but keep your loved one even closer! \n \n \n ";
						} else if (woo) {
							messageRead = "Love Percentage is : " + loveScore + " \n " + AppConstants.appName + "  thinks that" + name + "  and  " + partnerName + " are ones made for each other. This doesn't depicts that your relationship doesn't need any love anymore. let your love  blossom for the couple and you will be happy forever. \n \n \n ";
						} else {
							messageRead = "Love Percentage is : " + loveScore + " \n " + AppConstants.appName + "  sees the combination between " + name + "  and  " + partnerName + " is not so good ,but if you don't go for it, you will get nowhere . If you both work really hard you could make a lovely relationship. To have something in common is good but opposites also attract. \n \n \n ";
						}

						// Names are cleared after the reader takes the text, so coming back to
						// this screen starts with empty fields.
						resultReader.setText(messageRead);
						menu.splash.midlet.setScreen(resultReader);						
						partnerName = "";
						name = "";
					} else {
						messageShown = true;
					}
					break;
					
				default:
			}
		}
	}

	/**
	 * Records the touch for paint's hit tests unless the alert is up, and marks a bottom-bar half
	 * as pressed; the repaint lets paint set selected from this spot before release.
	 */
	protected final void pointerPressed(final int pX, final int pY) {
		MenuCanvas.keyHandled = true; 
		if (!messageShown) {
			pointerX = pX;
			pointerY = pY; 
		}
		if(pX > getWidth() / 2 && pX < getWidth() && pY > getHeight() - Images.icon.getHeight() && pY < getHeight()) {
			rightPressed = true;
		} else if(pX > 0 && pX < getWidth() / 2 && pY > getHeight() - Images.icon.getHeight() && pY < getHeight()) {
			leftPressed = true;
		}
		repaint();
	}
	
	protected final void pointerDragged(final int x, final int y) {

	}
	
	/**
	 * The bottom-bar halves act as the soft keys, a hit on the button row acts as select, and
	 * otherwise the selection paint derived from the press is activated, except after a left-half
	 * press.
	 */
	protected final void pointerReleased(final int x, final int y) {
	releaseX = x;
	pointerX = x;
	releaseY = y;
	pointerY = y;
	if (releaseX > getWidth() / 2 && releaseX < getWidth() && releaseY > getHeight() - Images.icon.getHeight() && releaseY < getHeight()) {
		keyPressed(-7);
		} else if(releaseX > 0 && releaseX < getWidth() / 2 && releaseY > getHeight() - Images.icon.getHeight() && releaseY < getHeight()){
		keyPressed(-6);
		} else if (!messageShown) {
			// The hit box uses the button row's top, 3*H/6 + 3*fh - 1, and a width centered on the
			// string "Calculate"; a hit runs select, then clears selection and pointer so the
			// activate below does nothing.
			if (pointerX > getWidth() / 2 - AppConstants.underlineFont.stringWidth("Calculate") / 2 - 1 && pointerX < getWidth() / 2 + AppConstants.underlineFont.stringWidth("Calculate") / 2 - 1 && pointerY > 3 * getHeight() / 6 + 3 * AppConstants.underlineFont.getHeight() - 1 && pointerY < 3 * getHeight() / 6 + 3 * AppConstants.underlineFont.getHeight() - 1 + 2 * AppConstants.underlineFont.getHeight() + 1) {
				keyPressed(-5);
				selected = -1;
				pointerY = -1;
				pointerX = -1;
			}
		}
		// Skipped after a left-half press, since that path already ran the select key.
		if (!messageShown && !leftPressed) {
			activate(selected);
		}
		// Press flags and pointer are reset so the next paint shows no pressed half or highlighted
		// row.
		leftPressed = false;
		rightPressed = false;
		pointerY = -1;
		pointerX = -1;
		repaint();
	}
}
