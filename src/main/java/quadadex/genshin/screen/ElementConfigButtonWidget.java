/*
 * Button that paints a fixed texture over its whole bounds and then runs the inherited drawing.
 * The constructor passes every argument straight to the parent, so position, size, label, press
 * action and narration all behave as in the base class.
 */
package quadadex.genshin.screen;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class ElementConfigButtonWidget extends class_4185 {
    class_2960 BUTTON_TEXTURE = class_2960.method_60655("genshin", "textures/gui/sprites/hud/kuugoryoku_points_bar_background_2.png");

    protected ElementConfigButtonWidget(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress, class_4185.class_7841 narrationSupplier) {
        super(x, y, width, height, message, onPress, narrationSupplier);
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // The texture is drawn first, so whatever the inherited drawing on the next line produces
        // lands on top of it rather than under it.
        context.method_25302(BUTTON_TEXTURE, this.method_46426(), this.method_46427(), 0, 0, this.field_22758, this.field_22759);
        super.method_48579(context, mouseX, mouseY, delta);
    }
}
