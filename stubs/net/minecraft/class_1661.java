package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Plain stand-in for the game's player inventory (class_1661): 36 main slots. */
public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.EMPTY));
    public int selectedSlot = 0;
}
