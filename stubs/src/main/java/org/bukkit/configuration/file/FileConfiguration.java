// Server API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {

    private Object root;

    /**
     * A file that fails to parse throws here, whereas Bukkit's loader logs it and gives an empty
     * configuration.
     */
    public FileConfiguration(File file) {
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                root = new Yaml().load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private Object get(String path) {
        Object node = root;
        for (String part : path.split("\\.")) {
            node = node instanceof Map<?, ?> section ? section.get(part) : null;
        }
        return node;
    }

    public double getDouble(String path, double def) {
        return get(path) instanceof Number number ? number.doubleValue() : def;
    }

    public int getInt(String path, int def) {
        return get(path) instanceof Number number ? number.intValue() : def;
    }
}
