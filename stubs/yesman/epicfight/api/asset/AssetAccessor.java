// Stand-in for Epic Fight: a named asset that is loaded on first get.
package yesman.epicfight.api.asset;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public interface AssetAccessor<O> extends Supplier<O> {
    ResourceLocation registryName();
}
