// Stand-in for Super Golem: its armature accessor.
package com.merlin204.sg.epicfight.gameassets.armature;

import com.merlin204.sg.entity.super_golem.SGArmature;
import yesman.epicfight.gameasset.Armatures;

public class SGArmatures {
    public static final Armatures.ArmatureAccessor<SGArmature> SUPER_GOLEM_ARMATURE = Armatures.ArmatureAccessor.create("super_golem", "entity/super_golem", SGArmature::new);
}
