package com.seltanix.weibu.sociable.mine.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * A profile tag. Two tags are equal when their label text is, so a selection restored from JSON
 * matches the tags the server lists.
 */
public class LabelBean implements Serializable {

    private String label;
    private int id;

    public String getLabel() {
        return label;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LabelBean)) {
            return false;
        }
        return Objects.equals(label, ((LabelBean) o).label);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(label);
    }
}
