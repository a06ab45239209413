// Stand-in for MPAndroidChart's Description: not the library; holds its enabled flag only (no text is drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
