/*
 * Client-only screen that shows seven element buttons in one row with a heading above them.
 * Initialisation splits the screen width into seven equal columns, builds each button at the same
 * 60x20 size on row y = 40, and adds them in left-to-right order. Rendering draws the inherited
 * screen content first and then the heading text.
 */
package quadadex.genshin.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ElementalConfigScreen extends class_437 {

    public ElementalConfigScreen(class_2561 title) {
        super(title);
    }

    @Override
    protected void method_25426() {
        // Integer division drops the remainder, so spare width stays unused on the right: width
        // 705 gives columnWidth 100, and Cryo spans 620 to 680. On narrow screens buttons overlap
        // or go off the left edge: width 140 gives columnWidth 20 and Anemo starts at 20 - 10 - 30
        // = -20.
        int columnWidth = this.field_22789 / 7;

        // Each 60-wide button is centred in its column: left edge = column centre
        // (columnWidth*n - columnWidth/2) minus 30. Example: field_22789 = 700 gives columnWidth =
        // 100, so Anemo starts at 100 - 50 - 30 = 20.
        class_4185 anemoButtonWidget = class_4185.method_46430(class_2561.method_30163("Anemo"), button -> {
        }).method_46434(columnWidth * 1 - columnWidth / 2 - 30, 40, 60, 20).method_46431();

        class_4185 geoButtonWidget = class_4185.method_46430(class_2561.method_30163("Geo"), button -> {
        }).method_46434(columnWidth * 2 - columnWidth / 2 - 30, 40, 60, 20).method_46431();

        class_4185 electroButtonWidget = class_4185.method_46430(class_2561.method_30163("Electro"), button -> {
        }).method_46434(columnWidth * 3 - columnWidth / 2 - 30, 40, 60, 20).method_46431();

        class_4185 dendroButtonWidget = class_4185.method_46430(class_2561.method_30163("Dendro"), button -> {
        }).method_46434(columnWidth * 4 - columnWidth / 2 - 30, 40, 60, 20).method_46431();

        class_4185 hydroButtonWidget = class_4185.method_46430(class_2561.method_30163("Hydro"), button -> {
        }).method_46434(columnWidth * 5 - columnWidth / 2 - 30, 40, 60, 20).method_46431();

        class_4185 pyroButtonWidget = class_4185.method_46430(class_2561.method_30163("Pyro"), button -> {
        }).method_46434(columnWidth * 6 - columnWidth / 2 - 30, 40, 60, 20).method_46431();

        class_4185 cryoButtonWidget = class_4185.method_46430(class_2561.method_30163("Cryo"), button -> {
        }).method_46434(columnWidth * 7 - columnWidth / 2 - 30, 40, 60, 20).method_46431();


        // Buttons are added in the same order as their columns.
        this.method_37063(anemoButtonWidget);
        this.method_37063(geoButtonWidget);
        this.method_37063(electroButtonWidget);
        this.method_37063(dendroButtonWidget);
        this.method_37063(hydroButtonWidget);
        this.method_37063(pyroButtonWidget);
        this.method_37063(cryoButtonWidget);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The heading is drawn after the parent render so it sits on top of it. Its y works out to
        // 21, which is 19 pixels above the button row at 40.
        context.method_51433(this.field_22793, "Element Config", 40, 40 - 9 - 10, -1, true);
    }
}
