// Stand-in for Epic Fight: mob factions.
package yesman.epicfight.world.capabilities.entitypatch;

/**
 * Only one faction exists here, while Epic Fight defines several.
 */
public enum Factions {
    VILLAGER
}
