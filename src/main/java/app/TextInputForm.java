/*
 * Form that asks for one line of text and stores it in the owner's name or partnerName, chosen by
 * the owner's selected field, then returns the display to the owner.
 */
package app;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class TextInputForm extends Form implements CommandListener {

    private LoveCanvas owner;
    private TextField inputField;
    private Command okCommand, backCommand;

    public TextInputForm(LoveCanvas owner) {
        super(AppConstants.appName);
        this.owner = owner;
    }

    public final void showInput(String prompt) {
        try {
            // Removes the previous commands and items, so repeated calls neither stack fields nor
            // duplicate Ok and Back.
            if (backCommand != null) {
                removeCommand(backCommand);
            }
            if (inputField != null) {
                inputField = null;
            }
            if (okCommand != null) {
                removeCommand(okCommand);
            }
            super.deleteAll();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Input is capped at 50 characters of any kind.
        inputField = new TextField(prompt,
                "", 50, TextField.ANY);
        super.append(inputField);
        okCommand = new Command("Ok", Command.OK, 5);
        addCommand(okCommand);
        backCommand = new Command("Back", Command.CANCEL, 3);
        addCommand(backCommand);
        setCommandListener(this);
        owner.menu.splash.midlet.setScreen(this);
    }

    public final void commandAction(Command c, Displayable s) {
        // Back discards the field and returns without storing anything or changing selected.
        if (c == backCommand) {
            super.deleteAll();
            owner.menu.splash.midlet.setScreen(owner);
        } else if (c == okCommand) {
            // A selected value other than 0 or 1 stores nothing. Either way, selected is set to -1
            // after the screen switch.
            if (owner.selected == 0) {
                owner.name = inputField.getString().trim();
            } else if (owner.selected == 1) {
                owner.partnerName = inputField.getString().trim();
            }
            owner.menu.splash.midlet.setScreen(owner);
            owner.selected = -1;
        }
    }
}
