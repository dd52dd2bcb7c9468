// Stand-in for libpag (org.libpag), whose native renderer can't load on a desktop JVM.
// A file is read as text: each line is one text layer.
package org.libpag;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class PAGFile extends PAGComposition {

    /**
     * Gives an empty file when there are no assets or the file can't be read, where the library's
     * Load gives null.
     */
    public static PAGFile Load(AssetManager assets, String path) {
        PAGFile file = new PAGFile();
        if (assets == null) return file;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(path), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                PAGText text = new PAGText();
                text.text = line;
                file.texts.add(text);
            }
        } catch (IOException e) {
            return file;
        }
        return file;
    }

    public PAGText getTextData(int index) {
        PAGText copy = new PAGText();
        copy.text = texts.get(index).text;
        return copy;
    }

    public void replaceText(int index, PAGText text) {
        texts.get(index).text = text.text;
    }
}
