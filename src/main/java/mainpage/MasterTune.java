/*
 * Holds the single master tune value, parameter 1459 of the global master tune data, with copy,
 * compare, get and set on it.
 */
package mainpage;

public class MasterTune {
    int masterTune;

    void clone( MasterTune src ) {
        if (src==null) return;
        this.masterTune = src.masterTune;
    }

    boolean equals( MasterTune cmpObj ) {
        if (this.masterTune == cmpObj.masterTune) return true;
        return false;
    }

    int getMT_Param( int pindex ) {
        // pindex is ignored because there is only one value.
        return masterTune;
    }

    void setMT_Param( int value, int pindex ) {
        this.masterTune=value;
    }

    void import_MTFromFile() {
        masterTune=SetImportUtility.getPrmEG(1459, mainpage.GIU.getGlobalMT() );
    }

    void exportMTToData() {
        SetImportUtility.setPrmEG(1459, mainpage.GIU.getGlobalMT(), masterTune );
    }
}
