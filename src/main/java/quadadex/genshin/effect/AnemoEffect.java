package quadadex.genshin.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4081;

public class AnemoEffect extends class_1291 {

    public AnemoEffect(){
        super(class_4081.field_18271,7929054);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Always apply the update effect, regardless of duration or amplifier
        return true;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        if (entity instanceof class_1657) {
            // block in applyUpdateEffect to handle mod functionality based on amplifiers and durations
        }
        // Every entity, player or not, returns the superclass result. The empty player branch
        // changes nothing.
        return super.method_5572(entity, amplifier);
    }
}
