// Small working replacement of the maker's library com.welrimex.library (the original can't be had).
package com.welrimex.library.activities.adapters.objects;

import java.util.ArrayList;
import java.util.List;

public class BlankElementContainer {

    public Object obj;
    public Integer colorRes;
    public Integer textSizeDimenRes;
    public BlankElement firstElement;
    public List<BlankElement> elements = new ArrayList<>();

    public BlankElementContainer(Object obj) {
        this.obj = obj;
    }

    public BlankElementContainer(Object obj, Integer colorRes, Integer textSizeDimenRes) {
        this.obj = obj;
        this.colorRes = colorRes;
        this.textSizeDimenRes = textSizeDimenRes;
    }

    public void add(BlankElement element) {
        elements.add(element);
    }
}
