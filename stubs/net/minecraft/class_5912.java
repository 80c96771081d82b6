// Stand-in for the game's ResourceProvider: a resource's contents, or null when there is none.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

@FunctionalInterface
public interface class_5912 {
    InputStream method_14486(class_2960 id) throws IOException;
}
