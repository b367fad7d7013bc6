/*
 * Holds the 64 global MIDI values, which are parameter numbers 1550 to 1613, and copies them
 * between objects and the global MIDI data read and written through SetImportUtility.
 */
package mainpage;

public class MIDIData {

    int midiData[] = new int[64];

    //transfers MIDI From the passed object into the current object
    void clone(MIDIData srcObj) {
        // A null source leaves the current values unchanged.
        if (srcObj==null) return;
        System.arraycopy( srcObj.midiData, 0, midiData, 0, midiData.length );
    }

    boolean equals( MIDIData cmpObj ) {
        for( int i=0; i < midiData.length; i++ ) {
            if ( midiData[i]!= cmpObj.midiData[i]) return false;
        }
        return true;
    }

    int getMIDI_Param( int pindex ) {
        // The parameter number minus 1550 gives the slot, e.g. 1555 maps to 5; numbers outside
        // 1550 to 1613 throw ArrayIndexOutOfBoundsException.
        return midiData[pindex-1550];
    }

    void setMIDI_Param( int value, int pindex ) {
        midiData[pindex-1550]=value;
    }

    void import_MIDIFromFile() {
        for (int i=0; i<=63; i++ ) {
            midiData[i]=SetImportUtility.getPrmEG(1550 + i, mainpage.GIU.getGlobalMIDI() );
        }
    }

    void exportMIDIToData() {
        for (int i=0; i<=63; i++ ) {
            SetImportUtility.setPrmEG(1550 + i, mainpage.GIU.getGlobalMIDI(), midiData[i] );
        }
    }
}
