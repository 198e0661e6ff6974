package net.minecraft;

/** Plain stand-in for the game's registry entry (class_6880). */
public interface class_6880<T> {
    T comp_349();

    /** A registered entry, as returned by class_2378.method_47985. */
    final class class_6883<T> implements class_6880<T> {
        private final T value;

        public class_6883(T value) {
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }
    }
}
