/*
 * A plain data holder that pairs an address-book string with a contact person string, which are
 * read and written only through their getters and setters.
 */
package com.alvivik.safeness.ui.home.book.bean;

public class AddressBookBean {
    private String addressBook;
    /**
     * 联系人
     */
    private String person;
    public String getAddressBook() {
        return addressBook;
    }

    public void setAddressBook(String addressBook) {
        this.addressBook = addressBook;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }
}
