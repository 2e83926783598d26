/*
 * Declares a selection model exposing a label, options, checked state and clearing, beside two
 * empty holder and marker interfaces.
 */
package com.allelia.yuekao.upmvp.contract;

import java.util.List;

public interface SelectionContract{
    public interface SelectionHolder {

    }

    public interface SelectionModel{
        public String getLabel();
        public List<String> getOptions();
        public boolean isChecked();
        public void clearSelection();
    }
    public interface SelectionMarker{

    }
}
