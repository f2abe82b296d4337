/*
 * Names golem weapon kinds and tags each with a render type. Dual kinds map to ALL, single weapons
 * map to RIGHT, and NORMAL maps to NULL.
 */
package org.zalnevo.sg_mg.item;

public enum GolemWeaponType {

    NORMAL(MGWeaponRenderType.NULL),
    SWORD(MGWeaponRenderType.RIGHT),
    SPEAR(MGWeaponRenderType.RIGHT),
    DUAL_AXE(MGWeaponRenderType.ALL),
    DUAL_SWORD(MGWeaponRenderType.ALL),
    AXE(MGWeaponRenderType.RIGHT);

    public final MGWeaponRenderType TYPE;

    GolemWeaponType(MGWeaponRenderType TYPE) {
        this.TYPE = TYPE;
    }

    public enum MGWeaponRenderType {
        NULL, LEFT, RIGHT, ALL
    }

}
