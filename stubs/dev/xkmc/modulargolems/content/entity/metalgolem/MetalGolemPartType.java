// Stand-in for Modular Golems: the metal golem's parts, in material order.
package dev.xkmc.modulargolems.content.entity.metalgolem;

public enum MetalGolemPartType {
    BODY, LEFT, RIGHT, LEG
}
