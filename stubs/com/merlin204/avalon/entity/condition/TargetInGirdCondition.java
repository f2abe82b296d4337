// Stand-in for Avalon: a condition on the target's grid cell.
package com.merlin204.avalon.entity.condition;

public record TargetInGirdCondition(Rectangle[] rectangles) {
    public record Rectangle(int x1, int z1, int x2, int z2) {
    }
}
