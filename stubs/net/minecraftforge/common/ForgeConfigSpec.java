// Stand-in for Forge: a config spec whose list values load from and are saved to a TOML file (NightConfig).
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Reads the file; a missing value is written with its default, entries that fail the validator are dropped, and the file is saved. */
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build()) {
            config.load();
            boolean changed = false;
            for (ConfigValue<?> value : values) {
                changed |= value.correct(config);
            }
            if (changed) {
                config.save();
            }
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            List<String> fullPath = new ArrayList<>(section);
            fullPath.addAll(path);
            ConfigValue<List<? extends T>> value = new ConfigValue<>(fullPath, comment, defaultSupplier, elementValidator);
            values.add(value);
            comment = null;
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final String comment;
        private final Supplier<? extends List<?>> defaultSupplier;
        private final Predicate<Object> elementValidator;
        private T value;

        private ConfigValue(List<String> path, String comment, Supplier<? extends List<?>> defaultSupplier, Predicate<Object> elementValidator) {
            this.path = path;
            this.comment = comment;
            this.defaultSupplier = defaultSupplier;
            this.elementValidator = elementValidator;
        }

        public T get() {
            // Gives null until load has run, where Forge throws an IllegalStateException.
            return value;
        }

        @SuppressWarnings("unchecked")
        private boolean correct(CommentedConfig config) {
            Object stored = config.get(path);
            List<Object> list;
            boolean changed;
            if (stored instanceof List<?> storedList) {
                list = new ArrayList<>(storedList.stream().filter(elementValidator).toList());
                changed = list.size() != storedList.size();
            } else {
                list = new ArrayList<>(defaultSupplier.get());
                changed = true;
            }
            if (changed) {
                config.set(path, list);
            }
            if (comment != null) {
                config.setComment(path, comment);
            }
            value = (T) list;
            return changed;
        }
    }
}
