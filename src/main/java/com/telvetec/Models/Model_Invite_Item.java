/*
 * Holds one row of an invite list: two int values for an image and a button, plus a text label,
 * all set by the constructor and changeable through setters.
 */
package com.telvetec.Models;

public class Model_Invite_Item {
    private int invite_imageIcon;
    private int invite_buttonIcon;
    private String invite_Text;

    /**
     * Stores the three values as given; nothing checks the ints, or the text for null.
     */
    public Model_Invite_Item(int invite_imageIcon, int invite_buttonIcon, String invite_Text) {
        this.invite_imageIcon = invite_imageIcon;
        this.invite_buttonIcon = invite_buttonIcon;
        this.invite_Text = invite_Text;
    }

    public int getInvite_imageIcon() {
        return invite_imageIcon;
    }

    public void setInvite_imageIcon(int invite_imageIcon) {
        this.invite_imageIcon = invite_imageIcon;
    }

    public int getInvite_buttonIcon() {
        return invite_buttonIcon;
    }

    public void setInvite_buttonIcon(int invite_buttonIcon) {
        this.invite_buttonIcon = invite_buttonIcon;
    }

    public String getInvite_Text() {
        return invite_Text;
    }

    public void setInvite_Text(String invite_Text) {
        this.invite_Text = invite_Text;
    }
}
