/*
 * Gives one logo URL, as ICompany does.
 */
package com.fenlerel.solarmangerenduser.data.model.local.interfaces;

public interface IOEM {

    String logoUrl();
}
