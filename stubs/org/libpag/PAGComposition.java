// Stand-in for libpag (org.libpag), whose native renderer can't load on a desktop JVM.
// A composition is a list of text layers.
package org.libpag;

import java.util.ArrayList;
import java.util.List;

public class PAGComposition {
    final List<PAGText> texts = new ArrayList<>();

    public int numTexts() {
        return texts.size();
    }
}
