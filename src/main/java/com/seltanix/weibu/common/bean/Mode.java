/*
 * Describes one mode button: a title, a name, an int drawableImg, an Image string, an id, and the
 * NewCommand and StopCommand strings, all as plain fields.
 */
package com.seltanix.weibu.common.bean;

import java.io.Serializable;

public class Mode implements Serializable {
    private String title;
    private String Name;
    private String NewCommand;
    private String StopCommand;
    /**
     * drawableImg is an int and Image is a String; they are separate fields, and setting one
     * leaves the other unchanged.
     */
    private int drawableImg;
    private int Id;
    private String Image;

    public Mode() {

    }

    /**
     * The img argument is stored in drawableImg, while Id and Image stay 0 and null and can be set
     * only through their setters.
     */
    public Mode(String title, String name, int img,String NewCommand,String StopCommand) {
        this.title = title;
        this.Name = name;
        this.drawableImg = img;
        this.NewCommand = NewCommand;
        this.StopCommand = StopCommand;
    }



    public int getDrawableImg() {
        return drawableImg;
    }

    public int getId() {
        return Id;
    }

    public String getImage() {
        return Image;
    }

    public String getName() {
        return Name;
    }

    public String getNewCommand() {
        return NewCommand;
    }

    public String getStopCommand() {
        return StopCommand;
    }

    public String getTitle() {
        return title;
    }

    public void setDrawableImg(int drawableImg) {
        this.drawableImg = drawableImg;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNewCommand(String newCommand) {
        NewCommand = newCommand;
    }

    public void setStopCommand(String stopCommand) {
        StopCommand = stopCommand;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
