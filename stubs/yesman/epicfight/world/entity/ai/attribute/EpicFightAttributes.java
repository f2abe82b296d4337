// Stand-in for Epic Fight: the attributes that the mod names.
package yesman.epicfight.world.entity.ai.attribute;

import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.Attribute;

/**
 * Each supplier returns one attribute built from its name alone, created when the class loads
 * rather than registered.
 */
public class EpicFightAttributes {
    public static final Supplier<Attribute> MAX_STRIKES = attribute("epicfight.max_strikes");
    public static final Supplier<Attribute> IMPACT = attribute("epicfight.impact");
    public static final Supplier<Attribute> WEIGHT = attribute("epicfight.weight");

    private static Supplier<Attribute> attribute(String name) {
        Attribute attribute = new Attribute(name);
        return () -> attribute;
    }
}
