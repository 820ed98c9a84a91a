/*
 * Groups Mode buttons under a name, together with an id and an int Special value.
 */
package com.seltanix.weibu.common.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ModeList implements Serializable {

    private String Name;
    private int Special;
    private ArrayList<Mode> Buttons;
    private int Id;



    public ModeList() {

    }
    /**
     * Buttons holds the passed list itself rather than a copy, so later changes to that ArrayList
     * show through getButtons; Id and Special stay 0 until set.
     */
    public ModeList(String Name, ArrayList<Mode> Buttons) {
        this.Name = Name;
        this.Buttons = Buttons;
    }

    public ArrayList<Mode> getButtons() {
        return Buttons;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getSpecial() {
        return Special;
    }

    public void setButtons(ArrayList<Mode> buttons) {
        Buttons = buttons;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSpecial(int special) {
        Special = special;
    }
}
