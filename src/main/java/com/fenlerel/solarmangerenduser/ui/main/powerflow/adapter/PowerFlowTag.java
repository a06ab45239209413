/*
 * Plain IPowerFlowTag holding a name and a color, plus a generator of sample tags.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.adapter;

import java.util.ArrayList;
import java.util.List;

public class PowerFlowTag implements IPowerFlowTag{
    private String mName;
    private String mColor;

    public PowerFlowTag(String name, String color) {
        mName = name;
        mColor = color;
    }

    @Override
    public String name() {
        return mName;
    }

    @Override
    public String color() {
        return mColor;
    }

    /**
     * Builds count tags named "Tag: i". Even indexes get the first color, odd multiples of three
     * the second and the rest the third, so count 4 yields colors first, third, first, second. A
     * count of zero or less returns an empty list.
     */
    public static List<IPowerFlowTag> generateStubItems(int count) {
        List<IPowerFlowTag> generate = new ArrayList<>();
        for(int i = 0; i < count; i++) {
            String name = "";
            String color = "";
            if (i % 2 == 0) {
                name = "Tag: " + i;
                color = "#F70000";
            } else if (i % 3 == 0) {
                name = "Tag: " + i;
                color = "#1696F4";
            } else {
                name = "Tag: " + i;
                color = "#41A833";
            }
            generate.add(new PowerFlowTag(name, color));
        }
        return generate;
    }

    @Override
    public String tag() {
        return mName;
    }
}
