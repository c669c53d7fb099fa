/*
 * Carries a click's parent position, child position and a flag as three ints, fixed at
 * construction with no setters.
 */
package com.allelia.stpetersknanaya.model;

public class CommitteeClicked {

    private int parent;
    private int child;
    private int flag;

    /**
     * parentPosition and childPosition are stored as parent and child.
     */
    public CommitteeClicked(int parentPosition, int childPosition, int flag) {
        this.parent = parentPosition;
        this.child = childPosition;
        this.flag = flag;
    }

    public int getParent() {
        return parent;
    }

    public int getFlag() {
        return flag;
    }

    public int getChild() {
        return child;
    }
}
