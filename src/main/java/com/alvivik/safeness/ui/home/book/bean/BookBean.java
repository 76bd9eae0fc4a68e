/*
 * Holds a type code, an icon resource id, a name and a message, all set by the constructor and
 * left as public mutable fields.
 */
package com.alvivik.safeness.ui.home.book.bean;

public class BookBean {

    public BookBean(int type, int iconId, String name, String message) {
        this.type = type;
        this.iconId = iconId;
        this.name = name;
        this.message = message;
    }
    public int type;
    public int iconId;
    public String name;
    public String message;

}
