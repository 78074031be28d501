/*
 * Plain holder for a navigation list entry with a text label and an int image value, each read and
 * changed through getters and setters. The label-only constructor leaves the image at 0, so 0
 * marks an entry built without one.
 */
package com.brileria.manjuslongesalon.staticpojos;

public class Nav_List_Item_Details {


    private String lv_item;
    private int lv_image;

    public Nav_List_Item_Details( String lv_item) {
        this.lv_item = lv_item;
    }

    public Nav_List_Item_Details( String lv_item, int lv_image) {
        this.lv_item = lv_item;
        this.lv_image = lv_image;
    }

    public String getLv_item() {
        return lv_item;
    }

    public void setLv_item(String lv_item) {
        this.lv_item = lv_item;
    }

    public int getLv_image() {
        return lv_image;
    }

    public void setLv_image(int lv_image) {
        this.lv_image = lv_image;
    }
}
