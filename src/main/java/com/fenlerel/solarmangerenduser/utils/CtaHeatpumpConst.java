/*
 * Declares a class with no members.
 */
package com.fenlerel.solarmangerenduser.utils;

public class CtaHeatpumpConst {
}
