/*
 * Creates the MGArmature accessor under the super_golem_mg namespace and registers it as the
 * armature of the modulargolems metal_golem entity type.
 */
package org.zalnevo.sg_mg.epicfight.gameassets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.zalnevo.sg_mg.entity.MGArmature;

import yesman.epicfight.gameasset.Armatures;

public class SGMGArmatures {
    public static Armatures.ArmatureAccessor<MGArmature> MG_ARMATURE = Armatures.ArmatureAccessor.create("super_golem_mg", "entity/mg_golem", MGArmature::new);

    public static void registerArmatures() {
        // Looks up the entity type by id when called, so it must run after modulargolems has
        // registered metal_golem.
        Armatures.registerEntityTypeArmature(ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.fromNamespaceAndPath("modulargolems", "metal_golem")), MG_ARMATURE);
    }
}
