// Stand-in for Modular Golems: a golem with one material per part.
package dev.xkmc.modulargolems.content.entity.common;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class AbstractGolemEntity<T extends AbstractGolemEntity<T, P>, P extends Enum<P>> extends Mob {
    public record GolemMaterial(ResourceLocation id) {
    }

    private final List<GolemMaterial> materials = new ArrayList<>();

    protected AbstractGolemEntity(EntityType<T> type) {
        super(type);
    }

    public List<GolemMaterial> getMaterials() {
        return materials;
    }
}
