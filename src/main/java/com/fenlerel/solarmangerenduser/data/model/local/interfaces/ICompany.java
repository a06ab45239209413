/*
 * Gives the company's logo as a URL string.
 */
package com.fenlerel.solarmangerenduser.data.model.local.interfaces;

public interface ICompany {

    String logoUrl();
}
