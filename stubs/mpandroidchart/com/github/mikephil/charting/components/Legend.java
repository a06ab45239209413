// Stand-in for MPAndroidChart's Legend: not the library; holds its enabled flag only (no legend is drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
