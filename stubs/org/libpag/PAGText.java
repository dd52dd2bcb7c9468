// Stand-in for libpag (org.libpag), whose native renderer can't load on a desktop JVM.
package org.libpag;

public class PAGText {
    public String text = "";
}
