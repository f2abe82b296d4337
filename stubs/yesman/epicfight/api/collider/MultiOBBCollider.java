// Stand-in for Epic Fight: a collider of oriented boxes, by count, size and center.
package yesman.epicfight.api.collider;

import java.util.Arrays;

public class MultiOBBCollider extends Collider {
    private final int count;
    private final double[] sizeAndCenter;

    public MultiOBBCollider(int count, double sizeX, double sizeY, double sizeZ, double centerX, double centerY, double centerZ) {
        this.count = count;
        this.sizeAndCenter = new double[]{sizeX, sizeY, sizeZ, centerX, centerY, centerZ};
    }

    @Override
    public String toString() {
        return "MultiOBBCollider" + count + Arrays.toString(sizeAndCenter);
    }
}
