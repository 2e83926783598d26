/*
 * Declares three empty directory interfaces usable only as type markers.
 */
package com.allelia.yuekao.upmvp.contract;

public interface DirectoryContract {
    public interface  DirectoryListener{

    }


    public interface DirectoryObserver{

    }



    public interface DirectoryMarker{


    }

}
