// Stand-in for Super Golem: its armature with the arm joints that the mod names.
package com.merlin204.sg.entity.super_golem;

import java.util.Map;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.model.Armature;

public class SGArmature extends Armature {
    public final Joint arm_1_L;
    public final Joint arm_3_L;
    public final Joint arm_5_L;
    public final Joint arm_7_L;
    public final Joint arm_1_R;
    public final Joint arm_3_R;
    public final Joint arm_5_R;
    public final Joint arm_7_R;

    public SGArmature(String name, Map<String, Joint> joints) {
        super(name, joints);
        arm_1_L = searchJointByName("arm_1_L");
        arm_3_L = searchJointByName("arm_3_L");
        arm_5_L = searchJointByName("arm_5_L");
        arm_7_L = searchJointByName("arm_7_L");
        arm_1_R = searchJointByName("arm_1_R");
        arm_3_R = searchJointByName("arm_3_R");
        arm_5_R = searchJointByName("arm_5_R");
        arm_7_R = searchJointByName("arm_7_R");
    }
}
