/*
 * Custom scope; bindings marked with it are shared per scoped component.
 */
package com.fenlerel.solarmangerenduser.di.scope;

import javax.inject.Scope;

@Scope
public @interface EditSensorScope {
}
