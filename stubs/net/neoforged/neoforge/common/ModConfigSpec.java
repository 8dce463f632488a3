// Stand-in for NeoForge's ModConfigSpec: checked values with comments, kept in a TOML file through night-config.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ModConfigSpec {

    private final List<ConfigValue<?>> values = new ArrayList<>();

    private CommentedFileConfig config;

    private ModConfigSpec() {
    }

    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }

        CommentedFileConfig loaded = CommentedFileConfig.builder(file, TomlFormat.instance())
                .sync()
                .preserveInsertionOrder()
                .build();

        loaded.load();

        List<Object> kept = new ArrayList<>();

        for (ConfigValue<?> value : values) {
            Object stored = loaded.get(value.path);
            kept.add(value.check.test(stored) ? stored : value.defaultValue.get());
        }

        loaded.clear();

        for (int index = 0; index < values.size(); index++) {
            loaded.set(values.get(index).path, kept.get(index));
            loaded.setComment(values.get(index).path, values.get(index).comment);
        }

        // Rewrites and saves the file on every load, where NeoForge saves only when it had to
        // correct or add values.
        loaded.save();

        config = loaded;
    }

    public static class Builder {

        private final ModConfigSpec spec = new ModConfigSpec();

        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(this, List.of(path), () -> defaultValue, Boolean.class::isInstance);
        }

        /**
         * Adds no range line to the value's comment, where NeoForge writes the allowed range into
         * the file.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(this, List.of(path), () -> defaultValue,
                    value -> value instanceof Integer number && number >= min && number <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(
                List<String> path,
                Supplier<List<? extends T>> defaultSupplier,
                Predicate<Object> elementValidator
        ) {
            return new ConfigValue<>(this, path, defaultSupplier,
                    value -> value instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {

        private final ModConfigSpec spec;
        private final List<String> path;
        private final String comment;
        private final Supplier<T> defaultValue;
        private final Predicate<Object> check;

        ConfigValue(Builder builder, List<String> path, Supplier<T> defaultValue, Predicate<Object> check) {
            this.spec = builder.spec;
            this.path = path;
            this.comment = builder.comment;
            this.defaultValue = defaultValue;
            this.check = check;

            builder.comment = null;
            spec.values.add(this);
        }

        public T get() {
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded");
            }

            return spec.config.get(path);
        }

        public void set(T value) {
            spec.config.set(path, value);
        }

        public void save() {
            spec.config.save();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {

        BooleanValue(Builder builder, List<String> path, Supplier<Boolean> defaultValue, Predicate<Object> check) {
            super(builder, path, defaultValue, check);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {

        IntValue(Builder builder, List<String> path, Supplier<Integer> defaultValue, Predicate<Object> check) {
            super(builder, path, defaultValue, check);
        }
    }
}
