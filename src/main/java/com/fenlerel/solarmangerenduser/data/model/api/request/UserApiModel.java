/*
 * Bundles the edited first and last name, photo, email and phone for a profile update. The fields
 * are set only in the constructor and read through getters, with no setters, so a change needs a
 * new instance.
 */
package com.fenlerel.solarmangerenduser.data.model.api.request;

import android.graphics.Bitmap;

/**
 * The user's details as edited; a null photo leaves the avatar as it is.
 */
public class UserApiModel {

    private String firstName;
    private String lastName;
    private Bitmap photo;
    private String email;
    private String phone;

    public UserApiModel(String firstName, String lastName, Bitmap photo, String email, String phone) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.photo = photo;
        this.email = email;
        this.phone = phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
