/*
 * Carries the current password, the new one and its repeat for a password change. The values are
 * set once in the constructor and only read back through getters.
 */
package com.fenlerel.solarmangerenduser.data.model.api.request;

public class ChangePasswordApiModel {

    private String oldPassword;
    private String newPassword;
    private String confirmationPassword;

    public ChangePasswordApiModel(String oldPassword, String newPassword, String confirmationPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmationPassword = confirmationPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getConfirmationPassword() {
        return confirmationPassword;
    }
}
