// Stand-in for Mob Weapon API: wraps a held item for the golem's weapon switch.
package dev.xkmc.mob_weapon_api.api.ai;

public interface ItemWrapper {
}
