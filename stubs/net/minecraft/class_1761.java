package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Plain stand-in for the game's item group (class_1761): an icon, a name and the entries it collects. */
public class class_1761 {
    private final Supplier<class_1799> icon;
    private final class_2561 displayName;
    private final class_7914 entryCollector;

    private class_1761(Supplier<class_1799> icon, class_2561 displayName, class_7914 entryCollector) {
        this.icon = icon;
        this.displayName = displayName;
        this.entryCollector = entryCollector;
    }

    public class_1799 getIcon() {
        return icon.get();
    }

    /** Runs the group's entry collector into the given entries. */
    public void collect(class_7704 entries) {
        if (entryCollector != null) entryCollector.accept(new class_8128(), entries);
    }

    /** Plain stand-in for the item group builder (class_1761.class_7913). */
    public static class class_7913 {
        private Supplier<class_1799> icon = () -> class_1799.EMPTY;
        private class_2561 displayName = class_2561.method_43473();
        private class_7914 entryCollector;

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(icon, displayName, entryCollector);
        }
    }

    /** Collects a group's entries. */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    /** Where a group's entries are added. */
    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    /** The context a group is shown in. */
    public static class class_8128 {
    }

    /** Entries kept in a list, in the order added. */
    public static class ListEntries implements class_7704 {
        public final List<class_1799> stacks = new ArrayList<>();

        @Override
        public void method_45421(class_1935 item) {
            stacks.add(new class_1799(item));
        }
    }
}
